package unnamed

import java.io.Serializable

/**
 * A playable stream of a channel, recording or title: [data] is its media URL. Stream is the same
 * model under another name.
 */
data class ChannelStream(
    val data: String = "",
    val url: String = "",
    val title: String = "",
    val hasAds: Boolean = false,
    val isGlobalFlashEnabled: Boolean = false,
    val streamFormat: StreamType = StreamType.UNKNOWN,
    val streamView: String = "",
    val drmDetails: StreamAuth = StreamAuth.empty(),
    val boxType: BoxType = BoxType.NONE,
    val sourceType: StreamSourceType = StreamSourceType.NONE,
    val isDvr: Boolean = false,
) : Serializable {
    companion object {
        val default: ChannelStream = ChannelStream()
        val DEFAULT: ChannelStream get() = default
        fun createDefault(): ChannelStream = default
    }
}

typealias Stream = ChannelStream
