/*
 * Describes one stream option for a channel, with every field nullable and null when its key is
 * absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * The data field is kept as a raw JsonElement, so its shape is open and readers must inspect it.
 */
data class ApiChannelStream(
    @SerializedName("add_dai_params")
    val addDaiParams: Boolean? = null,

    @SerializedName("data")
    val data: JsonElement? = null,

    @SerializedName("flash")
    val flash: Boolean? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("stream_format")
    val streamFormat: ApiStreamFormat? = null,

    @SerializedName("type")
    val type: String? = null
)
