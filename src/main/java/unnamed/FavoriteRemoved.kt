package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class FavoriteRemoved(
    val category: String,
    val itemName: String,
) : CustomEvent {

    override fun getEventName(): String = "Favorite Removed"
    /**
     * The keys match the property names, and both values are sent as given.
     */
    override fun getParameters(): Map<String, Any> = mapOf(
        "itemName" to itemName,
        "category" to category
    )
}
