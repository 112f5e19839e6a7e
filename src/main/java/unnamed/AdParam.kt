package unnamed

/**
 * One ad parameter of a stream's ad URL: which value it carries ([key]), the query parameter name
 * it is sent under ([paramKey]), whether the client fills it ([isExternal]) and the server's value.
 */
data class AdParam(
    val key: AdParamKey = AdParamKey.UNKNOWN,
    val paramKey: String = "",
    val isExternal: Boolean = false,
    val defaultValue: String? = null,
) {
    fun key(): AdParamKey = key

    /** The server's value, null when it sends none. */
    fun value(): String? = defaultValue

    fun paramName(): String = paramKey

    enum class AdParamKey {
        DEVICE_ID, WIDTH, HEIGHT, USER_AGENT, APP_VERSION, STORE_URL, APP_BUNDLE, CONTENT_CONTEXT,
        CONTENT_SERIES, CONTENT_RATING, CONTENT_TITLE, CONTENT_EPISODE, IP_ADDRESS, CONTENT_GENRE,
        CCPA_US_PRIVACY_STRING, SESSION_ID, CONSENT, DEVICE_LANGUAGE, CONTENT_NETWORK, GDPR,
        ID_FOR_AD_TYPE, CACHE_BUSTER, CHANNEL_NAME, CHANNEL_RATING, APP_NAME, CONTENT_CHANNEL,
        CONTENT_DIST_NAME, CONTENT_LANGUAGE, COPPA, DEVICE_TYPE, DID_TYPE, MAX_AD_POD_DURATION,
        RIGHTS_HOLDER, SSAI_ENABLED, SSAI_VENDOR, DISTRIBUTOR_ID, OPENRTB_SUPPLYCHAIN_OBJECT,
        LIMITED_AD_TRACKING, DEVICE_MAKE, DEVICE_MODEL, DO_NOT_TRACK, ADD_ON, MAX_AD_DURATION,
        MIN_AD_DURATION, FORMAT, CONTENT_CAT, IAB_CATEGORY, IAB_CATEGORY_ID, VIDEO_DURATION,
        POD_AD_SLOT, SKIP, PLACEMENT, CONTENT_LENGTH, DURATION, LATITUDE, LONGITUDE, UNKNOWN
    }
}
