package unnamed

import remote.models.ApiChannelStream
import remote.models.ApiNetworkDetailResponse
import remote.models.ApiWebSourceDeeplinks
import remote.models.ApiWebSourceItem

/** Where a title can be watched on the web, by kind; pay-per-view sources are the paid ones. */
fun ApiWebSourceDeeplinks.toDomain(): WebSourceDeeplinks = WebSourceDeeplinks(
    free = free.orEmpty().map { it.toDeepLink() },
    paid = ppv.orEmpty().map { it.toDeepLink() },
    subscription = subscriptions.orEmpty().map { it.toDeepLink() },
    authenticated = authenticated.orEmpty().map { it.toDeepLink() },
)

/** A source with a deep link opens in its app; one with only a URL opens on the web. */
fun ApiWebSourceItem.toDeepLink(): WebSourceDeepLink = WebSourceDeepLink(
    id = id ?: 0,
    url = url.orEmpty(),
    link = deepLink.orEmpty(),
    source = DeeplinkInfo(id = id ?: 0, key = slug.orEmpty(), name = name.orEmpty(), image = image.orEmpty()),
    appName = name.orEmpty(),
    type = when {
        !deepLink.isNullOrEmpty() -> DeepLinkType.APP
        !url.isNullOrEmpty() -> DeepLinkType.WEB
        else -> DeepLinkType.NONE
    },
)

fun ApiChannelStream.toDomain(): Stream = toDomainStream()

fun ApiNetworkDetailResponse.toDomain(): NetworkDetail = NetworkDetail(
    image = image.orEmpty(),
    country = country.orEmpty(),
    description = description.orEmpty(),
    name = name.orEmpty(),
    url = url.orEmpty(),
    slug = slug.orEmpty(),
)
