/*
 * Declares member device management calls: listing devices and signing out one device or all of
 * them, all as GET requests.
 */
package remote.services

import retrofit2.http.GET
import retrofit2.http.Path

interface ManageDeviceApi {

    @GET("members/api/v3/{brand_slug}/{platform}/device/list/")
    suspend fun getManageDevices(
        @Path("platform") platform: String,
        @Path("brand_slug") brandSlug: String
    ): Any

    @GET("members/api/v3/{brand_slug}/{platform}/device/remove/{device_code}/{client_id}/")
    suspend fun signOutDevice(
        @Path("platform") platform: String,
        @Path("brand_slug") brandSlug: String,
        @Path("device_code") deviceCode: String,
        @Path("client_id") clientId: String
    )


    @GET("members/api/v3/{brand_slug}/{platform}/device/remove/all/")
    suspend fun signOutFromAllDevices(
        @Path("platform") platform: String,
        @Path("brand_slug") brandSlug: String
    )
}
