/*
 * Models one entry of a sports slider as read by Gson. Its metadata field nests a full
 * ApiSportItem that carries the game data behind the entry.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * The poster_image property keeps its JSON spelling in Kotlin, while the other multiword keys map
 * to camelCase names.
 */
data class ApiSportSliderItem(
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("slug")
    val slug: String? = null,

    @SerializedName("button_text")
    val buttonText: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("type")
    val type: ApiSliderItemType? = null,

    @SerializedName("poster_image")
    val poster_image: String? = null,

    @SerializedName("metadata")
    val metadata: ApiSportItem? = null,
)
