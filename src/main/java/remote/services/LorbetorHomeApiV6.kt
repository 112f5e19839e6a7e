/*
 * Re-declares getDeviceInfo with the same discover path and inherits the recording-rule calls.
 */
package remote.services

import remote.models.ApiLocalDeviceInfo
import retrofit2.http.GET

interface LorbetorHomeApiV6 : LorbetorHomeApi {

    @GET("discover")
    override suspend fun getDeviceInfo(): List<ApiLocalDeviceInfo>
}
