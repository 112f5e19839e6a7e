/*
 * Holds carousel parameters read by Gson. The nested filters object is parsed through
 * ApiSportCarouselFilters, and a missing list stays null rather than becoming empty, so callers
 * must check both cases.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSportCarouselParams(
    @SerializedName("filters") val filters: ApiSportCarouselFilters? = null,
    @SerializedName("filter_by_content") val filterByContent: List<String>? = null,
    @SerializedName("limited_by_service") val limitedByService: Boolean? = null,
    @SerializedName("filter_by_network_sources") val filterByNetworkSources: List<String>? = null,
    @SerializedName("subscriptions_based_weight") val subscriptionsBasedWeight: Boolean? = null,
    @SerializedName("weight") val weight: Int? = null,
    @SerializedName("weight_if_subscriptions") val weightIfSubscriptions: Int? = null,
    @SerializedName("weight_if_no_subscriptions") val weightIfNoSubscriptions: Int? = null,
    @SerializedName("order_by") val orderBy: List<String>? = null,
)
