/*
 * Serializable ad models: AdItem carries an ad's strings, display rate, AdType and extra data,
 * with empty or zero defaults and NONE as the type.
 */
package unnamed

import java.io.Serializable

/** What an ad shows or links to. */
enum class AdType {
    MOVIES, SHOWS, VOD_MOVIES, VOD_SHOWS, LINKS, TV_NETWORK, VIDEO, API_MOVIES, CHANNELS, FRONT_PAGE, NONE
}

data class AdditionalDataModel(
    val addon: String = "",
    val channelPackage: String = "",
) : Serializable {
    companion object {
        /**
         * One instance that getDefault returns on every call, so each AdItem created without
         * additionalData holds this same object.
         */
        private val DEFAULT = AdditionalDataModel()
        fun getDefault(): AdditionalDataModel = DEFAULT
    }
}

/** An ad of an ad configuration. */
data class AdItem(
    val active: Boolean = false,
    val content: String = "",
    val created: String = "",
    val displayRate: Int = 0,
    val image: String = "",
    val link: String = "",
    val objectSlug: String = "",
    val type: AdType = AdType.NONE,
    val title: String = "",
    val label: String = "",
    val updated: String = "",
    val video: String = "",
    val additionalData: AdditionalDataModel = AdditionalDataModel.getDefault(),
) : Serializable {
    companion object {
        /**
         * All-default ad: inactive, displayRate 0, type NONE, empty strings.
         */
        val EMPTY: AdItem = AdItem()
    }
}
