package unnamed

import android.content.Context
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketTimeoutException
import java.net.URL
import org.json.JSONException
import org.json.JSONObject

/**
 * Stand-in for the tuner-box client library's discovery client: a scan asked for runs when its
 * devices are read. It searches the local network by SSDP (at the setting the Tolka search uses,
 * system properties lorbetor.ssdp.address and lorbetor.ssdp.port) for tuner boxes, and holds each
 * answering box by the DeviceID and BaseURL of its description (the answer's LOCATION).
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
        get() {
            if (scanning) {
                found = search()
                scanning = false
            }
            return found
        }

    fun setScanInProgress(inProgress: Boolean) {
        scanning = inProgress
    }

    fun setLocalDevices(devices: List<HomeDevice>) {
        found = devices
    }

    /**
     * From a socket of its own, so that no other search bound to the SSDP port takes the answers;
     * more boxes answer right after the first.
     */
    private fun search(): List<HomeDevice> = DatagramSocket().use { socket ->
        val address = System.getProperty("lorbetor.ssdp.address", "224.0.0.88")
        val port = System.getProperty("lorbetor.ssdp.port")?.toIntOrNull() ?: 48787
        val request = "${SsdpMethod.SEARCH.value()}\r\nHOST: $address:$port\r\nMAN: \"ssdp:discover\"\r\nMX: 1\r\nST: $TARGET\r\n\r\n".toByteArray()
        socket.send(DatagramPacket(request, request.size, InetAddress.getByName(address), port))
        socket.soTimeout = 5000
        val boxes = mutableListOf<HomeDevice>()
        try {
            while (true) {
                val answer = DatagramPacket(ByteArray(2048), 2048).also { socket.receive(it) }
                socket.soTimeout = 200
                val location = String(answer.data, 0, answer.length).lineSequence()
                    .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }?.substringAfter(':')?.trim() ?: continue
                try {
                    val box = JSONObject(URL(location).readText())
                    boxes += HomeDevice(id = box.getString("DeviceID"), ip = box.getString("BaseURL"))
                } catch (e: IOException) {
                    // Description not readable; not a tuner box.
                } catch (e: JSONException) {
                    // Description not readable; not a tuner box.
                }
            }
        } catch (e: SocketTimeoutException) {
            // No more answers.
        }
        boxes
    }

    private companion object {
        const val TARGET = "urn:schemas-upnp-org:device:MediaServer:1"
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
