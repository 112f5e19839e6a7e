/*
 * Predicate that is true when a MovieFavorite's slug equals the given slug, compared
 * case-sensitively.
 */
package local

import unnamed.MovieFavorite

class MovieSlugFilter(
    private val slug: String
) : (MovieFavorite) -> Boolean {
    override fun invoke(item: MovieFavorite): Boolean {
        return item.slug == this.slug
    }

}
