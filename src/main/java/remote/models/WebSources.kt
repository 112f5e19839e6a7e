/*
 * Groups WebSourceItem entries under four nullable lists, one per JSON key; an absent key leaves
 * its list null, not empty.
 */
package remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebSources(
    @Json(name = "authenticated") val authenticated: List<WebSourceItem>?,
    @Json(name = "ppv") val ppv: List<WebSourceItem>?,
    @Json(name = "free") val free: List<WebSourceItem>?,
    @Json(name = "subscriptions") val subscriptions: List<WebSourceItem>?
)
