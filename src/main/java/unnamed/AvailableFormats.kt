package unnamed

import java.io.Serializable

/** The formats (and their prices) a web source offers a title in. */
data class AvailableFormats(
    val prices: List<Format2> = emptyList(),
    val formatList: List<Format2> = emptyList(),
) : Serializable

/** How a web source's deep link is opened. */
enum class DeepLinkType {
    NONE,
    APP,
    WEB,
}

data class BundleItem(
    val slug: String = "",
    val name: String = "",
) : Serializable

typealias ItemSources = WebSources
