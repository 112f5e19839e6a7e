package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.res.painterResource
import androidx.tv.material3.Icon
import coil.compose.AsyncImage
import com.lorbetor.watch.R

/** A gap of [height] between two blocks of a column. */
@Composable
fun Divider(height: Dp, modifier: Modifier = Modifier) {
    Spacer(modifier = modifier.height(height))
}

/** The spinner shown while something loads. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = IndicatorColor)
}

/** An image loaded from [model] (an address). */
@Composable
fun ImageView(
    model: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
}

/** Icons the player controls draw. */
object ComposeHelper {
    @Composable
    fun settingsIcon() {
        Icon(painter = painterResource(R.drawable.ic_settings), contentDescription = null)
    }
}
