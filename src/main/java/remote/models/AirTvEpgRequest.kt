/*
 * Gson model for a guide request that describes a channel by call sign, channel number as text,
 * frequency, index and signal strength.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class AirTvEpgRequest(
    @SerializedName("call_sign") val callSign: String? = null,
    @SerializedName("channel_number") val channelNumber: String? = null,
    @SerializedName("frequency") val frequency: Int? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("signal_strength") val signalStrength: Int? = null
)
