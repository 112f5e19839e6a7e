/*
 * Holds one channel entry as Gson reads it; every field is nullable, so an omitted key stays null
 * rather than failing.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiTolkaChannel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("freq") val freq: Int? = null,
    @SerializedName("majorNum") val majorNum: Int? = null,
    @SerializedName("minorNum") val minorNum: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("tunerType") val tunerType: ApiTunerType? = null,
    @SerializedName("svcId") val svcId: Int? = null,
)
