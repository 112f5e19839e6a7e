/*
 * Fetches privacy text from the translations path, selected by the project_id query value.
 */
package remote.services

import remote.models.ApiPrivacy
import retrofit2.http.GET
import retrofit2.http.Query

interface PrivacyApi {
    @GET("translations/")
    suspend fun getPrivacy(
        @Query("project_id") projectId: String
    ): ApiPrivacy
}
