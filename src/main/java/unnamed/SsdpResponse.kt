/*
 * Data holder for an SSDP response that keeps only its location string.
 */
package unnamed

data class SsdpResponse(
    val location: String
)
