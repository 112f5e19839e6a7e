/*
 * Gson model of an error body carrying an optional code and detail string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("detail") val detail: String? = null
)
