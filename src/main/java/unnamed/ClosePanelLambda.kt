/*
 * No-argument callback that clears the shared flag, then asks the view model to select the current
 * EPG.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ClosePanelLambda(
    private val outer: ExpandedEpgFragment,
    private val flagRef: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flagRef.value = false
        outer.viewModel.selectCurrentEpg()
    }
}
