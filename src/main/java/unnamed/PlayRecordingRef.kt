/*
 * A function object that passes a clicked recording to the view model's play-recording handler.
 */
package unnamed

import com.lorbetor.features.epg.presentation.viewmodel.EpgViewModel

class PlayRecordingRef(
    private val viewModel: EpgViewModel,
) : (Recording) -> Unit {
    override fun invoke(p1: Recording) = viewModel.onPlayRecordingClicked(p1)
}
