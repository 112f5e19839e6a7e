/*
 * Lets callers list, record, stream, remove and delete recordings, mostly by passing each call
 * straight to the recording repository. Listing is the one path that branches: it resolves the
 * package slug, and for home packages it picks a backend by the device type reported by the
 * channels repository. No call order is required here.
 */
package unnamed

import com.lorbetor.domain.repository.ChannelsRepository
import com.lorbetor.domain.repository.LorbetorHomeRepository
import com.lorbetor.domain.repository.RecordingRepository
import com.lorbetor.domain.repository.SlingRepository
import javax.inject.Inject

class RecordingUseCase @Inject constructor(
    private val recordingRepository: RecordingRepository,
    private val channelsRepository: ChannelsRepository,
    private val lorbetorHomeRepository: LorbetorHomeRepository,
    private val slingRepository: SlingRepository,
) {
    /**
     * The nullable slug is passed to the repository unchanged.
     */
    suspend fun deleteRecording(slug: String?): Result<Unit> {
        return recordingRepository.deleteRecording(slug)
    }
    suspend fun getRecordingStream(packageSlug: String, epgSlug: String): Result<List<Stream>> {
        return recordingRepository.getRecodingStream(packageSlug, epgSlug)
    }

    suspend fun getRecordings(packageSlug: String): Result<List<Recording>> {
        // An empty slug means the selected package is used; if that lookup fails, the
        // Brand.LORBETOR slug is used instead.
        val packageSlug = packageSlug.ifEmpty { channelsRepository.getSelectedPackageSlug().getOrElse { Brand.LORBETOR.slug() } }
        // Slugs that fail isLorbetorHome skip the device lookup entirely.
        if (!packageSlug.isLorbetorHome()) return recordingRepository.getRecordings(packageSlug)
        // Home packages load recordings from the connected device's backend
        val deviceInfo = channelsRepository.getDeviceInfo().getOrElse { DeviceInfo.default() }
        // Any other device type returns an empty list as success rather than an error.
        return when(deviceInfo.deviceType){
            DeviceType.HDHOMERUN -> lorbetorHomeRepository.getRecordings(deviceInfo)
            DeviceType.SLING -> slingRepository.getRecordings()
            else -> Result.success(emptyList())
        }
    }

    suspend fun recordEpg(packageSlug: String, epgSlug: String): Result<Recording> {
        return recordingRepository.recordEpg(packageSlug, epgSlug)
    }

    suspend fun removeRecording(packageSlug: String, epgSlug: String): Result<Unit> {
        return recordingRepository.removeRecording(packageSlug, epgSlug)
    }
}
