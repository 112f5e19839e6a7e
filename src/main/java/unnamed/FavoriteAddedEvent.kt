package unnamed

import com.lorbetor.analytics.base.CustomEvent

/**
 * Sent when the viewer adds a channel, show or movie to the favorites; [category] names the
 * screen it was added from.
 */
data class FavoriteAddedEvent(
    val category: String,
    val itemName: String,
) : CustomEvent {

    override val eventName: String
        get() = "Favorite Added"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "itemName" to itemName,
            "category" to category
        )
}
