/*
 * Routes recording, guide and refresh requests to one of two repositories based on the device
 * type. Guide data, refresh control and nearby-device lookup always go to homeRepository.
 * Recording and deletion go to slingRepository for Sling devices. getSelectedChannel and
 * getEpgChannels both build on getEpgs.
 */
package unnamed

import com.lorbetor.domain.repository.LorbetorHomeRepository
import com.lorbetor.domain.repository.SlingRepository
import com.lorbetor.domain.utils.EpgUtils
import javax.inject.Inject

class RecordingManager @Inject constructor(
    private val homeRepository: LorbetorHomeRepository,
    private val slingRepository: SlingRepository,
    private val packagesUseCase: DeviceChannelsInteractor,
    private val epgUtils: EpgUtils,
) {

    /**
     * Throws if either the device-info or the guide lookup fails, because both use getOrThrow;
     * with no channels it returns Channel2.empty and that placeholder's current program.
     */
    suspend fun getSelectedChannel(): Pair<Channel2, EpgProgram> {
        val deviceInfo = packagesUseCase.getDeviceInfo().getOrThrow()
        val channels = getEpgs(deviceInfo).getOrThrow()
        // Prefer a live channel, then the first channel, then an empty placeholder
        val selectedChannel = channels.firstOrNull { it.isLive }
            ?: channels.firstOrNull()
            ?: Channel2.empty
        return selectedChannel to selectedChannel.getCurrentProgram()
    }

    suspend fun recordProgram(program: EpgProgram, deviceInfo: DeviceInfo): Result<Recording> {
        return when(deviceInfo.deviceType){
            DeviceType.HDHOMERUN -> homeRepository.record(program, deviceInfo)
            DeviceType.SLING -> slingRepository.record(program)
            // These types throw instead of returning a failed Result, so callers must catch.
            DeviceType.UNKNOWN, DeviceType.TOLKA -> throw IllegalArgumentException("This device ${deviceInfo.deviceType} is not supported")
        }
    }

    /**
     * A failed guide lookup yields an empty list rather than an error. Each program's summary
     * moves into description and its prior description into programName, with newlines removed in
     * both. Channels left with no programs are dropped.
     */
    suspend fun getEpgChannels(deviceInfo: DeviceInfo) = getEpgs(deviceInfo).getOrElse { emptyList() }.map {
        val filteredPrograms = it.epgPrograms.map { it.copy(description = it.summary.replace("\n", ""), programName = it.description.replace("\n", ""), isFormatted = true) }
        // Placeholders are sized to the LORBETOR_HOME column count.
        it.copy(epgPrograms = with(epgUtils) { createPlaceholderPrograms(programs = filteredPrograms, maxColumns = getMaxColumns(HomeSource.LORBETOR_HOME)) })
    }.filter { it.epgPrograms.isNotEmpty() }

    suspend fun startRefresh(deviceInfo: DeviceInfo) = homeRepository.startRefresh(deviceInfo)

    suspend fun stopRefresh(deviceInfo: DeviceInfo) = homeRepository.stopRefresh(deviceInfo)

    suspend fun getNearbyDevices() = homeRepository.getNearbyDevices()

    /**
     * Every type other than SLING, including UNKNOWN, goes to homeRepository here, unlike
     * recordProgram.
     */
    suspend fun deleteRecordingRule(id: String, deviceInfo: DeviceInfo) = when (deviceInfo.deviceType) {
        DeviceType.SLING -> slingRepository.deleteRecording(id)
        else -> homeRepository.deleteRecordingRule(id, deviceInfo)
    }

    suspend fun deleteRecording(recording: Recording,deviceInfo: DeviceInfo) = when (deviceInfo.deviceType) {
        // Sling deletes go by the recording's dvrId, through the same call that
        // deleteRecordingRule uses.
        DeviceType.SLING -> slingRepository.deleteRecording(recording.dvrId)
        else -> homeRepository.deleteRecording(recording,deviceInfo)
    }

    suspend fun getRefreshStatus(deviceInfo: DeviceInfo) = homeRepository.getRefreshStatus(deviceInfo)

    suspend fun getEpgs(deviceInfo: DeviceInfo) = homeRepository.getEPGs(deviceInfo)
}

/** The name the graph and the screens give this use case. */
typealias LorbetorHomeUseCase = RecordingManager
