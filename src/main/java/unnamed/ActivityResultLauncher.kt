package unnamed

import androidx.annotation.MainThread

/**
 * Launcher that starts a request with an input of type [I].
 */
public abstract class ActivityResultLauncher<I> {
    /**
     * Launches with [input] and no options.
     */
    public open fun launch(input: I) {
        // Uses null options, so subclasses implement only the two-argument overload.
        launch(input, null)
    }

    /**
     * Launches with [input] and the given [options].
     */
    public abstract fun launch(
        input: I,
        options: ActivityOptionsCompat?,
    )

    /**
     * Unregisters this launcher.
     */
    @MainThread
    public abstract fun unregister()
}
