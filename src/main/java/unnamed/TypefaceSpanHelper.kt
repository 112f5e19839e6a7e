package unnamed

import android.graphics.Typeface
import android.os.Build
import android.text.style.TypefaceSpan
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Creates a [TypefaceSpan] from a [Typeface] object, a constructor available from API 28.
 */
@RequiresApi(Build.VERSION_CODES.P)
internal object TypefaceSpanHelper {
    /**
     * Kept out of line so the API 28 constructor is only reached once callers have checked the SDK
     * level.
     */
    @DoNotInline
    fun createTypefaceSpan(typeface: Typeface): TypefaceSpan {
        return TypefaceSpan(typeface)
    }
}
