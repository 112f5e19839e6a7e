package unnamed

/** The SSDP request lines. */
enum class SsdpMethod(private val requestLine: String) {
    SEARCH("M-SEARCH * HTTP/1.1");

    fun value(): String = requestLine
}
