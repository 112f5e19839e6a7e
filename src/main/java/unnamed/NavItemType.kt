package unnamed

/**
 * Kind of a left-menu entry: a server menu item, the profile, the search entry or the brand logo.
 */
enum class NavItemType {
    MENU,
    PROFILE,
    SEARCH,
    LOGO
}
