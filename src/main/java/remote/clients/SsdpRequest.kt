/*
 * Parameters for one SSDP search: destination IP and port, MX wait value and search target.
 */
package remote.clients

interface SsdpRequest {
    val ip: String
    val port: Int
    val mx: Int
    val target: String
}
