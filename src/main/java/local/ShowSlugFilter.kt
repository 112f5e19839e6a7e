package local

import unnamed.ShowItem

/**
 * Predicate for filter or removeAll: exact, case-sensitive match on slug.
 */
class ShowSlugFilter(
    private val slug: String
) : (ShowItem) -> Boolean {
    override fun invoke(item: ShowItem): Boolean {
        return item.slug == this.slug
    }

}
