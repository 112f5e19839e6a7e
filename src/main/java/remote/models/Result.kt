/*
 * Gson model mapping five nullable reply fields: an activation URL and code, a device code, an
 * expiry and a polling interval.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("activate_url") val activateUrl: String? = null,
    @SerializedName("activation_code") val activationCode: String? = null,
    @SerializedName("device_code") val deviceCode: String? = null,
    @SerializedName("expires_in") val expiresIn: Int? = null,
    @SerializedName("polling_interval") val pollingInterval: Int? = null
)
