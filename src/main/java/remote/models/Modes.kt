/*
 * Moshi model with a generated adapter that lists modes, subscription services, web sources and
 * content labels. Only contentLabels is a var, so it can be reassigned after parsing.
 */
package remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Modes(
  @Json(name = "modes") val modes: List<String>? = null,
  @Json(name = "subscription_services") val subscriptionServices: List<String>? = null,
  @Json(name = "web_sources") val webSources: WebSources? = null,
  @Json(name = "content_labels") var contentLabels: List<String>? = null
)
