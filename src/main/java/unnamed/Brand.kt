/*
 * Every field defaults to an empty string, so Brand() is a complete but blank configuration.
 * Because it is Serializable, it can be put into a Bundle. The companion's LORBETOR, VIDGO and
 * VALUE getters read the matching HomeSource entries on each access.
 */
package unnamed

import java.io.Serializable

/** The brand's configuration from the brand endpoint. */
data class Brand(
    val domain: String = "",
    val soCloudApiDomain: String = "",
    val amazonAid: String = "",
    val androidChannels: String = "",
    val billingSupportUrl: String = "",
    val defaultChannelAndroid: String = "",
    val defaultChannelIos: String = "",
    val defaultFrontpage: String = "",
    val defaultFrontpageAndroid: String = "",
    val defaultFrontpageIos: String = "",
    val fandangoAid: String = "",
    val favicon: String = "",
    val googleAnalyticsCode: String = "",
    val googleAnalyticsCodeAndroid: String = "",
    val googleAnalyticsCodeIos: String = "",
    val iosChannels: String = "",
    val logo: String = "",
    val logoImageDark: String = "",
    val primaryColor: String = "",
    val renewAccountUrl: String = "",
    val salePage: String = "",
    val siteName: String = "",
    val slug: String = "",
    val supportUrl: String = "",
    val updateAccountUrl: String = "",
    val youtubeApiKey: String = "",
) : Serializable {
    companion object {
        /**
         * A single blank instance. Sharing it is possible because the class has only read-only
         * fields.
         */
        val default: Brand = Brand()
        /**
         * Returns the default instance itself rather than a new one, so the result is identical to
         * Brand.default.
         */
        fun empty(): Brand = default

        /** The packages named by brand: the same entries as [HomeSource]. */
        val LORBETOR: HomeSource get() = HomeSource.LORBETOR
        val VIDGO: HomeSource get() = HomeSource.VIDGO
        val VALUE: HomeSource get() = HomeSource.VALUE
    }
}
