/*
 * Passes a RecordingCanceled event's program to viewModel.onRecordingCanceled; any other event
 * type makes the cast throw.
 */
package unnamed

import com.lorbetor.features.epg.presentation.viewmodel.ExpandedEpgEvents

internal class OpenEventPageLambda(
    private val fragment: ExpandedEpgFragment,
    private val events: ExpandedEpgEvents,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.onRecordingCanceled((events as ExpandedEpgEvents.RecordingCanceled).epgProgram)
    }
}
