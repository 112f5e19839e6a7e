/*
 * Holds one named sports carousel parsed by Gson, with its link and its list of slider entries.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * If the items key is absent, the list stays null rather than empty.
 */
data class ApiSportSlider(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("view_more_link")
    val viewMoreLink: String? = null,

    @SerializedName("items")
    val items: List<ApiSportSliderItem>? = null,
)
