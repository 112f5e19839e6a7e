/*
 * An API 26 and newer singleton that holds a per-thread Paint cache in a ThreadLocal. Its
 * variation typeface method returns null when it is given no base typeface.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.ui.text.ExperimentalTextApi

@RequiresApi(Build.VERSION_CODES.O)
internal object TypefaceVariationHelper {
    // Per-thread Paint instance
    private val paintCache = ThreadLocal<Paint>()

    @ExperimentalTextApi
    fun createVariationTypeface(
        base: Typeface?,
        variationSettings: FontVariationSettings,
        context: Context
    ): Typeface? {
        if (base != null) {
            throw NullPointerException()
        }
        return null
    }
}
