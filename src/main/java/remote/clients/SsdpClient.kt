/*
 * Suspending SSDP discovery contract; success or failure comes back wrapped in a Result.
 */
package remote.clients

import unnamed.SsdpResponse

interface SsdpClient {
    suspend fun discover(ssdpRequest: SsdpRequest): Result<SsdpResponse>
}
