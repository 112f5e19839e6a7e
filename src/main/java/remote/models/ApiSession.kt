/*
 * Gson model of an auth token and refresh token pair.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSession(
    @SerializedName("auth_token") val authToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
)
