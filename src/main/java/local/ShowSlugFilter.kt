/*
 * Predicate that is true when a ShowFavorite's slug equals the given slug exactly.
 */
package local

import unnamed.ShowFavorite

class ShowSlugFilter(
    private val slug: String
) : (ShowFavorite) -> Boolean {
    override fun invoke(item: ShowFavorite): Boolean {
        return item.slug == this.slug
    }

}
