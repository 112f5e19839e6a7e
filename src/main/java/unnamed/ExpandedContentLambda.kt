/*
 * Renders the nearby-devices dialog inside an animated visibility scope. It reads the loading flag
 * and the device list from the EPG view state. Both selecting a device and dismissing work through
 * the shared expanded flag.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState

class ExpandedContentLambda(
    private val state: State<EpgViewState>,
    private val fragment: ExpandedEpgFragment,
    private val expandedState: MutableState<Boolean>,
) {
    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        val isLoading = state.value.isLoadingNearDevices
        val devices = state.value.devices
        // A new select handler is built on every recomposition, while the dismiss handler below is
        // remembered once.
        val onDeviceSelected = SelectDeviceLambda(fragment, expandedState)
        val onNextClick = remember { HideDevicePickerLambda(expandedState) }
        NearbyDevicesDialog(showIndicator = isLoading, devices = devices, onDeviceClick = onDeviceSelected, onDismiss = onNextClick)
    }
}
