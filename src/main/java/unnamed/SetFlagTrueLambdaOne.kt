/*
 * No-argument callback that sets the captured Boolean state to true on each call.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagTrueLambdaOne(private val flagRef: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { flagRef.value = true }
}
