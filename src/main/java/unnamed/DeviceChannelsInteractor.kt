/*
 * Combines the repository's packages with devices found on the local network into one channel
 * list, and passes device info, availability and the selected slug straight to the repository.
 * loadDeviceChannels fetches both sources concurrently, puts a devices channel first when any
 * device was found, and flags channels matching the saved slug; getChannel picks one of those by
 * slug.
 */
package unnamed

import com.lorbetor.domain.repository.ChannelsRepository
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class DeviceChannelsInteractor @Inject constructor(
    private val channelsRepository: ChannelsRepository,
    private val getNearbyDevicesUseCase: NearbyDevicesLoader
) {
    fun getDeviceInfo() = channelsRepository.getDeviceInfo()

    fun setDeviceInfo(deviceInfo: DeviceInfo) = channelsRepository.setDeviceInfo(deviceInfo)

    fun getSelectedPackageSlug() = channelsRepository.getSelectedPackageSlug()

    fun setSelectedPackageSlug(slug: String) = channelsRepository.setSelectedPackageSlug(slug)

    suspend fun isPackageAvailable(packageSlug: String) = channelsRepository.isPackageAvailable(packageSlug)

    // Falls back to an empty channel when loading fails or no channel has the package's slug
    suspend fun getChannel(packages: HomeSource): BaseChannel =
        loadDeviceChannels().getOrDefault(emptyList())
            .firstOrNull { it.slug == packages.slug } ?: BaseChannel.empty()

    suspend fun loadDeviceChannels(): Result<List<BaseChannel>> = runCatching {
        coroutineScope {
            // getOrThrow turns a failed package load into a failure of the whole Result, and
            // coroutineScope then cancels the sibling device lookup.
            val channels = async { channelsRepository.getPackages().getOrThrow() }
            val nearbyDevices = async {
                // Device lookup failures, whether returned or thrown, become an empty list so
                // packages still load.
                try {
                    getNearbyDevicesUseCase.loadNearbyDevices().getOrDefault(emptyList())
                } catch (e: Throwable) {
                    emptyList()
                }
            }

            val devices = nearbyDevices.await()
            val tmpList = mutableListOf<BaseChannel>()
            // With exactly one device it also becomes the channel's deviceInfo; with two or more,
            // deviceInfo stays empty and only the devices list is set.
            if (devices.isNotEmpty()) {
                // Add devices from local network
                tmpList.add(
                    BaseChannel.devicesChannel().copy(
                        deviceInfo = if (devices.size == 1) devices.first() else DeviceInfo.empty(),
                        devices = devices
                    )
                )
            }

            tmpList.addAll(channels.await())
            tmpList.map { channel ->
                val selectedSlug = getSelectedPackageSlug().getOrElse {
                    Brand.LORBETOR.slug
                }
                channel.copy(isSelected = selectedSlug == channel.slug)
            }
        }

    }
}

/** The names the graph and the screens give this use case. */
typealias PackagesUseCase = DeviceChannelsInteractor

typealias ChannelPackagesUseCase = DeviceChannelsInteractor
