/*
 * Maps nullable remote ad models into non-null domain models by substituting a fixed default for
 * each missing field. toAdModel sends its nested type and additional data through the other two
 * mappers, and uses AdType.NONE or AdditionalDataModel's default when those are absent.
 */
package unnamed

import remote.models.ApiAdditionalData
import remote.models.ApiAds
import remote.models.ApiAdsType

/**
 * Arguments are positional, so their order must match AdItem's constructor: a missing string
 * becomes "", active becomes false and displayRate becomes 0.
 */
fun ApiAds.toAdModel(): AdItem = AdItem(
    active?:false,
    content?:"",
    created?:"",
    displayRate?:0,
    image?:"",
    link?:"",
    objectSlug?:"",
    type?.toAdType()?:AdType.NONE,
    title?:"",
    label?:"",
    updated?:"",
    video?:"",
    additionalData?.toAdditionalData()?:AdditionalDataModel.Companion.getDefault()
)

fun ApiAdditionalData.toAdditionalData(): AdditionalDataModel = AdditionalDataModel(
    addon = addon?:"",
    channelPackage = channelPackage?:""
)
/**
 * There is no else branch, so every ApiAdsType constant needs a case here to compile; NONE only
 * ever comes from a null type in toAdModel.
 */
fun ApiAdsType.toAdType(): AdType = when(this) {
    ApiAdsType.MOVIES -> AdType.MOVIES
    ApiAdsType.SHOWS -> AdType.SHOWS
    ApiAdsType.VOD_MOVIES -> AdType.VOD_MOVIES
    ApiAdsType.VOD_SHOWS -> AdType.VOD_SHOWS
    ApiAdsType.LINKS -> AdType.LINKS
    ApiAdsType.TV_NETWORK -> AdType.TV_NETWORK
    ApiAdsType.VIDEO -> AdType.VIDEO
    ApiAdsType.API_MOVIES -> AdType.API_MOVIES
    ApiAdsType.CHANNELS -> AdType.CHANNELS
    ApiAdsType.FRONT_PAGE -> AdType.FRONT_PAGE
}
