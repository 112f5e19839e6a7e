/*
 * Gson model for one program guide entry; every field is nullable with a null default, and start
 * and end times stay unparsed strings.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class AirTvEpgProgram(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("start_time") val startTime: String? = null,
    @SerializedName("end_time") val endTime: String? = null,
    @SerializedName("ext_id") val extId: String? = null
)
