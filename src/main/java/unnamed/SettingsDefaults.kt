package unnamed

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local holding the default [PopupLayoutParams].
 */
object SettingsDefaults {
    /**
     * Static local: a new provided value recomposes the whole subtree, not just the readers. The
     * default is a fresh PopupLayoutParams().
     */
    @JvmStatic
    val DEFAULTS = staticCompositionLocalOf {
        PopupLayoutParams()
    }

}
