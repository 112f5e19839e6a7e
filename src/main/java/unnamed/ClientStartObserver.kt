package unnamed

import android.content.Context

/**
 * Stand-in for the tuner-box client library's discovery client: it holds the boxes found on the
 * local network and whether a scan runs; it sends nothing on the network itself.
 */
class ClientStartObserver(val settings: HomeClientSettings) {

    @Volatile
    private var found: List<HomeDevice> = emptyList()

    @Volatile
    private var scanning: Boolean = false

    val scanInProgress: Boolean
        get() = scanning

    val localDevices: List<HomeDevice>
        get() = found

    /** The boxes known after the last scan. */
    val devices: List<HomeDevice>
        get() = found

    fun setScanInProgress(inProgress: Boolean) {
        scanning = inProgress
    }

    fun setLocalDevices(devices: List<HomeDevice>) {
        found = devices
    }
}

/** Stand-in for the client library's settings: the application it runs in. */
class HomeClientSettings(val context: Context)

/** A box found on the local network, by its id and address. */
data class HomeDevice(val id: String = "", val ip: String = "") {
    fun toDeviceInfo(channelId: String, tunerCount: Int, deviceAuth: String): DeviceInfo = DeviceInfo(
        id = id,
        name = channelId,
        ip = ip,
        deviceAuth = deviceAuth,
        type = DeviceType.HDHOMERUN,
        numTuners = tunerCount,
    )
}
