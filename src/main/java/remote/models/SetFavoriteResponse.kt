/*
 * Gson reply model exposing only a nullable status string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class SetFavoriteResponse(
    @SerializedName("status") val status: String? = null
)
