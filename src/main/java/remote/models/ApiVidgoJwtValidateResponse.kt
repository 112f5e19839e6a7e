/*
 * Gson model of a JWT validation answer carrying only a numeric status.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiVidgoJwtValidateResponse(
    @SerializedName("status") val status: Int? = null,
)
