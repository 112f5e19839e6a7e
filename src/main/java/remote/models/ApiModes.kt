/*
 * Holds mode, subscription-service and content-label lists plus nested web sources, read by Gson;
 * only contentLabels is a var, so it can be reassigned after parsing.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiModes(

    @field:SerializedName("modes") val modes: List<String>? = null,
    @field:SerializedName("subscription_services") val subscriptionServices: List<String>? = null,
    @field:SerializedName("web_sources") val webSources: ApiWebSources? = null,
    @field:SerializedName("content_labels") var contentLabels: List<String>? = null,
)
