/*
 * Converts network subscription models into domain models, replacing each missing value with a
 * fixed fallback: an empty string, false, zero, an empty list or ContentFlags.default.
 * toSubscriptionModel calls toCategoryModel on each category and toPlatform on each platform, so
 * no field of the result is left null. A missing id becomes 0, and a missing weight for any
 * platform also becomes 0. Neither can be told apart from a real value of 0.
 */
package unnamed

import remote.models.ApiSubscription
import remote.models.ApiSubscriptionCategory

/**
 * Maps [ApiSubscription] (network) → [Subscription] (domain model).
 */
fun ApiSubscription.toSubscriptionModel(): Subscription =
    Subscription(
        accountUrl = accountUrl ?: "",
        active = active ?: false,
        appUrl = appUrl ?: "",
        buttonText = buttonText ?: "",
        buttonUrl = buttonUrl ?: "",
        cardAcceptorMid = cardAcceptorMid ?: "",
        code = code ?: "",
        categories = categories?.map { it.toCategoryModel() } ?: emptyList(),
        description = description ?: "",
        deviceImage = deviceImage ?: "",
        displayMode = displayMode ?: "",
        displayOnSubscriptionManagerOnly = displayOnSubscriptionManagerOnly ?: false,
        features = features ?: emptyList(),
        flags =
            flags?.let {
                // Converts flags only when they are present. If flags are absent, the elvis falls
                // back to ContentFlags.default.
                it.toContentFlags()
            } ?: ContentFlags.default,
        grayImage = grayImage ?: "",
        hasVod = hasVod ?: false,
        header = header ?: "",
        id = id ?: 0,
        image = image ?: "",
        liveCableChannels = liveCableChannels ?: false,
        logo = logo ?: "",
        mediapayActive = mediapayActive ?: false,
        moreInfoUrl = moreInfoUrl ?: "",
        name = name ?: "",
        networkSlug = networkSlug ?: "",
        platformActive = platformActive ?: false,
        platformPath = platformPath ?: "",
        platform = platform ?: "",
        platforms = platforms?.map { it.toPlatform() } ?: emptyList(),
        rating = rating ?: 0.0,
        serviceAmount = serviceAmount ?: "",
        serviceName = serviceName ?: "",
        sliderImage = sliderImage ?: "",
        slug = slug ?: "",
        stvAddon = stvAddon ?: false,
        subscribed = subscribed ?: false,
        tileLogo = tileLogo ?: "",
        vodSubscription = vodSubscription ?: false,
        weightAndroid = weightAndroid ?: 0,
        weightAndroidTv = weightAndroidTv ?: 0,
        weightFireTv = weightFireTv ?: 0,
        weightIos = weightIos ?: 0,
        weightMediapay = weightMediapay ?: 0,
        weightRoku = weightRoku ?: 0,
        weightTvos = weightTvos ?: 0,
        weightWeb = weightWeb ?: 0,
    )

/**
 * Maps [ApiSubscriptionCategory] → [BundleItem].
 */
fun ApiSubscriptionCategory.toCategoryModel(): BundleItem =
    BundleItem(
        slug = slug ?: "",
        name = name ?: "",
    )

/**
 * Maps one network platform entry to a domain Platform. Each missing text field becomes an empty
 * string and a missing platformActive becomes false. toSubscriptionModel applies this to every
 * element of platforms.
 */
fun remote.models.ApiPlatform.toPlatform(): Platform =
    Platform(
        appBundle = appBundle ?: "",
        appId = appId ?: "",
        appUrl = appUrl ?: "",
        displayMode = displayMode ?: "",
        platform = platform ?: "",
        platformActive = platformActive ?: false,
        platformPath = platformPath ?: "",
    )
