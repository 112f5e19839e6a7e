/*
 * Holds one subscription record read from a JSON API response, with each property bound to a
 * snake_case JSON key through its SerializedName annotation. Gson fills the properties by those
 * keys, so renaming a Kotlin property is safe but changing an annotation string changes which JSON
 * field is read. Nested lists are parsed into the ApiSubscriptionCategory and ApiPlatform models,
 * and flags into ApiFlags.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a null default, so Kotlin also emits a no-argument constructor,
 * and Gson builds the object through it. A key missing from the JSON therefore leaves its property
 * null rather than raising an error. The Any-typed properties take whatever shape the JSON holds:
 * objects become maps, arrays become lists, and numbers become Double under Gson's default
 * handling. The Int properties such as id and the weight values reject a fractional JSON number
 * like 2.5 with a parse error. As a data class, equality compares all properties, including those
 * nested lists.
 */
data class ApiSubscription(
    @SerializedName("account_url")
    val accountUrl: String? = null,
    @SerializedName("addon_association")
    val addonAssociation: Any? = null,
    @SerializedName("active")
    val active: Boolean? = null,
    @SerializedName("app_url")
    val appUrl: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("button_url")
    val buttonUrl: String? = null,
    @SerializedName("card_acceptor_mid")
    val cardAcceptorMid: String? = null,
    @SerializedName("categories")
    val categories: List<ApiSubscriptionCategory>? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("device_image")
    val deviceImage: String? = null,
    @SerializedName("display_mode")
    val displayMode: String? = null,
    @SerializedName("display_on_subscription_manager_only")
    val displayOnSubscriptionManagerOnly: Boolean? = null,
    @SerializedName("features")
    val features: List<String>? = null,
    @SerializedName("flags")
    val flags: ApiFlags? = null,
    @SerializedName("gray_image")
    val grayImage: String? = null,
    @SerializedName("has_vod")
    val hasVod: Boolean? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("live_cable_channels")
    val liveCableChannels: Boolean? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("mediapay_active")
    val mediapayActive: Boolean? = null,
    @SerializedName("more_info_url")
    val moreInfoUrl: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("network_slug")
    val networkSlug: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("platform_active")
    val platformActive: Boolean? = null,
    @SerializedName("platform_path")
    val platformPath: String? = null,
    @SerializedName("platforms")
    val platforms: List<ApiPlatform>? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("service_amount")
    val serviceAmount: String? = null,
    @SerializedName("service_name")
    val serviceName: String? = null,
    @SerializedName("service_type_header")
    val serviceTypeHeader: Any? = null,
    @SerializedName("slider_image")
    val sliderImage: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("sotalcloud_slug")
    val sotalcloudSlug: Any? = null,
    @SerializedName("stv_addon")
    val stvAddon: Boolean? = null,
    @SerializedName("subscribed")
    val subscribed: Boolean? = null,
    @SerializedName("tile_logo")
    val tileLogo: String? = null,
    @SerializedName("vod_subscription")
    val vodSubscription: Boolean? = null,
    @SerializedName("weight_android")
    val weightAndroid: Int? = null,
    @SerializedName("weight_android_tv")
    val weightAndroidTv: Int? = null,
    @SerializedName("weight_fire_tv")
    val weightFireTv: Int? = null,
    @SerializedName("weight_ios")
    val weightIos: Int? = null,
    @SerializedName("weight_mediapay")
    val weightMediapay: Int? = null,
    @SerializedName("weight_roku")
    val weightRoku: Int? = null,
    @SerializedName("weight_tvos")
    val weightTvos: Int? = null,
    @SerializedName("weight_web")
    val weightWeb: Int? = null
)
