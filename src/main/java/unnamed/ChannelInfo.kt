package unnamed

/**
 * A channel's details as the watch tracker records them at its first start. Two infos are equal
 * when their channel is, so ChannelInfo(channel = name) finds the stored key with all its details.
 */
class ChannelInfo(
    val title: String = "",
    val programTime: String = "",
    val categorySlug: String = "",
    val categories: List<String> = emptyList(),
    val channel: String = "",
    val packageName: String = "",
    val isLive: Boolean = false
) {
    override fun equals(other: Any?): Boolean = other is ChannelInfo && other.channel == channel

    override fun hashCode(): Int = channel.hashCode()

    companion object {
        val empty = ChannelInfo()
    }
}
