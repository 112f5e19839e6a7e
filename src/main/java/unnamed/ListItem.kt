package unnamed

/**
 * A list row is either a category or a channel.
 */
sealed class ListItem {
    data class CategoryItemView(val category: Category) : ListItem()

    data class ChannelItemView(val channel: Channel) : ListItem()
}
