package remote.services

import remote.models.ApiGenre
import remote.models.ContentResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * No brand or platform segments; paths resolve against the client's base URL. Movie and show
 * endpoints each serve both the genre and network listings, told apart only by query keys.
 */
interface SharedContentApi {
    /**
     * Gets a list of movies.
     */
    @GET("movies/")
    suspend fun getMoviesByGenre(
        @Query("genre") genre: String,
        @Query("page") page: Int,
        @Query("mode") mode: String,
    ): ContentResponse

    /**
     * Gets a list of movies from network page.
     * @param networkSlug The network slug
     * @param page The page number for pagination
     */
    @GET("movies/")
    suspend fun getNetworkMovies(
        @Query("network") networkSlug: String,
        @Query("page") page: Int
    ): ContentResponse

    /**
     * Returns one unpaged list of genres.
     */
    @GET("movie_genres/")
    suspend fun getMovieGenres():  List<ApiGenre>

    /**
     * Gets a list of tv shows.
     */
    @GET("shows/")
    suspend fun getTVShowsByGenre(
        @Query("genre") genre: String,
        @Query("page") page: Int,
        @Query("mode") mode: String
    ): ContentResponse

    /**
     * Gets a list of TV shows from network page.
     * @param networkSlug The network slug
     * @param page The page number for pagination
     */
    @GET("shows/")
    suspend fun getNetworkShows(
        @Query("network") networkSlug: String,
        @Query("page") page: Int
    ): ContentResponse

    /**
     * Returns one unpaged list of show genres.
     */
    @GET("show_genres/")
    suspend fun getShowGenres(): List<ApiGenre>
}
