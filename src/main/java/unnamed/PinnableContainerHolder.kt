package unnamed

import androidx.compose.ui.layout.PinnableContainer

/**
 * Exposes a composition local for an optional PinnableContainer. Its default is null, so a read
 * without a provider gets null.
 */
object PinnableContainerHolder {
    /**
     * Used for supporting [PinnableContainer]
     */
    private val pinnableContainerProvider = compositionLocalOf<PinnableContainer?> { null }

    val PinnableContainerProvider get() = pinnableContainerProvider
}
