/*
 * Describes one carousel read from JSON by Gson, with its entries nested as ApiCarouselItem
 * objects.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * items is null rather than empty when the key is missing.
 */
data class ApiCarousel(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("view_more_link")
    val viewMoreLinkString: String? = null,

    @SerializedName("items")
    val items: List<ApiCarouselItem>? = null
)
