/*
 * Declares the Retrofit endpoints for a user's favorites: paged lists per category, one unpaged
 * combined list, adding, removing and checking a single item. Each paged listing sends its page
 * number as the page query value and returns the generic ApiDefaultResponse with a
 * category-specific item type. add and remove post the same SetFavoriteRequest body to different
 * paths, serialized by the Retrofit converter, and both answer with SetFavoriteResponse.
 */
package remote.services

import remote.models.ApiAllFavorites
import remote.models.ApiDefaultResponse
import remote.models.ApiFavorite
import remote.models.ApiFavoriteNetworks
import remote.models.ApiMovieFavoriteResult
import remote.models.ApiMovieGenre
import remote.models.ApiShowsFavoriteResult
import remote.models.FavoriteResponse
import remote.models.SetFavoriteRequest
import remote.models.SetFavoriteResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoritesApi {

    /**
     * The five paged listings differ only in the category path segment and item type. For example,
     * pageNumber 3 on the movies listing yields .../favorite/movies/?page=3.
     */
    @GET("guide/api/v3/{brand_slug}/{platform}/favorite/moviegenres/")
    suspend fun getFavoriteMovieGenres(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") pageNumber: Int
    ): ApiDefaultResponse<ApiMovieGenre>


    @GET("guide/api/v3/{brand_slug}/{platform}/favorite/movies/")
    suspend fun getFavoriteMovies(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") pageNumber: Int
    ): ApiDefaultResponse<ApiMovieFavoriteResult>


    @GET("guide/api/v3/{brand_slug}/{platform}/favorite/networks/")
    suspend fun getFavoriteNetworks(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") pageNumber: Int
    ): ApiDefaultResponse<ApiFavoriteNetworks>


    @GET("guide/api/v3/{brand_slug}/{platform}/favorite/shows/")
    suspend fun getFavoriteShows(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") pageNumber: Int
    ): ApiDefaultResponse<ApiShowsFavoriteResult>


    @GET("guide/api/v3/{brand_slug}/{platform}/favorite/channels/")
    suspend fun getFavoriteChannels(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") pageNumber: Int
    ): ApiDefaultResponse<ApiFavorite>


    /**
     * Unlike the paged calls, this v0 list takes no page number and returns everything in one
     * ApiAllFavorites body.
     */
    @GET("guide/api/v0/{brand_slug}/{platform}/favorite/list/")
    suspend fun getAllFavorites(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String
    ): ApiAllFavorites


    @POST("guide/api/v3/{brand_slug}/{platform}/add_favorite/")
    suspend fun add(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Body apiSetFavoriteRequest: SetFavoriteRequest
    ): SetFavoriteResponse


    @POST("guide/api/v3/{brand_slug}/{platform}/remove_favorite/")
    suspend fun remove(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Body apiSetFavoriteRequest: SetFavoriteRequest
    ): SetFavoriteResponse


    /**
     * type and slug are both path segments, so the caller must pass the category string the server
     * expects along with the item slug. The answer arrives as FavoriteResponse.
     */
    @GET("guide/api/v3/{brand_slug}/{platform}/check_favorite/{type}/{slug}/")
    suspend fun isFavorite(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("type") type: String,
        @Path("slug") slug: String
    ): FavoriteResponse
}
