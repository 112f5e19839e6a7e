package remote.services

import remote.models.ApiEventData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Service to send event tracking data.
 */
interface ApigeeApi {

    /**
     * Sends event data to the Apigee endpoint.
     *
     * @param path Endpoint path.
     * @param eventData Event data.
     */
    @POST
    suspend fun sendEventData(
        @Url path: String,
        @Body eventData: ApiEventData,
    )
}
