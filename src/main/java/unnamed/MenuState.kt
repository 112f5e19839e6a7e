/*
 * Names whether the menu is collapsed or expanded; it carries no data.
 */
package unnamed

enum class MenuState {
    Collapsed,
    Expanded
}
