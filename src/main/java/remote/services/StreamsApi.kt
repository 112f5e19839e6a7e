package remote.services

import remote.models.ApiStreamParam
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * paramUrl is percent-encoded into a single segment, so a slash inside it cannot add a path level.
 */
interface StreamsApi {
    /**
     * Gets a list of all stream parameters for the application.
     */
    @GET("core/api/v1/{brand_slug}/{platform}/stream_params/{paramUrl}/")
    suspend fun getStreamParams(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("paramUrl") paramUrl: String,
    ): List<ApiStreamParam>
}
