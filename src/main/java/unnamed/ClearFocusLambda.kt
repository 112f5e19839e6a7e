/*
 * Wraps a FocusRequester as a no-argument callback that forwards each call.
 */
package unnamed

import androidx.compose.ui.focus.FocusRequester

internal class ClearFocusLambda(private val focusRequester: FocusRequester) : Function0<Unit> {
    override fun invoke() { focusRequester.g() }
}
