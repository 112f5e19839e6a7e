package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import com.lorbetor.watch.R

/** The two colour schemes of [PrimaryButton]. */
enum class ButtonVariant { NORMAL, INVERSE }

/** The icon drawn before a [PrimaryButton]'s text: none, or a drawable with its size and tints. */
data class IconSpec(val icon: Icon = Icon.None) {
    sealed class Icon(
        @DrawableRes val drawableRes: Int,
        val size: Dp,
        val tint: Color,
        val focusedTint: Color,
    ) {
        object None : Icon(0, 0.dp, Color.Unspecified, Color.Unspecified)
    }

    class Resource(@DrawableRes drawableRes: Int, size: Dp, tint: Color, focusedTint: Color) :
        Icon(drawableRes, size, tint, focusedTint)
}

/** The app's mark, drawn by an icon-only [PrimaryButton]. */
@Composable
fun IconImage(padding: Dp, iconColor: Color) {
    Icon(
        painter = painterResource(R.drawable.ic_launcher_monochrome),
        contentDescription = null,
        modifier = Modifier.padding(padding),
        tint = iconColor,
    )
}
