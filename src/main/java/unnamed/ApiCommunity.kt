/*
 * Holds an optional location, offer and partner list, each defaulting to null when absent.
 */
package unnamed

import remote.models.ApiLocation
import remote.models.ApiOffer
import remote.models.ApiPartners

data class ApiCommunity(
    public var location: ApiLocation? = null,
    public var offer: ApiOffer? = null,
    public var partners: List<ApiPartners>? = null,
)
