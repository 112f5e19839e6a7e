package unnamed

data class NavMenu(
    val icon: String = "",
    val name: String = "",
    val isSelected: Boolean = false,
    val slug: String = "",
    val option: ContentType = ContentType.NONE,
    val type: NavItemType = NavItemType.MENU
){
    companion object {
        /**
         * The search entry; all other fields keep their empty defaults.
         */
        val DEFAULT = NavMenu(
            slug = "search",
            type = NavItemType.SEARCH)
    }
}
