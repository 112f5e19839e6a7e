/*
 * Lists a fixed set of request parameter keys as enum constants, each tied by Gson's
 * @SerializedName to the snake_case string used in JSON. Gson writes and reads each constant by
 * that string rather than by its Kotlin name, so callers get type-checked keys while the payload
 * keeps the server's spelling.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Silences warnings for constants that no code here names directly; it does not change what Gson
 * serializes.
 */
@Suppress("unused")
enum class ApiStreamParamKey {
    /**
     * When Gson reads a string that matches none of these serialized names, it yields null for the
     * enum value instead of throwing, so readers must handle a missing key.
     */
    @SerializedName("device_id") DEVICE_ID,
    @SerializedName("ip_address") IP_ADDRESS,
    @SerializedName("width") WIDTH,
    @SerializedName("height") HEIGHT,
    @SerializedName("user_agent") USER_AGENT,
    @SerializedName("app_version") APP_VERSION,
    @SerializedName("store_url") STORE_URL,
    @SerializedName("app_bundle") APP_BUNDLE,
    @SerializedName("content_context") CONTENT_CONTEXT,
    @SerializedName("content_series") CONTENT_SERIES,
    @SerializedName("content_genre") CONTENT_GENRE,
    @SerializedName("content_rating") CONTENT_RATING,
    @SerializedName("content_title") CONTENT_TITLE,
    @SerializedName("content_episode") CONTENT_EPISODE,
    @SerializedName("ccpa_us_privacy_string") CCPA_US_PRIVACY_STRING,
    @SerializedName("session_id") SESSION_ID,
    @SerializedName("consent") CONSENT,
    @SerializedName("device_language") DEVICE_LANGUAGE,
    @SerializedName("content_network") CONTENT_NETWORK,
    @SerializedName("gdpr") GDPR,
    @SerializedName("id_for_ad_type") ID_FOR_AD_TYPE,
    @SerializedName("cache_buster") CACHE_BUSTER,
    @SerializedName("channel_name") CHANNEL_NAME,
    @SerializedName("channel_rating") CHANNEL_RATING,
    @SerializedName("app_name") APP_NAME,
    @SerializedName("content_channel") CONTENT_CHANNEL,
    @SerializedName("content_dist_name") CONTENT_DIST_NAME,
    @SerializedName("content_language") CONTENT_LANGUAGE,
    @SerializedName("coppa") COPPA,
    @SerializedName("device_type") DEVICE_TYPE,
    @SerializedName("did_type") DID_TYPE,
    @SerializedName("max_ad_pod_duration") MAX_AD_POD_DURATION,
    @SerializedName("rights_holder") RIGHTS_HOLDER,
    @SerializedName("ssai_enabled") SSAI_ENABLED,
    @SerializedName("ssai_vendor") SSAI_VENDOR,
    @SerializedName("distributor_id") DISTRIBUTOR_ID,
    @SerializedName("openrtb_supplychain_object") OPENRTB_SUPPLYCHAIN_OBJECT,
    @SerializedName("limited_ad_tracking") LIMITED_AD_TRACKING,
    @SerializedName("device_make") DEVICE_MAKE,
    @SerializedName("device_model") DEVICE_MODEL,
    @SerializedName("do_not_track") DO_NOT_TRACK,
    @SerializedName("add_on") ADD_ON,
    @SerializedName("max_ad_duration") MAX_AD_DURATION,
    /**
     * Constant and JSON spellings differ here: code uses MIN_ADD_DURATION, but Gson writes and
     * expects min_ad_duration, so renaming the constant alone leaves the JSON unchanged.
     */
    @SerializedName("min_ad_duration") MIN_ADD_DURATION,
    @SerializedName("format") FORMAT,
    @SerializedName("content_cat") CONTENT_CAT,
    @SerializedName("iab_category") IAB_CATEGORY,
    @SerializedName("iab_category_id") IAB_CATEGORY_ID,
    @SerializedName("pod_ad_slot") POD_AD_SLOT,
    @SerializedName("video_duration") VIDEO_DURATION,
    @SerializedName("content_length") CONTENT_LENGTH,
    @SerializedName("placement") PLACEMENT,
    @SerializedName("skip") SKIP,
    @SerializedName("duration") DURATION,
    @SerializedName("latitude") LATITUDE,
    /**
     * Reordering or appending constants shifts their ordinals but not the JSON, since Gson matches
     * on the serialized names alone.
     */
    @SerializedName("longitude") LONGITUDE,
}
