/*
 * Streaming formats by API name; Gson reads an unrecognised format as null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

enum class ApiStreamFormat {
    @SerializedName("dash") DASH,
    @SerializedName("hls") HLS,
    @SerializedName("ts") TS,
    @SerializedName("smooth_streaming") SMOOTH_STREAMING,
}
