package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Access to the theme dimensions provided through [LocalAppDimensions].
 */
object ThemeDimensions {

    /**
     * The [AppDimensions] of the current composition.
     */
    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() {
            // This can only be read during composition. It returns the value from the nearest
            // LocalAppDimensions provider above the caller.
            return LocalAppDimensions.current
        }
}
