package remote.models

import com.google.gson.annotations.SerializedName
import unnamed.DomainContent
import unnamed.DomainSlider
import unnamed.toDomainSlider

/**
 * nextPage is read from JSON as a string, unlike weight and carouselsCount, and becomes a number
 * only during conversion.
 */
data class ApiPpvContent(
    @SerializedName("carousels")
    val carousels: List<ApiPpvCarousel>? = null,
    @SerializedName("carousels_count")
    val carouselsCount: Int? = null,
    @SerializedName("display_subscriptions_button")
    val displaySubscriptionsButton: Boolean? = null,
    @SerializedName("display_way_to_watch_button")
    val displayWayToWatchButton: Boolean? = null,
    @SerializedName("enable_filters")
    val enableFilters: Boolean? = null,
    @SerializedName("html_content")
    val htmlContent: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slider")
    val slider: ApiSlider? = null,
    @SerializedName("next_page")
    val nextPage: String? = null,
    @SerializedName("next_url")
    val nextUrl: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("subscriptions_button_text")
    val subscriptionsButtonText: String? = null,
    @SerializedName("subscriptions_button_url")
    val subscriptionsButtonUrl: String? = null,
    @SerializedName("subscriptions_screen_id")
    val subscriptionsScreenId: String? = null,
    @SerializedName("way_to_watch_button_text")
    val wayToWatchButtonText: String? = null,
    @SerializedName("weight")
    val weight: Int? = null
) {
    fun toDomainContent(): DomainContent {
        // nextPage is parsed with toIntOrNull, so "3" gives 3 while null or a non-numeric value
        // such as "abc" gives 0. Null carousel entries are dropped before conversion, and a
        // missing slider becomes DomainSlider.empty().
        return DomainContent(
            carousels = this.carousels?.filterNotNull()?.map { it.toDomainCarousel() } ?: listOf(),
            carouselsCount = this.carouselsCount ?: 0,
            displaySubscriptionsButton = this.displaySubscriptionsButton ?: false,
            displayWayToWatchButton = this.displayWayToWatchButton ?: false,
            enableFilters = this.enableFilters ?: false,
            htmlContent = this.htmlContent ?: "",
            name = this.name ?: "",
            nextPage = this.nextPage?.toIntOrNull() ?: 0,
            nextUrl = this.nextUrl ?: "",
            slider = this.slider?.toDomainSlider() ?: DomainSlider.empty(),
            slug = this.slug ?: "",
            subscriptionsButtonText = this.subscriptionsButtonText ?: "",
            subscriptionsButtonUrl = this.subscriptionsButtonUrl ?: "",
            subscriptionsScreenId = this.subscriptionsScreenId ?: "",
            wayToWatchButtonText = this.wayToWatchButtonText ?: "",
            weight = this.weight ?: 0
        )
    }
}
