/*
 * Gson model of DRM settings: a server URL and extra headers.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiDrmDetails(
    @SerializedName("server_url") val serverUrl: String? = null,
    @SerializedName("extra_headers") val extraHeaders: ExtraHeaders? = null,
)
