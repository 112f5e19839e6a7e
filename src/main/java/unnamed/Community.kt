package unnamed

import java.io.Serializable

/** The community page: the user's location, the offer shown there and the partners. */
data class Community(
    val location: LocationInfo = LocationInfo.empty,
    val offer: Offer = Offer.getDefault(),
    val partners: List<Partners> = emptyList(),
) : Serializable

data class LocationInfo(
    val id: Int = 0,
    val slug: String = "",
    val image: String = "",
    val title: String = "",
    val description: String = "",
    val imageTitle: String = "",
) : Serializable {
    companion object {
        val empty: LocationInfo = LocationInfo()
    }
}
