/*
 * Builds a VAST ad request URL by appending one query parameter per configured AdParam to a base
 * URL. Callers set context objects and the parameter list with the chaining with* methods and
 * setParams, then call buildUrl, which reads whatever state is set at that moment. Any context
 * that is not supplied stays at its EMPTY default. For each param, toPair picks a value from the
 * device info provider, a context object, a fixed constant or the param's own value, and drops the
 * param only when no value results.
 */
package unnamed

import androidx.core.net.toUri
import com.lorbetor.domain.provider.DeviceInfoProvider
import unnamed.AdParam.AdParamKey

class VastUrlBuilder(private val deviceInfoProvider: DeviceInfoProvider) {

    /**
     * Params are kept in the order they become query parameters, and setParams replaces the whole
     * list rather than adding to it.
     */
    private val params = mutableListOf<AdParam>()

    /**
     * The context fields are non-null and start at EMPTY, so buildUrl still runs when the matching
     * with* call is skipped.
     */
    private var userAddon: UserAddon = UserAddon.EMPTY
    private var epg: EpgProgram = EpgProgram.EMPTY
    private var channel: Channel = Channel.EMPTY
    private var profile: UserProfile = UserProfile.EMPTY
    private var contentDetail: ContentDetail = ContentDetail.EMPTY
    private var episode: Episode = Episode.EMPTY
    private var categoryMetadata: CategoryMetadata = CategoryMetadata.EMPTY

    /**
     * Each with* method returns the same builder so calls can be chained, and the last value set
     * wins.
     */
    fun withUserAddon(userAddon: UserAddon): VastUrlBuilder {
        this.userAddon = userAddon
        return this
    }

    fun withEpg(epg: EpgProgram): VastUrlBuilder {
        this.epg = epg
        return this
    }

    fun withChannel(channel: Channel): VastUrlBuilder {
        this.channel = channel
        return this
    }

    fun withProfile(profile: UserProfile): VastUrlBuilder {
        this.profile = profile
        return this
    }

    fun withContentDetail(contentDetail: ContentDetail): VastUrlBuilder {
        this.contentDetail = contentDetail
        return this
    }

    fun withEpisode(episode: Episode): VastUrlBuilder {
        this.episode = episode
        return this
    }

    fun withCategoryMetadata(categoryMetadata: CategoryMetadata): VastUrlBuilder {
        this.categoryMetadata = categoryMetadata
        return this
    }

    fun setParams(params: List<AdParam>): VastUrlBuilder {
        this.params.clear()
        this.params.addAll(params)
        return this
    }

    /**
     * Params are appended in list order, appendQueryParameter encodes both key and value, and a
     * key listed twice appears twice in the URL.
     */
    fun buildUrl(
        url: String
    ): String {
        val vastUrl = url.toUri()
            .buildUpon()
        params.mapNotNull {
            it.toPair()
        }.filter {
                it.second != null
        }.forEach { (key, value) ->
            vastUrl.appendQueryParameter(key, value ?: "")
        }

        return vastUrl.build().toString()
    }

    private fun AdParam.toPair(): Pair<String, String?>? {
        // Each branch maps the param's key to a value, and a null result falls back to the param's
        // own value() below.
        val value = when (key()) {
            AdParamKey.GDPR -> "0"
            AdParamKey.DID_TYPE -> value()
            // An age of -1 or an age of 13 and over gives "0", while an age of 10, for example,
            // gives "1".
            AdParamKey.COPPA -> if (profile.userAge == -1 || profile.userAge >= 13) "0" else "1"
            AdParamKey.CONTENT_LANGUAGE -> deviceInfoProvider.deviceLanguage()
            // Joins a random permutation of the digits 1 to 9, such as "472913856", so each build
            // gives a new nine-digit string.
            AdParamKey.CACHE_BUSTER -> (1..9).shuffled().joinToString("")
            AdParamKey.DEVICE_ID -> deviceInfoProvider.deviceId
            AdParamKey.APP_BUNDLE -> deviceInfoProvider.appBundle
            AdParamKey.APP_VERSION -> deviceInfoProvider.appVersion
            AdParamKey.APP_NAME -> deviceInfoProvider.appName()
            AdParamKey.DEVICE_MAKE -> deviceInfoProvider.deviceMake
            AdParamKey.DEVICE_MODEL -> deviceInfoProvider.deviceModel
            AdParamKey.USER_AGENT -> deviceInfoProvider.userAgent
            AdParamKey.DEVICE_LANGUAGE -> deviceInfoProvider.deviceLanguage()
            AdParamKey.IP_ADDRESS -> deviceInfoProvider.localIpAddress
            AdParamKey.CHANNEL_NAME -> channel.name
            AdParamKey.CONTENT_SERIES -> contentDetail.name.ifEmpty { epg.title() }
            AdParamKey.CONTENT_CHANNEL -> channel.name
            AdParamKey.POD_AD_SLOT -> value() ?: ""
            AdParamKey.VIDEO_DURATION -> epg.duration.toString()
                .ifEmpty { episode.duration.toString() }

            AdParamKey.LIMITED_AD_TRACKING -> value()
            AdParamKey.DO_NOT_TRACK -> if (deviceInfoProvider.isLimitAdTrackingEnabled) "1" else "0"
            // These defaults of 120, 6 and "vast" apply only when the param carries no value of
            // its own.
            AdParamKey.MAX_AD_DURATION -> value() ?: "120"
            AdParamKey.MIN_AD_DURATION -> value() ?: "6"
            AdParamKey.FORMAT -> value() ?: "vast"
            // Genre names are joined with no separator, so Drama and News give "DramaNews", and
            // content detail genres are used only when the channel's join is empty.
            AdParamKey.CONTENT_GENRE -> {
                channel.genres.joinToString("") { it.name }.ifEmpty {
                    contentDetail.genres.joinToString("") { it.name }
                }
            }

            AdParamKey.CONTENT_TITLE -> contentDetail.name.ifEmpty { epg.title() }
            // Episode number 0 gives an empty string, which is non-null, so the parameter is still
            // sent with an empty value.
            AdParamKey.CONTENT_EPISODE -> if (episode.number == 0) "" else episode.number.toString()
            AdParamKey.CONTENT_RATING -> channel.rating.ifEmpty { contentDetail.rating }
            AdParamKey.WIDTH -> deviceInfoProvider.width.toString()
            AdParamKey.HEIGHT -> deviceInfoProvider.height.toString()
            AdParamKey.CONTENT_CAT -> value()
            AdParamKey.IAB_CATEGORY -> categoryMetadata.category
            AdParamKey.IAB_CATEGORY_ID -> value()
            AdParamKey.CCPA_US_PRIVACY_STRING -> value()
            // When isFos is true the value is always "afai"; otherwise the param's own value is
            // used.
            AdParamKey.ID_FOR_AD_TYPE -> if (deviceInfoProvider.isFos) "afai" else value()
            AdParamKey.CONTENT_NETWORK -> value()
            AdParamKey.SESSION_ID -> value()
            AdParamKey.CONTENT_DIST_NAME -> value()
            AdParamKey.DISTRIBUTOR_ID -> profile.distributorId
            AdParamKey.CONSENT -> value()
            AdParamKey.OPENRTB_SUPPLYCHAIN_OBJECT -> value()
            AdParamKey.RIGHTS_HOLDER -> value()
            AdParamKey.MAX_AD_POD_DURATION -> value()
            AdParamKey.CHANNEL_RATING -> channel.rating.ifEmpty { contentDetail.rating }
            // The addon value is sent only when the channel's categorySlug equals the addon's
            // slug, and otherwise the parameter is sent empty.
            AdParamKey.ADD_ON -> {
                if (channel.categorySlug == userAddon.slug()) {
                    userAddon.value()
                } else {
                    ""
                }
            }
            AdParamKey.UNKNOWN -> value()
            AdParamKey.CONTENT_CONTEXT -> channel.genres.joinToString("") { it.name }
            AdParamKey.SKIP -> value()
            AdParamKey.DEVICE_TYPE -> deviceInfoProvider.deviceModel
            AdParamKey.SSAI_ENABLED -> value()
            AdParamKey.SSAI_VENDOR -> ""
            AdParamKey.STORE_URL -> value() ?: ""
            AdParamKey.DURATION -> value()
            AdParamKey.LATITUDE -> value()
            AdParamKey.LONGITUDE -> value()
            // This key always sends "1", whatever the param's own value is.
            AdParamKey.PLACEMENT -> "1"
            AdParamKey.CONTENT_LENGTH -> value()
        }

        // Falls back to the param's own value; the param is dropped when neither is set
        return if (value == null && value() == null) null else paramName() to (value ?: value())
    }
}
