/*
 * Sets the down-navigation target inside a focus properties block, from the view state as it is
 * read at each call.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState

internal class FocusDownLambda(
    private val fchFocus: FocusRequester,
    private val regularFocus: FocusRequester,
    private val loadedPackageFocus: FocusRequester,
    private val fallbackFocus: FocusRequester,
    private val viewState: State<EpgViewState>,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // The checks run in order and the first match wins. An FCH device goes to fchFocus and a
        // REGULAR device to regularFocus, whatever the package state. Only other device types fall
        // through to isSelectedPackageLoaded, which picks loadedPackageFocus when true and
        // fallbackFocus otherwise.
        focusProperties.down =
            when {
                viewState.value.deviceType == FocusStateKind.FCH -> fchFocus
                viewState.value.deviceType == FocusStateKind.REGULAR -> regularFocus
                viewState.value.isSelectedPackageLoaded -> loadedPackageFocus
                else -> fallbackFocus
            }
    }
}
