/*
 * Fetches one page of pay-per-view front page content. pageNumber is sent as the page query value,
 * and the body maps to ApiPpvContent.
 */
package remote.services

import remote.models.ApiPpvContent
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PayPerViewApi {

    @GET("guide/api/v3/{brand_slug}/{platform}/front_pages/ppv/")
    suspend fun getPpvData(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") pageNumber: Int
    ): ApiPpvContent
}
