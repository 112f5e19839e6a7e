/*
 * Scales the given view by the running product of the pinch gesture's scale factors.
 */
package unnamed

import android.view.ScaleGestureDetector
import android.view.View

/** Scales the player view with a pinch gesture. */
class PinchZoomListener(private val view: View) : ScaleGestureDetector.SimpleOnScaleGestureListener() {
    private var scaleFactor = 1f

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // The factor is multiplied, not replaced, so pinches of 1.5 and then 2.0 leave a scale of
        // 3.0, with no lower or upper limit.
        scaleFactor *= detector.scaleFactor
        view.scaleX = scaleFactor
        view.scaleY = scaleFactor
        return true
    }
}
