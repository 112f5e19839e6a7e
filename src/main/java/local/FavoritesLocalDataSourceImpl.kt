/*
 * Three maps hold the data sets: movieFavorites and showFavorites keep converted items for MOVIES
 * and TV_SHOWS, and favorites holds every other type. The add, remove and emptiness calls send
 * MOVIES and TV_SHOWS to their typed maps, while each plain getter and setter works on the one map
 * it names, for any type. Every public method is @Synchronized on the instance, and no write
 * changes a stored list in place; each stores a new or given list.
 */
package local

import unnamed.Favorite
import unnamed.MovieFavorite
import unnamed.ShowFavorite

/**
 * Keeps the user's favorites in memory, one data set per [FavoriteType], for as long as the app
 * runs.
 */
class FavoritesLocalDataSourceImpl : FavoritesLocalDataSource {

    /** The favorites data sets kept in the cache. */
    enum class FavoriteType {
        CHANNELS,
        CHANNEL,
        MOVIES,
        TV_SHOWS,
        NETWORKS,
        MOVIE_GENRES,
        UNKNOWN,
    }

    private val favorites = mutableMapOf<FavoriteType, List<Favorite>>()
    private val showFavorites = mutableMapOf<FavoriteType, List<ShowFavorite>>()
    private val movieFavorites = mutableMapOf<FavoriteType, List<MovieFavorite>>()

    /**
     * A type never set reads as an empty list, not null.
     */
    @Synchronized
    override fun getFavorites(type: FavoriteType): List<Favorite> = favorites[type].orEmpty()

    @Synchronized
    override fun setFavorites(type: FavoriteType, favorites: List<Favorite>) {
        this.favorites[type] = favorites
    }

    @Synchronized
    override fun getShowFavorites(type: FavoriteType): List<ShowFavorite> = showFavorites[type].orEmpty()

    @Synchronized
    override fun setShowFavorites(type: FavoriteType, favorites: List<ShowFavorite>) {
        showFavorites[type] = favorites
    }

    @Synchronized
    override fun getMovieFavorites(type: FavoriteType): List<MovieFavorite> = movieFavorites[type].orEmpty()

    @Synchronized
    override fun setMovieFavorites(type: FavoriteType, favorites: List<MovieFavorite>) {
        movieFavorites[type] = favorites
    }

    /** Movies and shows are kept in their own lists, as the items the favorite converts to. */
    @Synchronized
    override fun addFavorite(type: FavoriteType, slug: String, favorite: Favorite) {
        // filterNot drops any entry with the same slug before the new item is appended, so a slug
        // is kept once and moves to the end: adding a to [a, b] gives [b, a].
        when (type) {
            FavoriteType.MOVIES -> movieFavorites[type] =
                movieFavorites[type].orEmpty().filterNot(MovieSlugFilter(slug)) + favorite.toMediaItem()
            FavoriteType.TV_SHOWS -> showFavorites[type] =
                showFavorites[type].orEmpty().filterNot(ShowSlugFilter(slug)) + favorite.toSearchResultItem()
            else -> favorites[type] = favorites[type].orEmpty().filterNot(FavoriteSlugFilter(slug)) + favorite
        }
    }

    @Synchronized
    override fun removeFavorite(type: FavoriteType, slug: String, favorite: Favorite) {
        // Removing an absent slug leaves the items as they were but still stores a new list, so a
        // type never set becomes an empty one.
        when (type) {
            FavoriteType.MOVIES -> movieFavorites[type] = movieFavorites[type].orEmpty().filterNot(MovieSlugFilter(slug))
            FavoriteType.TV_SHOWS -> showFavorites[type] = showFavorites[type].orEmpty().filterNot(ShowSlugFilter(slug))
            else -> favorites[type] = favorites[type].orEmpty().filterNot(FavoriteSlugFilter(slug))
        }
    }

    @Synchronized
    override fun isDataSetEmpty(type: FavoriteType): Boolean = when (type) {
        FavoriteType.MOVIES -> movieFavorites[type].isNullOrEmpty()
        FavoriteType.TV_SHOWS -> showFavorites[type].isNullOrEmpty()
        else -> favorites[type].isNullOrEmpty()
    }
}

/**
 * Lets callers name the enum without its enclosing class.
 */
typealias FavoriteType = FavoritesLocalDataSourceImpl.FavoriteType
