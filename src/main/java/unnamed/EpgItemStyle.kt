package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The height of a program cell of the guide; a row's cells share its channel card's height. */
data class EpgItemStyle(val height: Dp = 64.dp) {
    companion object {
        fun default(): EpgItemStyle = EpgItemStyle()
    }
}

/** The focus outline of a program cell. */
object FocusStyle {
    val cornerRadius = 8.dp
}

/** Paddings inside a program cell. */
object EpgDimens {
    val textEndPadding = 8.dp
    val iconEndPadding = 8.dp
}
