/*
 * Fetches the left menu entries as a list for the given brand and platform, from the left_menu
 * service path rather than guide.
 */
package remote.services

import remote.models.ApiLeftMenu
import retrofit2.http.GET
import retrofit2.http.Path

interface LeftMenuApi {

    @GET("left_menu/api/v3/{brand_slug}/{platform}/left_menu/")
    suspend fun getLeftMenu(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String
    ): List<ApiLeftMenu>
}
