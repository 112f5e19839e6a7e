package unnamed

import android.graphics.Typeface
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Typeface helper class to call new APIs available from API level 28 and above.
 */
@RequiresApi(28)
internal object TypefaceHelperApi28 {
    /**
     * Kept out of callers so the API 28 overload runs only on API 28 and above.
     */
    @DoNotInline
    @RequiresApi(28)
    fun createTypeface(
        typeface: Typeface,
        finalFontWeight: Int,
        finalFontStyle: Boolean
    ): Typeface {
        return Typeface.create(typeface, finalFontWeight, finalFontStyle)
    }
}
