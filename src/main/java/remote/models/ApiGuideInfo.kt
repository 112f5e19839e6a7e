/*
 * Decodes one guide block with Gson. It nests ApiGuide entries under the Guide key, beside the
 * block's own StartTime and EndTime.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiGuideInfo(
    @SerializedName("GuideNumber") val number: String? = null,
    @SerializedName("ImageURL") val image: String? = null,
    @SerializedName("Guide") val guide: List<ApiGuide>? = null,
    @SerializedName("StartTime") val startTime: Long? = null,
    @SerializedName("EndTime") val endTime: Long? = null
)
