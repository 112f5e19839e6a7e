/*
 * Text span that both draws and measures its range with the given Typeface. The two hooks share
 * applyTypeface, so measured widths match the drawn text.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    private fun applyTypeface(paint: Paint) {
        paint.typeface = typeface
    }
    override fun updateDrawState(textPaint: TextPaint) {
        applyTypeface(textPaint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint)
    }
}
