/*
 * Looks for a device on the local network over SSDP. discover builds a search request from the
 * SsdpRequest, sends it once from a socket bound to the request's port, and waits on the IO
 * dispatcher for one reply. The reply's LOCATION header becomes the SsdpResponse. A timeout or a
 * socket error becomes a failed Result.
 */
package unnamed

import android.util.Log
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remote.clients.SsdpClient
import remote.clients.SsdpRequest

/**
 * Sends an SSDP search request and waits for the first response.
 * */
class SsdpSearchClient @Inject constructor(
    private val timeOut: Int = 5000,
    private val bufferSize: Int = 2048,
) : SsdpClient {
    private fun formatRequest(request: SsdpRequest): String {
        // Each header line ends in CRLF, and the final empty CRLF closes the message.
        return "${SsdpMethod.SEARCH.value()}\r\n" + "HOST: ${request.ip}:${request.port}\r\n" + "MAN: \"ssdp:discover\"\r\n" + "MX: ${request.mx}\r\n" + "ST: ${request.target}\r\n" + "\r\n"
    }

    /** The LOCATION header of an SSDP answer, "" when it has none. */
    private fun parseLocation(response: String): String =
        response.lineSequence()
            .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
            ?.substringAfter(':')
            ?.trim()
            .orEmpty()

    override suspend fun discover(
        request: SsdpRequest,
    ): Result<SsdpResponse> {
        return withContext(
            context = Dispatchers.IO,
        ) {
            val inetAddress = InetAddress.getByName(request.ip)
            val ssdpPort = request.port

            try {
                // use closes the socket on success, on timeout and on error. A time-to-live of 1
                // keeps the multicast within the local subnet.
                MulticastSocket(ssdpPort).use { socket ->
                    socket.timeToLive = 1
                    // receive throws SocketTimeoutException after timeOut milliseconds, which is
                    // 5000 by default.
                    socket.soTimeout = timeOut

                    Log.d("SSDP", "Sending request: $request")

                    formatRequest(request).let { packet ->
                        packet.toByteArray().let { bytes ->
                            socket.send(
                                DatagramPacket(
                                    bytes,
                                    bytes.size,
                                    inetAddress,
                                    ssdpPort,
                                )
                            )
                        }
                    }

                    // A reply longer than bufferSize bytes, 2048 by default, is cut off at that
                    // length.
                    val message = DatagramPacket(ByteArray(bufferSize), bufferSize)

                    try {
                        // Only the first datagram that arrives is read, whichever device sent it.
                        socket.receive(message)
                        val response = String(
                            message.data,
                            0,
                            message.length,
                        )

                        Log.d("SSDP", "Received response: $response")

                        // A reply without a LOCATION header still succeeds, with an empty
                        // location.
                        val location = parseLocation(response)
                        return@withContext Result.success(SsdpResponse(location))
                    } catch (e: SocketTimeoutException) {
                        Log.d("SSDP", "Socket timed out")

                        // The timeout is caught here so it gets its own message. Other failures
                        // fall through to the outer catch, which returns the original exception.
                        return@withContext Result.failure(Exception("Socket timed out - couldn't find any Norvane tuner"))
                    }
                }
            } catch (e: Exception) {
                Log.d("SSDP", "Error: ${e.message}")
                return@withContext Result.failure(e)
            }
        }
    }
}
