package remote.services

import remote.models.ApiChannelStreamResponse
import remote.models.ApiRecording
import remote.models.RecordingResponse
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Path values bind by name, not by parameter order. Retrofit rejects a null path value with
 * IllegalArgumentException, so deleteRecording needs a non-null slug. deleteRecording also uses
 * the fixed package segment "value" instead of a package slug. Unit-returning calls discard the
 * body but still throw HttpException on non-2xx.
 */
interface RecordingApi {

    /**
     * Gets a list of all DVR recordings.
     * @param platform Platform flavor.
     * @param packageSlug Package slug.
     * @param brandSlug Brand slug.
     * @param version Version.
     * @return List of ApiRecording.
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/dvrs")
    suspend fun getRecordings(
        @Path("platform") platform: String,
        @Path("package_slug") packageSlug: String,
        @Path("brand_slug") brandSlug: String,
        @Path("version") version: String,
    ): List<ApiRecording>

    /**
     * Sends a command to the server to delete a DVR recording.
     * @param platform Platform flavor.
     * @param slug EPG slug.
     * @param brandSlug Brand slug.
     * @param version Version.
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/value/dvrs/{slug}/remove/")
    suspend fun deleteRecording(
        @Path("platform") platform: String,
        @Path("slug") slug: String?,
        @Path("brand_slug") brandSlug: String,
        @Path("version") version: String,
    )

    /**
     * POST with no request body; the EPG to record is identified only by path segments.
     */
    @POST("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/epgs/{epg_slug}/record")
    suspend fun recordEpg(
        @Path("platform") platform: String,
        @Path("package_slug") packageSlug: String,
        @Path("epg_slug") epgSlug: String,
        @Path("brand_slug") brandSlug: String,
        @Path("version") version: String
    ): RecordingResponse

    @DELETE("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/dvrs/{epg_slug}")
    suspend fun removeRecording(
        @Path("platform") platform: String,
        @Path("package_slug") packageSlug: String,
        @Path("epg_slug") epgSlug: String,
        @Path("brand_slug") brandSlug: String,
        @Path("version") version: String,
    )

    /**
     * Recorded programmes are played through the same response model as live channel streams.
     */
    @GET("live/api/{version}/{brand_slug}/{platform}/packages/{package_slug}/dvrs/{epg_slug}/stream")
    suspend fun getRecodingStream(
        @Path("platform") platform: String,
        @Path("package_slug") packageSlug: String,
        @Path("epg_slug") epgSlug: String,
        @Path("brand_slug") brandSlug: String,
        @Path("version") version: String,
    ): ApiChannelStreamResponse
}
