/*
 * Supplies Compose focus properties whose down target is a fixed requester and whose up target is
 * one of two requesters, picked from the EPG view state.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import com.lorbetor.features.epg.presentation.viewmodel.EpgViewState

internal class ChannelsMenuFocusLambda(
    private val focusIfLoaded: FocusRequester,
    private val focusIfNotLoaded: FocusRequester,
    private val focusDown: FocusRequester,
    private val stateRef: State<EpgViewState>
) : Function1<FocusProperties, Unit> {
    override fun invoke(props: FocusProperties) {
        // The state is read on every invocation, so the up target follows isSelectedPackageLoaded
        // as it stands when the properties are resolved.
        props.up = if (stateRef.value.isSelectedPackageLoaded) focusIfLoaded else focusIfNotLoaded
        props.down = focusDown
    }
}
