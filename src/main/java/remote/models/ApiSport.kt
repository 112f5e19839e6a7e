/*
 * Gson-mapped sport page payload combining display settings, a nested slider, a carousel list with
 * paging URL, and optional subscription and way-to-watch buttons with their labels and targets.
 * Every property is nullable with a null default, so missing keys yield null instead of a failure.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor on the JVM.
 */
data class ApiSport(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("weight")
    val weight: Int? = null,
    @SerializedName("enable_filters")
    val enableFilters: Boolean? = null,
    @SerializedName("page_type")
    val pageType: String? = null,
    @SerializedName("slider")
    val slider: ApiSportSlider? = null,
    @SerializedName("carousels_count")
    val carouselsCount: Int? = null,
    @SerializedName("next_url")
    val nextUrl: String? = null,
    @SerializedName("carousels")
    val carousels: List<ApiSportCarousel>? = null,
    @SerializedName("display_subscriptions_button")
    val displaySubscriptionsButton: Boolean? = null,
    @SerializedName("subscriptions_button_text")
    val subscriptionsButtonText: String? = null,
    @SerializedName("subscriptions_button_url")
    val subscriptionsButtonUrl: String? = null,
    @SerializedName("subscriptions_screen_id")
    val subscriptionsScreenId: String? = null,
    @SerializedName("display_way_to_watch_button")
    val displayWayToWatchButton: Boolean? = null,
    @SerializedName("way_to_watch_button_text")
    val wayToWatchButtonText: String? = null,
    @SerializedName("html_content")
    val htmlContent: String? = null
)
