/*
 * Converts nullable API community models into domain models with no nulls, replacing each missing
 * value with 0, an empty string, an empty list or a fallback object.
 */
package unnamed

import remote.models.ApiLocation
import remote.models.ApiOffer
import remote.models.ApiPartners

/**
 * A null location or offer becomes LocationInfo.empty or Offer.getDefault(), and a null partners
 * list becomes an empty list; each partner is converted in order.
 */
fun ApiCommunity.toProfileSnapshot(): Community = Community(
    location = location?.toLocationInfo() ?: LocationInfo.empty,
    offer = offer?.toOfferInfo() ?: Offer.getDefault(),
    partners = partners?.map { it.toPartnerInfo() } ?: emptyList()
)

fun ApiLocation.toLocationInfo() = LocationInfo(
    id = id ?: 0,
    slug = slug ?: "",
    image = image ?: "",
    title = title ?: "",
    description = description ?: "",
    imageTitle = imageTitle ?: ""
)

fun ApiOffer.toOfferInfo() = Offer(
    id = id ?: 0,
    slug = slug ?: "",
    image = image ?: "",
    websiteUrl = websiteUrl ?: "",
    text = text ?: ""
)

fun ApiPartners.toPartnerInfo() = Partners(
    id = id ?: 0,
    name = name ?: "",
    slug = slug ?: "",
    image = image ?: "",
    websiteUrl = websiteUrl ?: ""
)
