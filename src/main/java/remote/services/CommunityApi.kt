/*
 * Retrofit service whose suspend GET fetches ApiCommunity for a brand slug and platform.
 */
package remote.services

import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.ApiCommunity

interface CommunityApi {
    @GET("community/api/v1/{brand_slug}/{platform}/all/")
    suspend fun getCommunity(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
    ): ApiCommunity
}
