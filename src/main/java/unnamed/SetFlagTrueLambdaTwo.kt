/*
 * No-argument callback that writes true into the captured Boolean state on each call.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagTrueLambdaTwo(private val flagRef: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() { flagRef.value = true }
}
