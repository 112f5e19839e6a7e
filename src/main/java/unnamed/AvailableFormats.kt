package unnamed

import java.io.Serializable

/** The formats (and their prices) a web source offers a title in. */
data class AvailableFormats(
    val prices: FormatPrices = FormatPrices(),
    val formatList: List<WebSourceFormat> = emptyList(),
) : Serializable

/** A source's purchase and rental prices in HD and SD; an empty one is not offered. */
data class FormatPrices(
    val hdPurchasePrice: String = "",
    val sdPurchasePrice: String = "",
    val hdRentPrice: String = "",
    val sdRentPrice: String = "",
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
