/*
 * Helpers over ListItem lists: find the first channel item's channel, count its EPG programs (0
 * when no channel or no programs), and build channel lists with category headers.
 */
package unnamed

fun List<ListItem>.findFirstDetail(): Channel2? =
    filterIsInstance<ListItem.ChannelItem>()
        .firstOrNull()
        ?.channel

fun List<ListItem>.countSubItems(): Int =
    findFirstDetail()?.epgPrograms?.size ?: 0

fun List<Channel2>.buildItemsWithCategories(
    categories: List<Category>,
    showCategories: Boolean
): List<ListItem> {
    val result = mutableListOf<ListItem>()
    val categoryMap = if (showCategories)
        ChannelCategoryMapper.map(this, categories)
    else emptyMap()

    // Category headers are keyed by channel index, so each header lands right before its channel;
    // when categories are hidden, the result holds only channel items.
    forEachIndexed { index, channel ->
        categoryMap[index]?.let { result += ListItem.CategoryItem(it) }
        result += ListItem.ChannelItem(channel)
    }
    return result
}
