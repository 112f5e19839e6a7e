package unnamed

import java.io.Serializable

/**
 * Ad configuration grouping a list of ad items with its display rules.
 *
 * @param id          Identifier of the configuration.
 * @param slug        Slug of the configuration.
 * @param type        Ad type.
 * @param ads         Ad items of this configuration.
 * @param created     Creation time.
 * @param displayRate Display rate for the ads.
 * @param freeOnly    Free-only flag.
 * @param position    Position where the ad is displayed.
 */
data class ConfigAd(
    val id: String = "",
    val slug: String = "",
    val type: String = "",
    val ads: List<AdItem> = emptyList(),
    val created: String = "",
    val displayRate: Int = 0,
    val freeOnly: Boolean = false,
    val position: String = "",
) : Serializable {

    /**
     * EMPTY has every field at its default: empty strings, no ads, displayRate 0 and freeOnly
     * false.
     */
    companion object {
        /**
         * Default empty config object.
         */
        val EMPTY = ConfigAd()
    }
}
