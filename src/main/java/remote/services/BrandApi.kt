package remote.services

import remote.models.BrandResponse
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The settings path has no trailing slash; adding one changes the requested URL.
 */
interface BrandApi {
    /**
     * Gets brand information.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     */
    @GET("branding/api/v1/{brand_slug}/{platform}/settings")
    suspend fun getBrandInfo(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): BrandResponse
}
