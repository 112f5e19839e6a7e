/*
 * Retrofit interface for subscription services under brand slug and platform. It lists the
 * services, adds or removes one by its slug, and pages movie or show catalogs filtered by network.
 * Add and remove are both plain GET requests that return ApiSubscriptionStatus.
 */
package remote.services

import remote.models.ApiMovies
import remote.models.ApiSubscriptionStatus
import remote.models.SubscriptionResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionsApi {

    /**
     * Retrofit leaves out any query parameter whose value is null, so only the filters that are
     * given are sent. The genre list becomes one repeated parameter per item, so listOf("drama",
     * "comedy") gives genre=drama&genre=comedy.
     */
    @GET("guide/api/v2/{brand_slug}/{platform}/movies/")
    suspend fun getMovieSubscription(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Query("network") network: String,
        @Query("page") page: Int,
        @Query("mode") mode: String?,
        @Query("ordering") ordering: String?,
        @Query("page_size") pageSize: Int?,
        @Query("rating") rating: String?,
        @Query("genre") genres: List<String>?
    ): ApiMovies

    /**
     * Takes the same parameters as getMovieSubscription but calls shows/, and the result still
     * decodes as ApiMovies.
     */
    @GET("guide/api/v2/{brand_slug}/{platform}/shows/")
    suspend fun getTvShowSubscription(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Query("network") network: String,
        @Query("page") page: Int,
        @Query("mode") mode: String?,
        @Query("ordering") ordering: String?,
        @Query("page_size") pageSize: Int?,
        @Query("rating") rating: String?,
        @Query("genre") genres: List<String>?
    ): ApiMovies

    @GET("subscription_service/api/v3/{brand_slug}/{platform}/subscription_services/")
    suspend fun getSubscriptionServices(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): SubscriptionResponse


    /**
     * The slug picks the service, and the request carries no body.
     */
    @GET("subscription_service/api/v3/{brand_slug}/{platform}/subscription_services/add/{slug}")
    suspend fun addSubscription(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("slug") slug: String,
    ): ApiSubscriptionStatus

    /**
     * Mirrors addSubscription, with remove in the path.
     */
    @GET("subscription_service/api/v3/{brand_slug}/{platform}/subscription_services/remove/{slug}")
    suspend fun removeSubscription(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("slug") slug: String,
    ): ApiSubscriptionStatus
}
