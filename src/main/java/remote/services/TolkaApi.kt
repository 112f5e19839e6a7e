/*
 * Retrofit interface with two GETs that take no parameters: EPG entries airing now, wrapped in
 * ApiTolkaResponse, and a bare channel list.
 */
package remote.services

import remote.models.ApiTolkaChannel
import remote.models.ApiTolkaEpg
import remote.models.ApiTolkaResponse
import retrofit2.http.GET

interface TolkaApi {
    /**
     * Gets the EPG entries airing now.
     */
    @GET("tolka/api/v1/tv-anywhere/epg-now")
    suspend fun getEpgsNow(): ApiTolkaResponse<List<ApiTolkaEpg>>

    @GET("tolka/api/tv-anywhere/v2/service")
    suspend fun getChannels(): List<ApiTolkaChannel>
}
