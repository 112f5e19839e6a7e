/*
 * Gson request body carrying a single nullable token string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class TokenRequest(
    @SerializedName("token") private val token: String? = null
)
