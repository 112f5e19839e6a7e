/*
 * Holds one carousel as Gson reads it from JSON, with every field nullable and null when its key
 * is absent, and turns it into a ContentGroup; each item is converted by its own toPpvItem and
 * params by toPpvParams.
 */
package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.ContentGroup
import unnamed.DomainPlayParams

data class ApiPpvCarousel(
    @SerializedName("count")
    val count: Int? = null,
    @SerializedName("has_vod")
    val hasVod: Boolean? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("is_smart_carousel")
    val isSmartCarousel: Boolean? = null,
    @SerializedName("items")
    val items: List<ApiPpvItem>? = null,
    @SerializedName("kind")
    val kind: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("order_by")
    val orderBy: List<String>? = null,
    @SerializedName("params")
    val params: ApiPpvParams? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("view_more_link")
    val viewMoreLink: String? = null,
    @SerializedName("weight")
    val weight: Int? = null
) {
    /**
     * Every missing value becomes a fixed default (0 for numbers, false for flags, an empty string
     * for text, an empty list, DomainPlayParams.empty() for params), so even an empty JSON object
     * yields a ContentGroup.
     */
    fun toDomainCarousel(): ContentGroup {
        // filterNotNull drops null entries that Gson can put in a list despite the non-null
        // element type; for items [A, null, B] only A and B are converted, in that order.
        return ContentGroup(
            count = this.count ?: 0,
            hasVod = this.hasVod ?: false,
            id = this.id ?: 0,
            isSmartCarousel = this.isSmartCarousel ?: false,
            items = this.items?.filterNotNull()?.map { it.toPpvItem() } ?: listOf(),
            kind = this.kind ?: "",
            name = this.name ?: "",
            orderBy = this.orderBy?.filterNotNull() ?: listOf(),
            params = this.params?.toPpvParams() ?: DomainPlayParams.empty(),
            slug = this.slug ?: "",
            title = this.title ?: "",
            viewMoreLink = this.viewMoreLink ?: "",
            weight = this.weight ?: 0
        )
    }
}
