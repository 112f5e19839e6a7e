/*
 * Focus-properties callback that sets only the down target to the captured requester and leaves
 * the other directions unchanged.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class SetDownFocusLambda(private val focusRequester: FocusRequester) : Function1<FocusProperties, Unit> {
    override fun invoke(props: FocusProperties) { props.down = focusRequester }
}
