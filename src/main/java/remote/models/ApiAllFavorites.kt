/*
 * Holds nine favorites lists that Gson parses from their own JSON keys, and converts them into a
 * FavoritesBundle with the same nine categories, passing each entry through toFavoriteItem.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.FavoritesBundle

data class ApiAllFavorites(
    @SerializedName("api_channels")
    val apiChannels: List<ApiFavoriteData>? = null,

    @SerializedName("channels")
    val channels: List<ApiFavoriteData>? = null,

    @SerializedName("moviegenres")
    val movieGenres: List<ApiFavoriteData>? = null,

    @SerializedName("tvnetworks")
    val tvNetworks: List<ApiFavoriteData>? = null,

    @SerializedName("videolibraries")
    val videoLibraries: List<ApiFavoriteData>? = null,

    @SerializedName("movies")
    val movies: List<ApiFavoriteData>? = null,

    @SerializedName("vod_movies")
    val vodMovies: List<ApiFavoriteData>? = null,

    @SerializedName("vod_shows")
    val vodShows: List<ApiFavoriteData>? = null,

    @SerializedName("shows")
    val shows: List<ApiFavoriteData>? = null
) {
    /**
     * Each category is converted on its own, and a null list becomes emptyList(), so every
     * argument passed to FavoritesBundle is non-null. A present list keeps its size and order, so
     * a movies array of three entries yields three items in the same order.
     */
    fun toFavorites(): FavoritesBundle {
        return FavoritesBundle(
            apiChannels = apiChannels?.map { it.toFavoriteItem() } ?: emptyList(),
            channels = channels?.map { it.toFavoriteItem() } ?: emptyList(),
            movieGenres = movieGenres?.map { it.toFavoriteItem() } ?: emptyList(),
            tvNetworks = tvNetworks?.map { it.toFavoriteItem() } ?: emptyList(),
            videoLibraries = videoLibraries?.map { it.toFavoriteItem() } ?: emptyList(),
            movies = movies?.map { it.toFavoriteItem() } ?: emptyList(),
            vodMovies = vodMovies?.map { it.toFavoriteItem() } ?: emptyList(),
            vodShows = vodShows?.map { it.toFavoriteItem() } ?: emptyList(),
            shows = shows?.map { it.toFavoriteItem() } ?: emptyList()
        )
    }
}
