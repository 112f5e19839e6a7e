/*
 * Declares device discovery and recording-rule calls. The rule paths start with a slash, so
 * Retrofit resolves them from the host root and ignores any path in the base URL.
 */
package remote.services

import remote.models.ApiLorbetorHomeRecording
import remote.models.ApiLocalDeviceInfo
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LorbetorHomeApi {

    @GET("discover")
    suspend fun getDeviceInfo(): List<ApiLocalDeviceInfo>

    @GET("/api/recording_rules")
    suspend fun getRecordingRules(
        @Query("DeviceAuth") deviceAuth: String
    ): List<ApiLorbetorHomeRecording>

    /**
     * Callers that omit cmd send Cmd=delete.
     */
    @POST("/api/recording_rules")
    suspend fun deleteScheduledRecording(
        @Query("DeviceAuth") deviceAuth: String,
        @Query("Cmd") cmd: String = "delete",
        @Query("RecordingRuleID") ruleId: String
    ): List<ApiLorbetorHomeRecording>
}
