/*
 * Looks up channels, nearby devices and stream addresses for Tolka devices on the local network.
 * Channels come from a device API built for the device's ip, are merged with current EPG entries
 * that match on frequency and service id, and ATSC3 channels are then removed. Nearby devices come
 * from an SSDP search. Streams are built from the ip and channel url without a network call. All
 * three methods report errors as Result failures instead of throwing.
 */
package unnamed

import com.lorbetor.domain.repository.TolkaRepository
import javax.inject.Inject
import remote.clients.SsdpClient
import remote.clients.SsdpRequest
import remote.services.TolkaApi
import remote.services.factory.RetrofitApiFactory

class TolkaRepositoryImpl @Inject constructor(
    private val localApiFactory: RetrofitApiFactory,
    private val ssdpClient: SsdpClient,
) : TolkaRepository {

    override suspend fun getChannels(deviceInfo: DeviceInfo): Result<List<Channel>> =
        try {
            // The EPG and channel requests share this client, and an exception from either makes
            // the whole call a failure, never a partial list.
            val api = localApiFactory.create(deviceInfo.ip, TolkaApi::class.java)
            // Current EPG entries keyed by (frequency, service id) so they can be matched to channels
            val epgMap = api.getEpgsNow().resultMsg.orEmpty().groupBy { it.frequency to it.serviceId }

            Result.success(
                api.getChannels()
                    .map { it.toChannel(deviceInfo.ip) }
                    .map { channel ->
                        val epgs = epgMap[channel.freqInKHz to channel.serviceID].orEmpty()
                        channel.copy(
                            epgPrograms = epgs.map { it.toEpgProgram(channel) }
                        )
                    }
                    .filterNot { it.tunerType == BroadcastStandard.ATSC3 }
            )
        } catch (e: Exception) {
            Result.failure(e)
        }

    override suspend fun getNearbyDevices(): Result<List<DeviceInfo>> =
        ssdpClient.discover(SsdpSearchRequest()).map { response ->
            val type = DeviceType.TOLKA
            // The discovery response becomes a one-element list, and its location is used as both
            // id and ip.
            listOf(
                DeviceInfo(
                    id = response.location,
                    name = type.displayName,
                    model = type.displayName,
                    ip = response.location,
                    type = type,
                )
            )
        }

    /**
     * Plain concatenation adds no separator between ip and the channel's stream path (its url).
     */
    override suspend fun getStream(ip: String, channel: Channel): Result<List<ChannelStream>> =
        runCatching {
            listOf(
                ChannelStream(
                    url = ip + channel.url,
                    sourceType = StreamSourceType.TOLKA,
                )
            )
        }

    /** The SSDP group is a setting (system properties lorbetor.ssdp.address and lorbetor.ssdp.port). */
    private class SsdpSearchRequest : SsdpRequest {
        override val ip: String = System.getProperty("lorbetor.ssdp.address", "224.0.0.88")
        /**
         * An absent or non-integer port property falls back to the default port.
         */
        override val port: Int = System.getProperty("lorbetor.ssdp.port")?.toIntOrNull() ?: 48787
        override val mx = 5
        override val target = "urn:com.tolka.stb:service:player:1"
    }
}
