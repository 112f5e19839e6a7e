/*
 * Fetches the channel list through a local API that the repository creates for this device.
 */
package unnamed

import remote.models.ApiChannelInfo

class ChannelsLoader(
    private val repository: LorbetorHomeRepositoryImpl,
    private val deviceInfo: DeviceInfo3,
) {
    suspend fun load(): List<ApiChannelInfo> {
        return repository.createLocalApiForDevice(deviceInfo).getChannels()
    }
}
