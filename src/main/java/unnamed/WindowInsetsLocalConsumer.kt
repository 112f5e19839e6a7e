package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Stable
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalReadScope

@Stable
class WindowInsetsLocalConsumer(
    private val onInsetsChanged: (WindowInsets) -> Unit
) : ModifierLocalConsumer {
    // A cached instance of the current insets retrieved from the Modifier Local
    private var currentInsets: WindowInsets? = null

    /**
     * The first read notifies, since the cache starts out null.
     */
    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Notify the callback only when the insets read from the Modifier Local have changed.
        with(scope) { WindowInsetsLocal.current }.let { newInsets ->
            if (newInsets != currentInsets) {
                currentInsets = newInsets
                onInsetsChanged(newInsets)
            }
        }
    }

    /**
     * Equality follows the callback instance, so a new lambda makes the consumer unequal. hashCode
     * below matches.
     */
    override fun equals(other: Any?): Boolean =
        if (this === other) true
        else other is WindowInsetsLocalConsumer &&
                other.onInsetsChanged === onInsetsChanged

    override fun hashCode(): Int = onInsetsChanged.hashCode()
}
