package unnamed

import com.lorbetor.domain.repository.ChannelsRepository
import com.lorbetor.domain.repository.LorbetorHomeRepository
import com.lorbetor.domain.repository.SlingRepository
import com.lorbetor.domain.repository.TolkaRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class NearbyDevicesLoader @Inject constructor(
    private val lorbetorHomeRepository: LorbetorHomeRepository,
    private val slingRepository: SlingRepository,
    private val tolkaRepository: TolkaRepository,
    private val channelsRepository: ChannelsRepository,
) {
    suspend fun loadNearbyDevices(): Result<List<DeviceInfo>> = try {
        // A failed lookup of this device does not fail the load; matching then compares against
        // the id of DeviceInfo.empty().
        val myDevice = channelsRepository.getDeviceInfo().getOrDefault(DeviceInfo.empty())
        coroutineScope {
            // Each source is queried concurrently and falls back to an empty list on failure.
            val tolkaDeferred = async {
                try { tolkaRepository.getNearbyDevices().getOrDefault(emptyList()) } catch (e: Exception) { emptyList() }
            }
            val lorbetorDeferred = async {
                try { lorbetorHomeRepository.getNearbyDevices().getOrDefault(emptyList()) } catch (e: Exception) { emptyList() }
            }
            val slingDeferred = async {
                try { slingRepository.getNearbyDevices().getOrDefault(emptyList()) } catch (e: Exception) { emptyList() }
            }
            // Await order does not affect the result; the list is always Lorbetor, then Tolka,
            // then Sling devices, with duplicates across sources kept.
            val lorbetorDevices = lorbetorDeferred.await()
            val tolkaDevices = tolkaDeferred.await()
            val slingDevices = slingDeferred.await()
            // Every device whose id equals this device's id is flagged, so more than one entry can
            // be marked.
            Result.success(
                (lorbetorDevices + tolkaDevices + slingDevices).map { d ->
                    d.copy(isMyDevice = d.id == myDevice.id)
                }
            )
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}

/** The name the graph gives this use case. */
typealias HomeDevicesUseCase = NearbyDevicesLoader
