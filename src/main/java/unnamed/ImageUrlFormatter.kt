package unnamed

/**
 * Image addresses as the backend gives them, made loadable: protocol-relative and plain http
 * addresses become https, anything else is kept.
 */
object ImageUrlFormatter {

    fun ensureHttps(url: String): String = when {
        url.startsWith("//") -> "https:$url"
        url.startsWith("http://") -> "https://" + url.removePrefix("http://")
        else -> url
    }
}
