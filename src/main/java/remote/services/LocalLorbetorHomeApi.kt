/*
 * Talks to a local device over its own HTTP endpoints: discovery, the channel lineup and its scan
 * control, guide data, recorded files and recording rules. The scan and sync calls are POSTs whose
 * query string is fixed in the annotation, so they take no arguments and return nothing. The rule
 * calls share one api/recording_rules path, where the Cmd value picks the action and DeviceAuth
 * goes with every call.
 */
package remote.services

import remote.models.ApiChannelInfo
import remote.models.ApiDeviceInfo
import remote.models.ApiLorbetorHomeRecording
import remote.models.ApiLorbetorHomeRecordingInfo
import remote.models.ApiGuideInfo
import remote.models.DeviceRefreshStatusResponse
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LocalLorbetorHomeApi {

    @GET("discover.json")
    suspend fun getDevice(): ApiDeviceInfo

    @GET("lineup_status.json")
    suspend fun getRefreshStatus(): DeviceRefreshStatusResponse

    /**
     * Starting and aborting a scan hit the same lineup.post path and differ only in the fixed scan
     * value. getRefreshStatus reads lineup_status.json separately.
     */
    @POST("lineup.post?scan=start")
    suspend fun startRefresh()

    @POST("lineup.post?scan=abort")
    suspend fun stopRefresh()

    @GET("lineup.json")
    suspend fun getChannels(): List<ApiChannelInfo>

    @GET("api/guide")
    suspend fun getGuide(
        @Query("DeviceAuth") deviceAuth: String
    ): List<ApiGuideInfo>

    @POST("recording_events.post?sync")
    suspend fun sync()

    @GET("recorded_files.json")
    suspend fun getRecordings(): List<ApiLorbetorHomeRecording>

    @POST("recorded/cmd")
    suspend fun deleteRecordedItem(
        @Query("id") recordingId: String,
        @Query("cmd") cmd: String
    )

    /**
     * Reads the same recorded_files.json as getRecordings, narrowed by the SeriesID query value
     * and mapped to a different model.
     */
    @GET("recorded_files.json")
    suspend fun getRecordedItemsInfo(
        @Query("SeriesID") seriesId: String
    ): List<ApiLorbetorHomeRecordingInfo>

    @POST("api/recording_rules")
    suspend fun addRecording(
        @Query("Cmd") cmd: String,
        @Query("DeviceAuth") deviceAuth: String,
        @Query("SeriesID") seriesId: String,
        @Query("DateTimeOnly") timeStamp: Long,
        @Query("ChannelOnly") channelId: String
    ): List<ApiLorbetorHomeRecording>

    @GET("api/recording_rules")
    suspend fun getRecordingsRules(
        @Query("DeviceAuth") deviceAuth: String
    ): List<ApiLorbetorHomeRecording>

    @POST("api/recording_rules")
    suspend fun deleteRecordingRule(
        @Query("DeviceAuth") deviceAuth: String,
        @Query("Cmd") cmd: String,
        @Query("RecordingRuleID") recordingRuleId: String
    )
}
