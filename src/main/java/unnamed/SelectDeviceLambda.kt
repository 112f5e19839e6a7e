/*
 * Handles a device pick: it clears the shared flag first, then hands the DeviceInfo to the view
 * model's selectDeviceInfo.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SelectDeviceLambda(
    private val outer: ExpandedEpgFragment,
    private val flagRef: MutableState<Boolean>
) : Function1<DeviceInfo, Unit> {
    override fun invoke(device: DeviceInfo) {
        flagRef.value = false
        outer.viewModel.selectDeviceInfo(device)
    }
}
