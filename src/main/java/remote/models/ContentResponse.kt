/*
 * Moshi-codegen model of one page of catalogue results, giving a total count, next and previous
 * strings, and the page's content items.
 */
package remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentResponse(
    @Json(name = "count") val count: Int?,
    @Json(name = "next") val next: String?,
    @Json(name = "previous") val previous: String?,
    @Json(name = "results") val results: List<ContentItem>?,
)
