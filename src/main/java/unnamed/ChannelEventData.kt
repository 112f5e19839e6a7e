/*
 * Holds one channel's current program for display. Every field defaults to empty or false, and
 * DEFAULT is that all-default instance.
 */
package unnamed

data class ChannelEventData(
    val channelName: String = "",
    val programTitle: String = "",
    val programTime: String = "",
    val packageName: String = "",
    val categorySlug: String = "",
    val categories: List<String> = emptyList(),
    val isLive: Boolean = false
) {
    companion object {
        val DEFAULT = ChannelEventData()
    }
}
