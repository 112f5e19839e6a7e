package unnamed

/**
 * Holds the LOCATION value from an SSDP reply.
 */
internal data class SsdpResponse(
    val location: String
)
