/*
 * Immutable model of one left-menu entry. It holds display, link and access-flag fields, and its
 * child entries have the same type, so menus form a tree.
 */
package unnamed

data class LeftMenu(
    val id: Int,
    val name: String,
    val liveCableChannels: Boolean,
    val vodSubscription: Boolean,
    val icon: String,
    val inactiveIcon: String,
    val displayMode: String,
    val url: String,
    val pk: String,
    val mode: String,
    val appMode: String,
    val subscribedUserOnly: Boolean,
    val hideForFree: Boolean,
    val type: String,
    val slug: String,
    val childs: List<LeftMenu>,
)
