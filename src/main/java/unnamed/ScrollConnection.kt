/*
 * Nested scroll connection that, when enabled, passes the scroll and fling amounts left over after
 * children to scrollingLogic; enabled is a var, so it can be toggled later.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class ScrollConnection(
    private val scrollingLogic: ScrollingLogic,
    var enabled: Boolean,
) : NestedScrollConnection {

    /**
     * Returns zero when disabled. Otherwise it returns the available velocity minus whatever
     * performFling reports.
     */
    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (!enabled) return Velocity.Zero

        val velocity = available
        val performed = scrollingLogic.performFling(velocity)
        return velocity - performed
    }

    /**
     * Only the available offset is forwarded, consumed and source are ignored, and performScroll's
     * result is reported as consumed here.
     */
    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (enabled) scrollingLogic.performScroll(available) else Offset.Zero
    }
}
