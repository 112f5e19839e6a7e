/*
 * Gson model of a response holding one JWT string, null if absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiVidgoJwtResponse(
    @SerializedName("jwt") val jwt: String? = null,
)
