/*
 * Wraps a Category or a Channel so that both kinds can share one list typed as ListItem.
 */
package unnamed

sealed class ListItem {
    data class CategoryItem(val category: Category) : ListItem()

    data class ChannelItem(val channel: Channel) : ListItem()
}
