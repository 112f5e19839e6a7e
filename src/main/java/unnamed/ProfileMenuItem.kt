/*
 * Describes one profile menu entry: label resource, value, selection flag and type.
 */
package unnamed

import androidx.annotation.StringRes

data class ProfileMenuItem(
    @StringRes val name: Int = 0,
    val value: String = "",
    val isSelected: Boolean = false,
    val type: ProfileMenuItemType,
)
