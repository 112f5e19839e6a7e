/*
 * Analytics event recording which favorite was removed, sent under a fixed name with the item name
 * and category as parameters.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class FavoriteRemoved(
    val category: String,
    val itemName: String,
) : CustomEvent {

    override val eventName: String
        get() = "Favorite Removed"

    override val parameters: Map<String, Any>
        get() = mapOf(
            "itemName" to itemName,
            "category" to category
        )
}

typealias FavoriteRemovedEvent = FavoriteRemoved
