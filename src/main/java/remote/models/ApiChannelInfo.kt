/*
 * Maps one channel entry whose JSON keys are capitalized; GuideNumber stays text as a String, and
 * absent keys remain null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiChannelInfo(
    @SerializedName("GuideName")
    val guideName: String? = null,

    @SerializedName("GuideNumber")
    val guideNumberString: String? = null,

    @SerializedName("URL")
    val url: String? = null,

    @SerializedName("AudioCodec")
    val audioCodec: String? = null,

    @SerializedName("VideoCodec")
    val videoCodec: String? = null
)
