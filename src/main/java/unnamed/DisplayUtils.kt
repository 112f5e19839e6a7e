/*
 * Reads the scaled handwriting gesture line margin and handwriting slop from a ViewConfiguration,
 * converting each from Int pixels to Float.
 */
package unnamed

import android.view.ViewConfiguration
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Callers must check for API level 34 before using this object.
 */
@RequiresApi(34)
internal object DisplayUtils {
    @DoNotInline
    fun handwritingGestureLineMargin(viewConfiguration: ViewConfiguration): Float =
        viewConfiguration.getScaledHandwritingGestureLineMargin().toFloat()

    @DoNotInline
    fun handwritingSlop(viewConfiguration: ViewConfiguration): Float =
        viewConfiguration.getScaledHandwritingSlop().toFloat()
}
