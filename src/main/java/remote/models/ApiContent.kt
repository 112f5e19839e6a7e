package remote.models

import com.google.gson.annotations.SerializedName

/**
 * A front page of movies or shows: its slider and its carousels; next is the URL of the next page, null on the last.
 */
data class ApiContent(
    @SerializedName("slider") val slider: List<ApiSlider>? = null,
    @SerializedName("carousels") val carousels: List<ApiCarousel>? = null,
    @SerializedName("next") val next: String? = null,
)
