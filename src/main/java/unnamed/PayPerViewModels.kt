/*
 * Models the pay-per-view page as serializable data classes. A page holds its carousels, each
 * carousel holds its titles and the parameters that choose and order them, and those parameters
 * hold the filters. Every field has a default, so each class can be built empty. ContentGroup,
 * DomainPlayParams and ContentFilters each share one empty instance through empty().
 */
package unnamed

import java.io.Serializable

/** A pay-per-view page: its slider, its carousels and the paging and button settings. */
data class DomainContent(
    val carousels: List<ContentGroup> = emptyList(),
    val carouselsCount: Int = 0,
    val displaySubscriptionsButton: Boolean = false,
    val displayWayToWatchButton: Boolean = false,
    val enableFilters: Boolean = false,
    val htmlContent: String = "",
    val name: String = "",
    val nextPage: Int = 0,
    val nextUrl: String = "",
    val slider: DomainSlider = DomainSlider.empty(),
    val slug: String = "",
    val subscriptionsButtonText: String = "",
    val subscriptionsButtonUrl: String = "",
    val subscriptionsScreenId: String = "",
    val wayToWatchButtonText: String = "",
    val weight: Int = 0,
) : Serializable

/** One carousel of a pay-per-view page. */
data class ContentGroup(
    val count: Int = 0,
    val hasVod: Boolean = false,
    val id: Int = 0,
    val isSmartCarousel: Boolean = false,
    val items: List<ContentItem2> = emptyList(),
    val kind: String = "",
    val name: String = "",
    val orderBy: List<String> = emptyList(),
    val params: DomainPlayParams = DomainPlayParams.empty(),
    val slug: String = "",
    val title: String = "",
    val viewMoreLink: String = "",
    val weight: Int = 0,
) : Serializable {
    /**
     * empty() returns the same instance on every call. Data-class equality still makes any
     * all-default ContentGroup equal to it.
     */
    companion object {
        private val EMPTY = ContentGroup()
        fun empty(): ContentGroup = EMPTY
    }
}

/** A title of a pay-per-view carousel. */
data class ContentItem2(
    val bgImage: String = "",
    val description: String = "",
    val id: Int = 0,
    val image: String = "",
    val imdbRating: Double = 0.0,
    val isFree: Boolean = false,
    val isTrending: Boolean = false,
    val modes: ContentCredits = ContentCredits.DEFAULT,
    val name: String = "",
    val popularity: Int = 0,
    val rating: String = "",
    val ratingName: String = "",
    val releaseYear: Int = 0,
    val runtime: Int = 0,
    val slug: String = "",
    val subscribedUserOnly: Boolean = false,
    val trendingWeight: Int = 0,
    val type: String = "",
    val url: String = "",
    val weight: Int = 0,
) : Serializable {
    /**
     * imagePath is another name for image.
     */
    val imagePath: String
        get() = image

    /**
     * Only the exact strings vod_show and vod_movie count. For example, VOD_MOVIE or live gives
     * false.
     */
    val isVod: Boolean
        get() = type == "vod_show" || type == "vod_movie"

    /** How the title can be watched, with its web sources. */
    val details: ModesInfo
        get() = modes
}

/** How a carousel's titles are chosen and ordered. */
data class DomainPlayParams(
    val filterByContent: List<String> = emptyList(),
    val filterByNetworkSources: List<Any> = emptyList(),
    val filters: ContentFilters = ContentFilters.empty(),
    val orderBy: List<String> = emptyList(),
    val subscriptionsBasedWeight: Boolean = false,
    val weight: Int = 0,
    val weightIfNoSubscriptions: Int = 0,
    val weightIfSubscriptions: Int = 0,
) : Serializable {
    /**
     * Like ContentGroup, it hands out one shared all-default instance.
     */
    companion object {
        private val EMPTY = DomainPlayParams()
        fun empty(): DomainPlayParams = EMPTY
    }
}

/**
 * The filter values stay as the strings they came in; releaseYearGte is not parsed into a number
 * here.
 */
data class ContentFilters(
    val genresSlug: String = "",
    val isPpvOnly: Boolean = false,
    val releaseYearGte: String = "",
) : Serializable {
    /**
     * Shared all-default instance returned by empty().
     */
    companion object {
        private val EMPTY = ContentFilters()
        fun empty(): ContentFilters = EMPTY
    }
}
