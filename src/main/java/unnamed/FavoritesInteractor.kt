/*
 * Domain facade over FavoritesRepository: every method forwards its arguments unchanged and
 * returns the repository's result, so storage and paging behavior live entirely in the repository.
 */
package unnamed

import com.lorbetor.domain.repository.FavoritesRepository
import javax.inject.Inject

class FavoritesInteractor @Inject constructor(
    private val favoritesRepository: FavoritesRepository
) {
    /**
     * When the caller passes no Favorite, Favorite.default is sent to the repository along with
     * the flag.
     */
    suspend fun setFavorite(
        model: StreamType,
        slug: String,
        isFavorite: Boolean,
        favorite: Favorite = Favorite.default,
    ) = favoritesRepository.set(model, slug, isFavorite, favorite)

    suspend fun isFavorite(model: StreamType, slug: String) =
        favoritesRepository.isFavorite(model, slug)

    /**
     * No check is made on page here; its numbering is whatever the repository expects.
     */
    suspend fun fetchChannels(page: Int) = favoritesRepository.getFavoritesChannels(page)
    suspend fun fetchMovies(page: Int) = favoritesRepository.getFavoritesMovies(page)
    suspend fun fetchShows(page: Int) = favoritesRepository.getFavoritesShows(page)
}

/** The name the graph gives this use case. */
typealias FavoritesUseCase = FavoritesInteractor
