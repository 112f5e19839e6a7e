/*
 * Turns a requested timeout and the kinds of content on screen into a recommended timeout from the
 * platform accessibility service. On Android Q and newer the content kinds are packed into a bit
 * mask and passed to the platform. On older releases, the timeout changes only when controls are
 * present and touch exploration is on.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.platform.AccessibilityManager

/**
 * [AccessibilityManager] backed by the platform accessibility service.
 */
@StabilityInferred(parameters = 0)
internal class AndroidAccessibilityManager(context: Context) : AccessibilityManager {
    private val platformManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE)
            as android.view.accessibility.AccessibilityManager

    override fun calculateRecommendedTimeoutMillis(
        originalTimeoutMillis: Long,
        containsIcons: Boolean,
        containsText: Boolean,
        containsControls: Boolean,
    ): Long {
        var mask = if (containsIcons) FLAG_CONTENT_ICONS else 0
        // Values of Int.MAX_VALUE or more come back unchanged, which also keeps the toInt
        // conversion below from overflowing.
        if (originalTimeoutMillis >= 0x7fff_ffff) {
            return originalTimeoutMillis
        }
        if (containsText) {
            // Flags are OR-ed into one mask; for example, icons plus controls give 1 or 4 = 5.
            mask = mask or FLAG_CONTENT_TEXT
        }
        if (containsControls) {
            mask = mask or FLAG_CONTENT_CONTROLS
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val timeout =
                AccessibilityApi29.calculateRecommendedTimeoutMillis(
                    platformManager,
                    originalTimeoutMillis.toInt(),
                    mask,
                )
            // A platform result of Int.MAX_VALUE is reported as Long.MAX_VALUE rather than widened
            // to its numeric value.
            if (timeout != Int.MAX_VALUE) {
                return timeout.toLong()
            }
            Long.MAX_VALUE
        } else if (containsControls && platformManager.isTouchExplorationEnabled) {
            Long.MAX_VALUE
        } else {
            originalTimeoutMillis
        }
    }

    companion object {
        private const val FLAG_CONTENT_ICONS = 1
        private const val FLAG_CONTENT_TEXT = 2
        private const val FLAG_CONTENT_CONTROLS = 4
    }
}
