/*
 * Implements the domain repository over HTTP APIs for tuner devices, covering device discovery,
 * channel guides, refresh control and recording management. Discovery asks the IPv4 and then the
 * IPv6 device-info API for device IPs, queries each IP directly and merges the answers with
 * devices held by the client observer. Per-device calls build a local API from the device IP,
 * while some guide and recording-rule calls go to the injected base URL instead. Most operations
 * turn an HttpException into a failed Result via ErrorMapper, and changes to recordings finish
 * with a sync call on the device.
 */
package unnamed

import com.lorbetor.domain.repository.LorbetorHomeRepository

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import local.ChannelLocalDataSource

import remote.manager.EnvHelper
import remote.services.LorbetorHomeApi
import remote.services.LorbetorHomeApiV4
import remote.services.LorbetorHomeApiV6
import remote.services.HdHomeTestApi
import remote.services.LocalLorbetorHomeApi
import remote.services.factory.RetrofitApiFactory

import retrofit2.HttpException

import unnamed.RecordingStatus.RECORDED
import unnamed.RecordingStatus.RECORDING
import unnamed.RecordingStatus.SCHEDULED
import unnamed.RecordingStatus.UNKNOWN

class LorbetorHomeRepositoryImpl @Inject constructor(
    @Named("hdrun_url") private val hdHomeRunBaseUrl: String,
    @Named("ipv4") private val apiV4: LorbetorHomeApiV4,
    @Named("ipv6") private val apiV6: LorbetorHomeApiV6,
    private val localApiFactory: RetrofitApiFactory,
    private val channelLocalDataSource: ChannelLocalDataSource,
    private val lorbetorHomeApi: LorbetorHomeApi,
    private val hdHomeClientProvider: ClientStartObserver,
    private val envHelper: EnvHelper,
) : LorbetorHomeRepository {

    /**
     * Outside prod and release builds, devices come from the test base URL; any exception from
     * either path is caught by runCatching and returned as a failure.
     */
    override suspend fun getNearbyDevices(): Result<List<DeviceInfo>> = runCatching {
        if (isTestEnvironment()) {
            getNearbyDevicesFromTestUrl()
        } else {
            loadChannelDevices()
        }
    }

    suspend fun getScheduledRecordings(deviceInfo: DeviceInfo): Result<List<Recording>> =
        runCatching {
            // Rules are read through the injected base URL rather than the device IP, and every
            // mapped rule is tagged SCHEDULED.
            val api = localApiFactory.create(hdHomeRunBaseUrl, LorbetorHomeApi::class.java)
            val recordings = api.getRecordingRules(deviceInfo.id)
            val result = recordings.map { it.fromHomeRecording(SCHEDULED) }
            result
        }

    /**
     * Only HttpException is mapped to a domain error; any other exception propagates to the
     * caller, as in the refresh start and stop calls below.
     */
    override suspend fun getRefreshStatus(deviceInfo: DeviceInfo): Result<DeviceRefreshStatus> =
        try {
            val api = createLocalApi(deviceInfo)
            val result = DeviceRefreshStatusMapper.fromResponse(api.getRefreshStatus())
            Result.success(result)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        }

    override suspend fun startRefresh(deviceInfo: DeviceInfo): Result<Unit> = try {
        createLocalApi(deviceInfo).startRefresh()
        Result.success(Unit)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.toDomainError(e))
    }

    override suspend fun stopRefresh(deviceInfo: DeviceInfo): Result<Unit> = try {
        createLocalApi(deviceInfo).stopRefresh()
        Result.success(Unit)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.toDomainError(e))
    }

    /**
     * Runs five requests concurrently inside coroutineScope, so if one child fails the others are
     * cancelled and the error is rethrown; only an HttpException becomes a failed Result.
     */
    override suspend fun getEPGs(deviceInfo: DeviceInfo): Result<List<Channel2>> = coroutineScope {
        try {
            val api = localApiFactory.create(hdHomeRunBaseUrl, LocalLorbetorHomeApi::class.java)
            val deferredGuideItems = async { api.getGuide(deviceInfo.id).map { it.toGuideItem() } }
            val deferredRecordings = async {
                api.getRecordingsRules(deviceInfo.id).map { it.fromHomeRecording() }
            }
            // In a test environment this yields the test base URL, otherwise an empty string,
            // which leaves channel URLs unchanged in buildGuideUrl.
            val deferredPlayingChannelId = async { resolveBaseUrl() }
            val deferredCurrentEpg = async { channelLocalDataSource.getCurrentEPG() }
            val deferredChannels = async { createLocalApi(deviceInfo).getChannels() }

            val guideItems = deferredGuideItems.await()
            val recordingRules = deferredRecordings.await()
            val playingChannelId = deferredPlayingChannelId.await()
            val currentEpg = deferredCurrentEpg.await()
            val channels = deferredChannels.await()

            // Each device channel is matched to a guide item by guide number; a channel with no
            // match gets GuideItem.empty and so no programs.
            val mappedChannels = channels.map { channel ->
                val guideItem: GuideItem = guideItems.find { guideItem ->
                    guideItem.guideNumber == channel.guideNumberString
                } ?: GuideItem.empty
                val programs = guideItem.guides.map { guide ->
                    val recording = recordingRules.find { it.seriesId == guide.seriesId }
                    val program = EpgProgram(
                        title = guide.title,
                        isLorbetorTv = deviceInfo.isLorbetorHome,
                        description = guide.synopsis,
                        seriesId = guide.seriesId,
                        endTime = guide.endTime,
                        originalStartTime = guide.originalStartTime,
                        channelId = guideItem.guideNumber,
                        isAiring = true,
                        programId = guide.seriesId,
                        channelNumber = guideItem.guideNumber,
                        startTime = guide.startTime,
                        recordingRuleId = recording?.recordingRuleId.orEmpty()
                    )
                    // No rule for the series gives UNKNOWN. A recordingState of 1 gives RECORDING
                    // when the program reports isRecording, else SCHEDULED; any other state gives
                    // UNKNOWN.
                    val localProgramStatus = when {
                        recording == null -> UNKNOWN
                        program.isRecording && guide.recordingState == 1 -> RECORDING
                        guide.recordingState == 1 -> SCHEDULED
                        else -> UNKNOWN
                    }
                    // Marks a program as playing only when it is recording and its channel equals
                    // the channel of the current EPG held locally.
                    program.copy(
                        isPlaying = program.isRecording && program.channelId == currentEpg?.channelId,
                        recordingStatus = localProgramStatus,
                    )
                }.filterIndexed { index, program ->
                    program.isRecording || index != 0
                }
                Channel2(
                    epgPrograms = programs,
                    logo = guideItem.advertiserUrl,
                    name = channel.guideName.orEmpty(),
                    description = guideItem.guideNumber,
                    url = buildGuideUrl(
                        guideUrl = channel.url.orEmpty(), testUrl = playingChannelId
                    ),
                    lcn = guideItem.guideNumber,
                    guideNumber = guideItem.guideNumber,
                    audioCodec = channel.audioCodec.orEmpty(),
                    videoCodec = channel.videoCodec.orEmpty(),
                    isSelected = false,
                )
            }
            // A channel is removed only when both codecs match: AC4 audio with HEVC video is
            // dropped, AC4 with any other video codec is kept.
            val removeUnsupportedCodecs = mappedChannels.filterNot {
                it.audioCodec == "AC4" && it.videoCodec == "HEVC"
            }
            Result.success(removeUnsupportedCodecs)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        }
    }

    override suspend fun getRecordings(deviceInfo: DeviceInfo): Result<List<Recording>> =
        try {
            val api = createLocalApi(deviceInfo)
            val recordedLorbetorHomeRecordings =
                api.getRecordings().map { it.fromHomeRecording(RECORDED) }
            var allRecordedHomeRecordings: MutableList<Recording> = mutableListOf()
            // associateBy keeps the last recording for each id, so info is fetched once per
            // distinct id, sequentially, with one request per recording.
            recordedLorbetorHomeRecordings.associateBy { it.id }.values.forEach { item ->
                val infoRecordings = api.getRecordedItemsInfo(item.seriesId)
                allRecordedHomeRecordings.addAll(infoRecordings.map {
                    HomeRecordingInfoMapper.fromInfo(
                        info = it,
                        cmdInfo = item.slug,
                        recordingRuleId = item.recordingRuleId,
                    )
                })
            }
            // A failure to load scheduled rules is ignored and treated as an empty list, so
            // recorded items are still returned.
            val scheduledRecordings = getScheduledRecordings(deviceInfo).getOrNull().orEmpty()
            val allRecordings = scheduledRecordings + allRecordedHomeRecordings
            // Scheduled entries come first; distinct removes later entries that are equal to an
            // earlier one.
            val result = allRecordings.distinct()
            Result.success(result)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        }

    override suspend fun deleteRecording(
        recording: Recording, deviceInfo: DeviceInfo
    ): Result<Unit> = try {
        // Active or scheduled recordings are removed by rule id through the injected API; finished
        // ones are deleted on the device by their item id.
        if (recording.status == RECORDING || recording.status == SCHEDULED) {
            lorbetorHomeApi.deleteScheduledRecording(
                deviceAuth = deviceInfo.id,
                ruleId = recording.recordingRuleId,
            )
            createLocalApi(deviceInfo).sync()
        } else {
            val api = createLocalApi(deviceInfo)
            // The id is the text after "id=", so "...?id=abc" gives "abc"; without that marker the
            // whole cmdUrl is used.
            val id = recording.cmdUrl.substringAfter("id=")
            api.deleteRecordedItem(id, "delete")
            api.sync()
        }
        Result.success(Unit)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.toDomainError(e))
    }

    override suspend fun deleteRecordingRule(
        recordingRuleId: String, deviceInfo: DeviceInfo
    ): Result<Unit> = try {
        // Goes to the injected base URL rather than the device IP, and unlike recording deletion
        // it sends no sync afterwards.
        val api = localApiFactory.create(hdHomeRunBaseUrl, LocalLorbetorHomeApi::class.java)
        api.deleteRecordingRule(
            deviceAuth = deviceInfo.id,
            cmd = "delete",
            recordingRuleId = recordingRuleId,
        )
        Result.success(Unit)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.toDomainError(e))
    }

    override suspend fun record(
        epgProgram: EpgProgram, deviceInfo: DeviceInfo
    ): Result<Recording> = try {
        val api = localApiFactory.create(hdHomeRunBaseUrl, LocalLorbetorHomeApi::class.java)
        // An originalStartTime that does not parse as a Long is sent as 0.
        val recordings = api.addRecording(
            cmd = "add",
            deviceAuth = deviceInfo.id,
            seriesId = epgProgram.seriesId,
            timeStamp = epgProgram.originalStartTime.toLongOrNull() ?: 0L,
            channelId = epgProgram.channelId,
        )
        // The response is a list of rules; the first rule with the program's series id becomes the
        // result, otherwise Recording.EMPTY is returned.
        val findFirst = recordings.firstOrNull {
            it.seriesId == epgProgram.seriesId
        }
        val result = findFirst?.let {
            it.fromHomeRecording(SCHEDULED)
        } ?: Recording.EMPTY
        createLocalApi(deviceInfo).sync()
        Result.success(result)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.toDomainError(e))
    }

    override suspend fun getRecordingRules(
        seriesId: String, deviceInfo: DeviceInfo
    ): Result<List<Recording>> = try {
        // Fetches every rule for the device and keeps only those whose series id equals the one
        // requested.
        val api = createLocalApi(deviceInfo)
        val dtos = api.getRecordingsRules(deviceInfo.id)
        val result = dtos.map { it.fromHomeRecording() }.filter { it.seriesId == seriesId }
        Result.success(result)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.toDomainError(e))
    }

    override suspend fun getLorbetorHomeBaseTestUrl(): String {
        // Reads the base URL from the description field of the test service reply; a null
        // description yields an empty string.
        val api = localApiFactory.create("https://api-services-test1.example/", HdHomeTestApi::class.java)
        return api.getDevBaseUrl().description.orEmpty()
    }

    /**
     * Any error becomes an empty list, so getDeviceIps can fall back to the other address family;
     * IPs without a value are skipped.
     */
    private suspend fun loadLocalDeviceIps(api: LorbetorHomeApi): List<String> = runCatching {
        api.getDeviceInfo().mapNotNull { deviceInfo ->
            deviceInfo.ip?.withTrailingSlash()
        }
    }.getOrElse { emptyList() }

    private suspend fun fetchDevicesByIps(ips: List<String>): Result<List<DeviceInfo>> {
        val devices = mutableListOf<DeviceInfo>()
        // Remains the returned error when the list of IPs is empty or every device call fails; a
        // failing call replaces it with its own exception.
        var lastErr: Throwable = Exception("FCT - No devices found.")
        ips.forEach { ip ->
            try {
                val api = localApiFactory.create(ip, LocalLorbetorHomeApi::class.java)
                devices.add(api.getDevice().toDeviceInfo())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                lastErr = e
            }
        }
        // One reachable device is enough for success; errors from the other IPs are dropped.
        return if (devices.isNotEmpty()) {
            Result.success(devices)
        } else {
            Result.failure(lastErr)
        }
    }

    /**
     * Both address families are queried in sequence, and the IPv6 list is used only when the IPv4
     * list is empty.
     */
    private suspend fun getDeviceIps(): List<String> {
        val ipsV4 = loadLocalDeviceIps(apiV4)
        val ipsV6 = loadLocalDeviceIps(apiV6)
        return if (ipsV4.isEmpty()) ipsV6 else ipsV4
    }

    internal suspend fun resolveBaseUrl(): String =
        if (isTestEnvironment()) getLorbetorHomeBaseTestUrl() else ""

    private fun buildGuideUrl(guideUrl: String, testUrl: String): String =
        if (testUrl.isNotEmpty()) {
            "$testUrl/${guideUrl.substringAfterLast("5004/")}"
        } else {
            guideUrl
        }

    /**
     * Runs on the IO dispatcher. Before scanning it flags a scan in progress and stores the
     * current local device list again on the observer.
     */
    private suspend fun loadChannelDevices(): List<DeviceInfo> = withContext(Dispatchers.IO) {
        val localDevices = hdHomeClientProvider.localDevices
        hdHomeClientProvider.setScanInProgress(true)
        hdHomeClientProvider.setLocalDevices(localDevices)
        val ips = getDeviceIps()
        // getOrThrow turns "no device answered" into an exception, which getNearbyDevices catches
        // and returns as a failure.
        val remoteDevicesById = fetchDevicesByIps(ips)
            .getOrThrow()
            .associateBy { it.id }

        // The result follows the observer's device list. A device with no remote match gets an
        // empty channel id, zero tuners and an empty auth.
        hdHomeClientProvider.devices.map { local ->
            val remote = remoteDevicesById[local.id]
            local.toDeviceInfo(
                channelId = remote?.name.orEmpty(),
                tunerCount = remote?.numTuners ?: 0,
                deviceAuth = remote?.deviceAuth.orEmpty(),
            )
        }
    }

    private suspend fun getNearbyDevicesFromTestUrl(): List<DeviceInfo> {
        val baseUrl = getLorbetorHomeBaseTestUrl()
        val ips = listOf(baseUrl, baseUrl)
        // Both entries are the same base URL; if no device answers, the failure becomes an empty
        // list rather than an error.
        return fetchDevicesByIps(ips).getOrNull() ?: emptyList()
    }

    private fun createLocalApi(deviceInfo: DeviceInfo): LocalLorbetorHomeApi =
        localApiFactory.create(deviceInfo.ip.toOriginUrl(), LocalLorbetorHomeApi::class.java)

    internal fun createLocalApiForDevice(deviceInfo: DeviceInfo): LocalLorbetorHomeApi = createLocalApi(deviceInfo)

    internal val localDataSource: ChannelLocalDataSource
        get() = channelLocalDataSource

    private fun isTestEnvironment(): Boolean {
        // True only when the build is neither prod nor release.
        return !envHelper.isProd && !envHelper.isRelease
    }
}
