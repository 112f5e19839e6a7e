/*
 * No-argument callback that clears the shared flag, then stops the view model's refresh.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class CloseExpandedLambda(
    private val outer: ExpandedEpgFragment,
    private val flagRef: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() { flagRef.value = false; outer.viewModel.stopRefresh() }
}
