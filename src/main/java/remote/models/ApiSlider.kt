/*
 * Holds one named slider from the JSON payload with its list of items; every field is nullable and
 * defaults to null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSlider(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("view_more_link")
    val viewMoreLink: String? = null,
    @SerializedName("items")
    val items: List<ApiSliderItem>? = null
)
