/*
 * Loads a Typeface from a font resource with Resources.getFont, which needs API 26, so callers
 * must check the SDK level first.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.O)
internal object Api26FontLoader {
    @DoNotInline
    @RequiresApi(Build.VERSION_CODES.O)
    fun loadFont(context: Context, resourceId: Int): Typeface =
        context.resources.getFont(resourceId)
}
