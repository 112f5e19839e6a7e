/*
 * Serializable model of a slider entry.
 */
package unnamed

import java.io.Serializable

/**
 * Every field has a default except sliderItemType; metadata defaults to an empty
 * SliderItemMetadata rather than null.
 */
data class SliderItem(
    val id: Int = 0,
    val name: String = "",
    val title: String = "",
    val description: String = "",
    val logo: String = "",
    val slug: String = "",
    val image: String = "",
    val posterImage: String = "",
    val metadata: SliderItemMetadata? = SliderItemMetadata(emptyList(), "", "", 0),
    val type: String = "",
    val buttonText: String = "",
    val url: String = "",
    val sliderItemType: ContentType
) : Serializable
