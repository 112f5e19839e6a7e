package local

import unnamed.MovieItem

/**
 * Predicate for filter or removeAll: exact, case-sensitive match on slug.
 */
class MovieSlugFilter(
    private val slug: String
) : (MovieItem) -> Boolean {
    override fun invoke(item: MovieItem): Boolean {
        return item.slug == this.slug
    }

}
