/*
 * Success callback for the Vidgo flow that notifies the fragment's view model through
 * onVdgoSuccess.
 */
package unnamed

internal class ShowVdgoLambda(
    private val fragment: ExpandedEpgFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onVdgoSuccess()
    }
}
