/*
 * Models button content as an icon resource with optional text, or text alone; both expose text.
 */
package com.lorbetor.uiLogic.ui.theme.components

import androidx.annotation.DrawableRes

sealed interface ButtonContent {
    data class Icon(@DrawableRes val iconRes: Int, override val text: String = "") : ButtonContent
    data class Text(override val text: String) : ButtonContent
    val text : String
}
