/*
 * Decodes a parameters object from JSON and maps it into DomainPlayParams, handing the nested
 * filters object to ApiPpvFilters.toPpvFilters.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.ContentFilters
import unnamed.DomainPlayParams

data class ApiPpvParams(
    @SerializedName("filter_by_content") private val filterByContent: List<String?>? = null,
    @SerializedName("filter_by_network_sources") private val filterByNetworkSources: List<Any?>? = null,
    @SerializedName("filters") private val filters: ApiPpvFilters? = null,
    @SerializedName("order_by") private val orderBy: List<String?>? = null,
    @SerializedName("subscriptions_based_weight") private val subscriptionsBasedWeight: Boolean? = null,
    @SerializedName("weight") private val weight: Int? = null,
    @SerializedName("weight_if_no_subscriptions") private val weightIfNoSubscriptions: Int? = null,
    @SerializedName("weight_if_subscriptions") private val weightIfSubscriptions: Int? = null
) {
    /**
     * A missing list becomes empty and null entries are dropped, so ["a", null] gives ["a"].
     * filterByNetworkSources keeps its elements as Any, so their types pass through unchecked.
     * Missing numbers become 0, a missing flag becomes false, and missing filters become
     * ContentFilters.empty().
     */
    fun toPpvParams() = DomainPlayParams(
        filterByContent = filterByContent?.filterNotNull() ?: emptyList(),
        filterByNetworkSources = filterByNetworkSources?.filterNotNull() ?: emptyList(),
        filters = filters?.toPpvFilters() ?: ContentFilters.empty(),
        orderBy = orderBy?.filterNotNull() ?: emptyList(),
        subscriptionsBasedWeight = subscriptionsBasedWeight ?: false,
        weight = weight ?: 0,
        weightIfNoSubscriptions = weightIfNoSubscriptions ?: 0,
        weightIfSubscriptions = weightIfSubscriptions ?: 0
    )
}
