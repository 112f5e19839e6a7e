/*
 * Predicate that is true when a Favorite's slug equals the given slug exactly.
 */
package local

import unnamed.Favorite

class FavoriteSlugFilter(
    private val slug: String
) : (Favorite) -> Boolean {
    override fun invoke(item: Favorite): Boolean {
        return item.slug == this.slug
    }

}
