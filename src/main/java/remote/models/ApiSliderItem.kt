/*
 * Holds one entry of an ApiSlider items list as Gson parses it. Every field is nullable, so a key
 * that is absent stays null, and metadata and type are nested objects parsed into their own
 * models.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * This class has no mapping to a domain model, so code that reads it gets the raw nullable values
 * and must handle each null itself.
 */
data class ApiSliderItem(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("slug")
    val slug: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("poster_image")
    private val posterImage: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("metadata")
    val metadata: ApiSliderItemMetadata? = null,
    @SerializedName("type")
    val type: ApiSliderItemType? = null
)
