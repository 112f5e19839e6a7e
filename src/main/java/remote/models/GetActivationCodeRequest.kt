/*
 * Gson request body with device_name and client_id; both fields are private, so only serialization
 * reads them.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class GetActivationCodeRequest(
  @SerializedName("device_name") private val deviceName: String? = null,
  @SerializedName("client_id") private val clientId: String? = null
)
