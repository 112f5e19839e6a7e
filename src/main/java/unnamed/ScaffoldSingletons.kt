/*
 * Keeps each slot lambda in a field of a single object, so every reference gives back the same
 * lambda instance. Six slots draw nothing, and two take a SlotHostState and render SlotHost with
 * it.
 */
package unnamed

import androidx.compose.runtime.Composable

// Shared default slot contents for the scaffold.
object ScaffoldSingletons {
    val firstEmptySlot: @Composable () -> Unit = {}

    val secondEmptySlot: @Composable () -> Unit = {}

    val hostSlot: @Composable (SlotHostState) -> Unit = { state ->
        SlotHost(state)
    }

    val thirdEmptySlot: @Composable () -> Unit = {}

    val fourthEmptySlot: @Composable () -> Unit = {}

    val fifthEmptySlot: @Composable () -> Unit = {}

    val secondHostSlot: @Composable (SlotHostState) -> Unit = { state ->
        SlotHost(state)
    }

    val sixthEmptySlot: @Composable () -> Unit = {}
}
