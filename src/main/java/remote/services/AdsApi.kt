package remote.services

import remote.models.ApiAdsConfigItem
import remote.models.ApiConfigAdResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * These paths start with a slash, so Retrofit resolves them from the base URL's host root and
 * drops any path on the base URL. Both calls may return null.
 */
interface AdsApi {

    /**
     * Gets ad configurations.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @return Success - List of [ApiAdsConfigItem].
     *
     */
    @GET("/advertisement/api/v1/{brand_slug}/{platform}/adconfigs/")
    suspend fun getAdsConfig(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): List<ApiAdsConfigItem>?

    /**
     * Gets ads for a specific channel.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param slug Channel slug.
     * @return Success - [ApiConfigAdResponse].
     *
     */
    @GET("/advertisement/api/v1/{brand_slug}/{platform}/adconfigs/{slug}/ads/")
    suspend fun getAdsChannels(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("slug") slug: String,
    ): ApiConfigAdResponse?
}
