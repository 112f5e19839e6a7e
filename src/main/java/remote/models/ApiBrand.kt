/*
 * Holds a brand's configuration as Gson reads it from JSON, with each @SerializedName binding a
 * snake_case JSON key to a camelCase property. Every property is a nullable String defaulting to
 * null, so a key absent from the payload leaves its property null and callers must handle that.
 * The annotation strings, not the property names, must match the server keys; for example,
 * defaultChannelAndroid reads the unsuffixed "default_channel" key.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor
 * for reflective creation. All properties are val, so a changed brand is made with copy().
 */
data class ApiBrand(
    @SerializedName("amazon_aid")
    val amazonAid: String? = null,
    @SerializedName("android_channels")
    val androidChannels: String? = null,
    @SerializedName("billing_support_url")
    val billingSupportUrl: String? = null,
    @SerializedName("default_channel")
    val defaultChannelAndroid: String? = null,
    @SerializedName("default_channel_ios")
    val defaultChannelIos: String? = null,
    @SerializedName("default_frontpage")
    val defaultFrontpage: String? = null,
    @SerializedName("default_frontpage_android")
    val defaultFrontpageAndroid: String? = null,
    @SerializedName("default_frontpage_ios")
    val defaultFrontpageIos: String? = null,
    @SerializedName("fandango_aid")
    val fandangoAid: String? = null,
    @SerializedName("favicon")
    val favicon: String? = null,
    @SerializedName("google_analytics_code")
    val googleAnalyticsCode: String? = null,
    @SerializedName("google_analytics_code_android")
    val googleAnalyticsCodeAndroid: String? = null,
    @SerializedName("google_analytics_code_ios")
    val googleAnalyticsCodeIos: String? = null,
    @SerializedName("ios_channels")
    val iosChannels: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("logo_image_dark")
    val logoImageDark: String? = null,
    @SerializedName("primary_color")
    val primaryColor: String? = null,
    @SerializedName("renew_account_url")
    val renewAccountUrl: String? = null,
    @SerializedName("sale_page")
    val salePage: String? = null,
    @SerializedName("site_name")
    val siteName: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("support_url")
    val supportUrl: String? = null,
    @SerializedName("update_account_url")
    val updateAccountUrl: String? = null,
    @SerializedName("youtube_api_key")
    val youtubeApiKey: String? = null
)
