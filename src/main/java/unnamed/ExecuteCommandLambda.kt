/*
 * Callback that opens the fragment's DVR service QR code dialog each time it is invoked.
 */
package unnamed

internal class ExecuteCommandLambda(
    private val fragment: ExpandedEpgFragment,
) : () -> Unit {
    override fun invoke() = fragment.displayDVRServiceQRCodeDialog.execute()
}
