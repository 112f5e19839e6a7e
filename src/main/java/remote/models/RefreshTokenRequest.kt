/*
 * Gson request body that sends the refresh token under the private refresh key.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class RefreshTokenRequest(
  @SerializedName("refresh") private val refresh: String? = null
)
