/*
 * Holds one subscription offering as a value: every constructor property has a default, so an
 * omitted field becomes an empty string, false, zero or an empty list. Implementing Serializable
 * lets Java serialization write instances, which also requires the BundleItem, ContentFlags and
 * Platform values it holds to be serializable.
 */
package unnamed

import java.io.Serializable

/**
 * The generated equals, hashCode, copy and toString cover every constructor property, private ones
 * included. Two instances that differ only in a private field, such as logo, are therefore not
 * equal.
 */
data class Subscription(
    private val accountUrl: String = "",
    private val active: Boolean = false,
    private val appUrl: String = "",
    private val buttonText: String = "",
    val buttonUrl: String = "",
    private val cardAcceptorMid: String = "",
    private val code: String = "",
    val categories: List<BundleItem> = listOf(),
    val description: String = "",
    private val deviceImage: String = "",
    private val displayMode: String = "",
    private val displayOnSubscriptionManagerOnly: Boolean = false,
    private val features: List<String> = listOf(),
    private val flags: ContentFlags = ContentFlags.DEFAULT,
    private val grayImage: String = "",
    private val hasVod: Boolean = false,
    private val header: String = "",
    val id: Int = 0,
    val image: String = "",
    private val liveCableChannels: Boolean = false,
    private val logo: String = "",
    private val mediapayActive: Boolean = false,
    val moreInfoUrl: String = "",
    val name: String = "",
    val networkSlug: String = "",
    private val platform: String = "",
    private val platformActive: Boolean = false,
    val platformPath: String = "",
    private val platforms: List<Platform> = listOf(),
    val rating: Double = 0.0,
    private val serviceAmount: String = "",
    private val serviceName: String = "",
    val sliderImage: String = "",
    val slug: String = "",
    private val stvAddon: Boolean = false,
    val subscribed: Boolean = false,
    val tileLogo: String = "",
    private val vodSubscription: Boolean = false,
    @Suppress("unused") val weightAndroid: Int = 0,
    @Suppress("unused") val weightAndroidTv: Int = 0,
    @Suppress("unused") val weightFireTv: Int = 0,
    @Suppress("unused") val weightIos: Int = 0,
    @Suppress("unused") val weightMediapay: Int = 0,
    @Suppress("unused") val weightRoku: Int = 0,
    @Suppress("unused") val weightTvos: Int = 0,
    @Suppress("unused") val weightWeb: Int = 0
) : Serializable {

    companion object {
        /**
         * Every property takes its default here: id 0, empty name and slug, subscribed false. All
         * properties are val, so this one shared instance cannot be reassigned field by field.
         */
        val DEFAULT = Subscription()
    }

}
