/*
 * Focus-properties callback that sets only the up target to the captured requester and leaves
 * every other direction as it was.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusPropertiesLambda(private val focusRequester: FocusRequester) : Function1<FocusProperties, Unit> {
    override fun invoke(props: FocusProperties) { props.up = focusRequester }
}
