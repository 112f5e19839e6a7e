/*
 * Carries a stream's media URL and DRM details; Gson fills the private drmType, but outside code
 * cannot read it.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiChannelStreamData(
    @SerializedName("media_url")
    val mediaUrl: String? = null,

    @SerializedName("drm_type")
    private val drmType: String? = null,

    @SerializedName("drm_details")
    val drmDetails: ApiDrmDetails? = null
)
