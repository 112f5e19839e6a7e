/*
 * Callback that calls e() on focusToClear and then g() on focusToRequest, always in that order.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

internal class FocusClearAndRequestLambda(
    private val focusToClear: FocusRequester,
    private val focusToRequest: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        focusToClear.e()
        focusToRequest.g()
    }
}
