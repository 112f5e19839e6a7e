package unnamed

/** Places each category's header before the first of its channels in a flat channel list. */
object ChannelCategoryMapper {

    /** Index of a category's first channel in [channels] -> that category; empty categories are left out. */
    fun map(channels: List<Channel2>, categories: List<Category>): Map<Int, Category> {
        val result = mutableMapOf<Int, Category>()
        categories.forEach { category ->
            val slugs = category.channels.map { it.slug }.toSet()
            val index = channels.indexOfFirst { it.categorySlug == category.slug || it.slug in slugs }
            if (index >= 0 && index !in result) result[index] = category
        }
        return result
    }
}
