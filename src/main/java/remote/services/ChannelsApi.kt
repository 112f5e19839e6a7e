package remote.services

import remote.models.AirTvEpgRequest
import remote.models.ApiAirTvChannel
import remote.models.ApiCategory
import remote.models.ApiChannel
import remote.models.ApiChannelStreamResponse
import remote.models.ApiPackage
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelsApi {

    /**
     * Gets AirTV channels.
     *
     * @param request Request body
     * @return [List<ApiAirTvChannel>]
     */
    @POST("gracenote/api/v0/airtv_epg/")
    suspend fun getAirTvChannels(
        @Body request: List<AirTvEpgRequest>,
    ): List<ApiAirTvChannel>

    /**
     * Gets the catchup stream for an EPG program.
     *
     * @param version APIs version.
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param packageSlug Package slug.
     * @param epgSlug EPG program slug.
     *
     * @return Success - [ApiChannelStreamResponse].
     *
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/epgs/{epg_slug}/catchup/")
    suspend fun getCatchupStream(
        @Path("version") version: String,
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("package_slug") packageSlug: String,
        @Path("epg_slug") epgSlug: String,
    ): ApiChannelStreamResponse

    /**
     * Gets categories from a package.
     *
     * @param version APIs version.
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param packageSlug Package slug.
     *
     * @return Success - List of [ApiCategory].
     *
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/categories")
    suspend fun getCategories(
        @Path("package_slug") packageSlug: String,
        @Path("platform") platform: String,
        @Path("version") version: String,
        @Path("brand_slug") brandSlug: String,
        @Query("expand") expand: String = "channels.epg_programs",
    ): List<ApiCategory>

    /**
     * Gets channels from a package.
     *
     * @param version APIs version.
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param packageSlug Package slug.
     * @return Success - List of [ApiChannel]
     *
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/channels")
    suspend fun getChannels(
        @Path("package_slug") packageSlug: String,
        @Path("platform") platform: String,
        @Path("version") version: String,
        @Path("brand_slug") brandSlug: String,
    ): List<ApiChannel>

    /**
     * Gets packages for the brand and platform.
     *
     * @param version APIs version.
     * @param brandSlug Brand slug.
     * @param platform Platform.
     *
     * @return Success - List of [ApiPackage].
     *
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/")
    suspend fun getPackages(
        @Path("version") version: String,
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): List<ApiPackage>

    /**
     * Gets streams for a channel from a package.
     *
     * Note: “slug” refers to channel slug.
     *
     * @param version APIs version.
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param packageSlug Package slug.
     * @param slug Channel slug.
     *
     * @return Success - [ApiChannelStreamResponse].
     *
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/channels/{slug}/streams/")
    suspend fun getStreams(
        @Path("version") version: String,
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("package_slug") packageSlug: String,
        @Path("slug") slug: String,
        @Query("drm_type") drmType: String = "widevine",
    ): ApiChannelStreamResponse
}
