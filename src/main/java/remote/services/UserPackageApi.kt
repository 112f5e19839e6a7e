/*
 * Retrofit interface with one GET that fetches the user's package, with the API version, brand
 * slug and platform filling the path.
 */
package remote.services

import remote.models.ApiUserPackage
import retrofit2.http.GET
import retrofit2.http.Path

interface UserPackageApi {
    @GET("live/api/{version}/{brand_slug}/{platform}/user_package/")
    suspend fun getUserPackage(
        @Path("platform") platform: String,
        @Path("version") version: String,
        @Path("brand_slug") brandSlug: String,
    ): ApiUserPackage
}
