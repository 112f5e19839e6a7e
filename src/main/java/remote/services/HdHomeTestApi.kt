/*
 * Fetches a development base URL from a fixed path with hard-coded brand and platform segments.
 */
package remote.services

import remote.models.HdHomeDevBaseUrl
import retrofit2.http.GET

interface HdHomeTestApi {

    @GET("guide/api/v0/watch-example-com-dev-1/ios/movies/hd-home-test/")
    suspend fun getDevBaseUrl(): HdHomeDevBaseUrl
}
