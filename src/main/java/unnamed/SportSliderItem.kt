/*
 * A data holder for one sport slider entry; every property has a default (zero, empty strings,
 * SPORT, GameDetail.empty()), so it can be built with no arguments.
 */
package unnamed

data class SportSliderItem(
    val id: Int = 0,
    val title: String = "",
    val description: String = "",
    val name: String = "",
    val slug: String = "",
    val buttonText: String = "",
    val url: String = "",
    val type: ContentType4 = ContentType4.SPORT,
    val posterImage: String = "",
    val metadata: GameDetail = GameDetail.empty(),
)
