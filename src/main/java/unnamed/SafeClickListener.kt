package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores a click coming sooner than intervalMillis after the last one it
 * passed on.
 */
class SafeClickListener(
    private val intervalMillis: Long = 1000L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onSafeClick(v)
    }
}
