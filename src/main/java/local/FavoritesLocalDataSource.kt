/*
 * Declares local favorites storage partitioned by FavoriteType. Each type holds separate lists for
 * plain, show and movie favorites. Add and remove take a slug beside the favorite, and
 * isDataSetEmpty reports on one type.
 */
package local

import unnamed.Favorite
import unnamed.MovieFavorite
import unnamed.ShowFavorite

interface FavoritesLocalDataSource {
    /**
     * FavoriteType is nested in the implementation class, so this interface cannot be compiled
     * without it.
     */
    fun getFavorites(type: FavoritesLocalDataSourceImpl.FavoriteType): List<Favorite>
    fun setFavorites(type: FavoritesLocalDataSourceImpl.FavoriteType, favorites: List<Favorite>)
    fun getShowFavorites(type: FavoritesLocalDataSourceImpl.FavoriteType): List<ShowFavorite>
    fun setShowFavorites(type: FavoritesLocalDataSourceImpl.FavoriteType, favorites: List<ShowFavorite>)
    fun getMovieFavorites(type: FavoritesLocalDataSourceImpl.FavoriteType): List<MovieFavorite>
    fun setMovieFavorites(type: FavoritesLocalDataSourceImpl.FavoriteType, favorites: List<MovieFavorite>)
    fun addFavorite(type: FavoritesLocalDataSourceImpl.FavoriteType, slug: String, favorite: Favorite)
    fun removeFavorite(type: FavoritesLocalDataSourceImpl.FavoriteType, slug: String, favorite: Favorite)
    fun isDataSetEmpty(type: FavoritesLocalDataSourceImpl.FavoriteType): Boolean
}
