package unnamed

/**
 * Each category defaults to an empty list, so absent groups need no null checks.
 */
data class WebSourceDeeplinks(
    val free: List<WebSourceDeepLink> = emptyList(),
    val paid: List<WebSourceDeepLink> = emptyList(),
    val subscription: List<WebSourceDeepLink> = emptyList(),
    val authenticated: List<WebSourceDeepLink> = emptyList()
)

/** The name the content use case gives these links. */
typealias MovieLinks = WebSourceDeeplinks
