package unnamed

import androidx.compose.foundation.gestures.ScrollableState

/**
 * Creates a [ScrollableState] that forwards scroll deltas through
 * [consumeScrollDelta].
 */
fun createScrollableState(
    consumeScrollDelta: (Float) -> Float
): ScrollableState = ScrollableStateImpl(consumeScrollDelta)
