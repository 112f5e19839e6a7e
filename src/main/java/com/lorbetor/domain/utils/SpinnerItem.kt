/*
 * Contract for items that have a display name and a selected flag.
 */
package com.lorbetor.domain.utils

interface SpinnerItem {
    val name: String
    val isSelected: Boolean
}
