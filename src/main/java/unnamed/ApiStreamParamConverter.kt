/*
 * Converts stream ad-parameter models from the remote layer into AdParam values. toParam copies
 * each field across, puts a default wherever the remote value is null, and calls toParamKey to
 * translate the key enum. toParamKey is a one-to-one table from ApiStreamParamKey constants to
 * AdParam.AdParamKey constants of matching name, so the two enums have to grow together.
 */
package unnamed

import remote.models.ApiStreamParam
import remote.models.ApiStreamParamKey

/**
 * A null name becomes AdParamKey.UNKNOWN, a null queryParamName becomes an empty string and a null
 * clientFlag becomes false, so the result never has nulls in those three fields. defaultValue is
 * passed through unchanged, null included. For example, a model with only clientFlag = true set
 * yields key UNKNOWN, paramKey "", isExternal true and a null defaultValue.
 */
fun ApiStreamParam.toParam(): AdParam {
    return AdParam(
        key = name?.toParamKey() ?: AdParam.AdParamKey.UNKNOWN,
        paramKey = queryParamName.orEmpty(),
        isExternal = clientFlag ?: false,
        defaultValue = defaultValue
    )
}

/**
 * Every branch returns the AdParamKey of the same name, except MIN_ADD_DURATION, which maps to
 * MIN_AD_DURATION. UNKNOWN is never produced here; it comes only from toParam when the name is
 * null.
 */
fun ApiStreamParamKey.toParamKey(): AdParam.AdParamKey {
    // The when has no else branch, so it must cover every ApiStreamParamKey constant. Adding a
    // constant to that enum stops compilation until a branch is added here, and a new AdParamKey
    // is reachable only once some branch returns it.
    return when (this) {
        ApiStreamParamKey.DEVICE_ID -> AdParam.AdParamKey.DEVICE_ID
        ApiStreamParamKey.WIDTH -> AdParam.AdParamKey.WIDTH
        ApiStreamParamKey.HEIGHT -> AdParam.AdParamKey.HEIGHT
        ApiStreamParamKey.USER_AGENT -> AdParam.AdParamKey.USER_AGENT
        ApiStreamParamKey.APP_VERSION -> AdParam.AdParamKey.APP_VERSION
        ApiStreamParamKey.STORE_URL -> AdParam.AdParamKey.STORE_URL
        ApiStreamParamKey.APP_BUNDLE -> AdParam.AdParamKey.APP_BUNDLE
        ApiStreamParamKey.CONTENT_CONTEXT -> AdParam.AdParamKey.CONTENT_CONTEXT
        ApiStreamParamKey.CONTENT_SERIES -> AdParam.AdParamKey.CONTENT_SERIES
        ApiStreamParamKey.CONTENT_RATING -> AdParam.AdParamKey.CONTENT_RATING
        ApiStreamParamKey.CONTENT_TITLE -> AdParam.AdParamKey.CONTENT_TITLE
        ApiStreamParamKey.CONTENT_EPISODE -> AdParam.AdParamKey.CONTENT_EPISODE
        ApiStreamParamKey.IP_ADDRESS -> AdParam.AdParamKey.IP_ADDRESS
        ApiStreamParamKey.CONTENT_GENRE -> AdParam.AdParamKey.CONTENT_GENRE
        ApiStreamParamKey.CCPA_US_PRIVACY_STRING -> AdParam.AdParamKey.CCPA_US_PRIVACY_STRING
        ApiStreamParamKey.SESSION_ID -> AdParam.AdParamKey.SESSION_ID
        ApiStreamParamKey.CONSENT -> AdParam.AdParamKey.CONSENT
        ApiStreamParamKey.DEVICE_LANGUAGE -> AdParam.AdParamKey.DEVICE_LANGUAGE
        ApiStreamParamKey.CONTENT_NETWORK -> AdParam.AdParamKey.CONTENT_NETWORK
        ApiStreamParamKey.GDPR -> AdParam.AdParamKey.GDPR
        ApiStreamParamKey.ID_FOR_AD_TYPE -> AdParam.AdParamKey.ID_FOR_AD_TYPE
        ApiStreamParamKey.CACHE_BUSTER -> AdParam.AdParamKey.CACHE_BUSTER
        ApiStreamParamKey.CHANNEL_NAME -> AdParam.AdParamKey.CHANNEL_NAME
        ApiStreamParamKey.CHANNEL_RATING -> AdParam.AdParamKey.CHANNEL_RATING
        ApiStreamParamKey.APP_NAME -> AdParam.AdParamKey.APP_NAME
        ApiStreamParamKey.CONTENT_CHANNEL -> AdParam.AdParamKey.CONTENT_CHANNEL
        ApiStreamParamKey.CONTENT_DIST_NAME -> AdParam.AdParamKey.CONTENT_DIST_NAME
        ApiStreamParamKey.CONTENT_LANGUAGE -> AdParam.AdParamKey.CONTENT_LANGUAGE
        ApiStreamParamKey.COPPA -> AdParam.AdParamKey.COPPA
        ApiStreamParamKey.DEVICE_TYPE -> AdParam.AdParamKey.DEVICE_TYPE
        ApiStreamParamKey.DID_TYPE -> AdParam.AdParamKey.DID_TYPE
        ApiStreamParamKey.MAX_AD_POD_DURATION -> AdParam.AdParamKey.MAX_AD_POD_DURATION
        ApiStreamParamKey.RIGHTS_HOLDER -> AdParam.AdParamKey.RIGHTS_HOLDER
        ApiStreamParamKey.SSAI_ENABLED -> AdParam.AdParamKey.SSAI_ENABLED
        ApiStreamParamKey.SSAI_VENDOR -> AdParam.AdParamKey.SSAI_VENDOR
        ApiStreamParamKey.DISTRIBUTOR_ID -> AdParam.AdParamKey.DISTRIBUTOR_ID
        ApiStreamParamKey.OPENRTB_SUPPLYCHAIN_OBJECT -> AdParam.AdParamKey.OPENRTB_SUPPLYCHAIN_OBJECT
        ApiStreamParamKey.LIMITED_AD_TRACKING -> AdParam.AdParamKey.LIMITED_AD_TRACKING
        ApiStreamParamKey.DEVICE_MAKE -> AdParam.AdParamKey.DEVICE_MAKE
        ApiStreamParamKey.DEVICE_MODEL -> AdParam.AdParamKey.DEVICE_MODEL
        ApiStreamParamKey.DO_NOT_TRACK -> AdParam.AdParamKey.DO_NOT_TRACK
        ApiStreamParamKey.ADD_ON -> AdParam.AdParamKey.ADD_ON
        ApiStreamParamKey.MAX_AD_DURATION -> AdParam.AdParamKey.MAX_AD_DURATION
        // This is the one pair whose names differ, so renaming either side must keep this mapping.
        ApiStreamParamKey.MIN_ADD_DURATION -> AdParam.AdParamKey.MIN_AD_DURATION
        ApiStreamParamKey.FORMAT -> AdParam.AdParamKey.FORMAT
        ApiStreamParamKey.CONTENT_CAT -> AdParam.AdParamKey.CONTENT_CAT
        ApiStreamParamKey.IAB_CATEGORY -> AdParam.AdParamKey.IAB_CATEGORY
        ApiStreamParamKey.IAB_CATEGORY_ID -> AdParam.AdParamKey.IAB_CATEGORY_ID
        ApiStreamParamKey.VIDEO_DURATION -> AdParam.AdParamKey.VIDEO_DURATION
        ApiStreamParamKey.POD_AD_SLOT -> AdParam.AdParamKey.POD_AD_SLOT
        ApiStreamParamKey.SKIP -> AdParam.AdParamKey.SKIP
        ApiStreamParamKey.PLACEMENT -> AdParam.AdParamKey.PLACEMENT
        ApiStreamParamKey.CONTENT_LENGTH -> AdParam.AdParamKey.CONTENT_LENGTH
        ApiStreamParamKey.DURATION -> AdParam.AdParamKey.DURATION
        ApiStreamParamKey.LATITUDE -> AdParam.AdParamKey.LATITUDE
        ApiStreamParamKey.LONGITUDE -> AdParam.AdParamKey.LONGITUDE
    }
}
