/*
 * Serves as the dialog's onScanStart and asks the view model to start the device refresh.
 */
package unnamed

internal class RefreshEpgLambda(private val outer: ExpandedEpgFragment) : Function0<Unit> {
    override fun invoke() { outer.viewModel.startDeviceRefresh() }
}
