/*
 * Holds one program-guide entry as Gson reads it, with every field nullable, so any omitted key
 * stays null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiTolkaEpg(
    @SerializedName("programName") val programName: String? = null,
    @SerializedName("programIcon") val programIcon: String? = null,
    @SerializedName("programDescription") val programDescription: String? = null,
    @SerializedName("rating") val rating: String? = null,
    @SerializedName("durationInSec") val durationInSec: Int? = null,
    @SerializedName("startTimeInSec") val startTimeInSec: Long? = null,
    @SerializedName("serviceId") val serviceId: Int? = null,
    @SerializedName("frequency") val frequency: Int? = null,
    @SerializedName("channelShowName") val channelShowName: String? = null,
    @SerializedName("infoVersion") val infoVersion: Int? = null,
    @SerializedName("scheduleId") val scheduleId: String? = null,
)
