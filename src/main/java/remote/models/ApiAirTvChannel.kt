/*
 * Gson model of a tuner channel: id, call sign, name, number, logo and its guide programs.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiAirTvChannel(
    @SerializedName("channel_id") val channelId: String? = null,
    @SerializedName("call_sign") val callSign: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("programs") val programs: List<AirTvEpgProgram>? = null,
)
