/*
 * No-argument callback that sets the shared Boolean state to false on every call.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class HideDevicePickerLambda(private val flagRef: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { flagRef.value = false }
}
