package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

/**
 * Class holding all parameters for TypefaceRequest caching.
 *
 * This data class should be immutable.
 */
@StabilityInferred(parameters = 0)
data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?,
)
