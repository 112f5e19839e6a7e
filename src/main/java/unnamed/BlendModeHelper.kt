/*
 * Sets a paint's blend mode from an integer code, only on API 29 and later.
 */
package unnamed

import android.graphics.Paint
import android.os.Build
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.Q)
object BlendModeHelper {

    @DoNotInline
    fun applyBlendMode(paint: Paint, mode: Int) {
        paint.blendMode = mode.toBlendMode()
    }
}
