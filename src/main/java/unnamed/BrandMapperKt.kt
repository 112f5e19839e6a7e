/*
 * Converts a BrandResponse from the remote layer into the Brand model. Every missing value becomes
 * an empty value through orEmpty, so a Brand never carries nulls.
 */
package unnamed

import remote.models.BrandResponse

/**
 * When the nested brand object is null, every field read from it turns empty. soCloudApiDomain
 * gets a trailing slash only when it is present; otherwise it is empty.
 */
fun BrandResponse.toBrandModel() = Brand(
    domain = domain.orEmpty(),
    soCloudApiDomain = soCloudApiDomain?.withTrailingSlash().orEmpty(),
    amazonAid = brand?.amazonAid.orEmpty(),
    androidChannels = brand?.androidChannels.orEmpty(),
    billingSupportUrl = brand?.billingSupportUrl.orEmpty(),
    defaultChannelAndroid = brand?.defaultChannelAndroid.orEmpty(),
    defaultChannelIos = brand?.defaultChannelIos.orEmpty(),
    defaultFrontpage = brand?.defaultFrontpage.orEmpty(),
    defaultFrontpageAndroid = brand?.defaultFrontpageAndroid.orEmpty(),
    defaultFrontpageIos = brand?.defaultFrontpageIos.orEmpty(),
    fandangoAid = brand?.fandangoAid.orEmpty(),
    favicon = brand?.favicon.orEmpty(),
    googleAnalyticsCode = brand?.googleAnalyticsCode.orEmpty(),
    googleAnalyticsCodeAndroid = brand?.googleAnalyticsCodeAndroid.orEmpty(),
    googleAnalyticsCodeIos = brand?.googleAnalyticsCodeIos.orEmpty(),
    iosChannels = brand?.iosChannels.orEmpty(),
    logo = brand?.logo.orEmpty(),
    logoImageDark = brand?.logoImageDark.orEmpty(),
    primaryColor = brand?.primaryColor.orEmpty(),
    renewAccountUrl = brand?.renewAccountUrl.orEmpty(),
    salePage = brand?.salePage.orEmpty(),
    siteName = brand?.siteName.orEmpty(),
    slug = brand?.slug.orEmpty(),
    supportUrl = brand?.supportUrl.orEmpty(),
    updateAccountUrl = brand?.updateAccountUrl.orEmpty(),
    youtubeApiKey = brand?.youtubeApiKey.orEmpty(),
)
