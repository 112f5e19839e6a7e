/*
 * Holds one navigation menu entry, with a default for every field. DEFAULT is a SEARCH-type entry
 * whose slug is "search".
 */
package unnamed

data class NavMenuItem(
    val icon: String = "",
    val name: String = "",
    val isSelected: Boolean = false,
    val slug: String = "",
    val option: MenuOption = MenuOption.NONE,
    val type: NavItemType = NavItemType.MENU
){
    companion object {
        val DEFAULT = NavMenuItem(
            slug = "search",
            type = NavItemType.SEARCH)
    }
}
