/*
 * Holds a channel package as an immutable, serializable value in which every field defaults to
 * empty, false or zero, so Package() is itself the empty package. The companion hands out that
 * shared empty instance under several names, plus a fallback package that has only the LORBETOR
 * home source's slug, and a devices entry. toPackage turns an API package into one, replacing each
 * null with the same defaults.
 */
package unnamed

import java.io.Serializable
import remote.models.ApiPackage

/** A channel package (a TV service) the guide can show. */
data class Package(
    val slug: String = "",
    val name: String = "",
    val logo: String = "",
    val price: String = "",
    val type: String = "",
    val weight: Int = 0,
    val isDefault: Boolean = false,
    val subscribed: Boolean = false,
    val dvr: Boolean = false,
    val dvrLimitMinutes: Int = 0,
    val sotalcloudRequired: Boolean = false,
    val buttonTxt: String = "",
    val buttonUrl: String = "",
    val headerText: String = "",
    val ccTotalText: String = "",
    val failedTransactionText: String = "",
    val defaultVideo: String = "",
    val isSelected: Boolean = false,
    val isExpired: Boolean = false,
    val deviceInfo: DeviceInfo = DeviceInfo.EMPTY,
    val devices: List<DeviceInfo> = emptyList(),
) : Serializable {

    /**
     * isActive, isSubscribed and isAvailable all read subscribed, so they always agree with one
     * another.
     */
    val isActive: Boolean
        get() = subscribed

    /**
     * Reads isSelected alone, so a package is highlighted exactly when it is selected.
     */
    val isHighlighted: Boolean
        get() = isSelected

    val isSubscribed: Boolean
        get() = subscribed

    /** Its channels can be watched. */
    val isAvailable: Boolean
        get() = subscribed

    /**
     * empty, empty() and default() all return the one EMPTY instance, while defaultPackage and
     * defaultPackage() return the slug-only fallback.
     */
    companion object {
        /**
         * Because Package is a data class, any package built with all default values equals EMPTY
         * under ==, even when it is a different instance.
         */
        val EMPTY: Package = Package()
        val empty: Package get() = EMPTY
        /** The brand's own web package, which the guide falls back to. */
        val defaultPackage: Package = Package(slug = HomeSource.LORBETOR.slug)
        fun empty(): Package = EMPTY
        fun default(): Package = EMPTY
        fun defaultPackage(): Package = defaultPackage

        /** The entry of the tuner boxes found on the local network; its tile shows the app's own art. */
        fun devicesChannel(): Package =
            Package(slug = HomeSource.LORBETOR_HOME.slug, name = "Devices", logo = "android.resource://com.lorbetor.watch/drawable/ic_devices", subscribed = true)
    }
}

/**
 * BaseChannel, BundlePackage and ChannelPackage are only other names for Package, so values pass
 * between them with no conversion.
 */
typealias BaseChannel = Package

typealias BundlePackage = Package

typealias ChannelPackage = Package

/**
 * isSelected, isExpired, deviceInfo and devices are not set here and keep their defaults. For
 * example, an API package with weight null and subscribed null becomes weight 0 and not
 * subscribed.
 */
fun ApiPackage.toPackage(): Package = Package(
    slug = slug.orEmpty(),
    name = name.orEmpty(),
    logo = logo.orEmpty(),
    price = price.orEmpty(),
    type = type.orEmpty(),
    weight = weight ?: 0,
    isDefault = isDefault ?: false,
    subscribed = subscribed ?: false,
    dvr = dvr ?: false,
    dvrLimitMinutes = dvrLimitMinutes ?: 0,
    sotalcloudRequired = sotalcloudRequired ?: false,
    buttonTxt = buttonTxt.orEmpty(),
    buttonUrl = buttonUrl.orEmpty(),
    headerText = headerText.orEmpty(),
    ccTotalText = ccTotalText.orEmpty(),
    failedTransactionText = failedTransactionText.orEmpty(),
    defaultVideo = defaultVideo.orEmpty(),
)
