package unnamed

import com.lorbetor.domain.models.Channel

class ChannelClickHandler(
    private val eventClearable: EventClearable,
    private val fragment: ExpandedEpgFragment,
) : (Channel) -> Unit {
    /**
     * Clears the event and pops the fragment before opening play-now with the default program.
     */
    override fun invoke(channel: Channel) {
        eventClearable.clearEvent()
        fragment.popFragment.execute()
        ExpandedEpgFragment.openPlayNowFromState(
            fragment = fragment,
            channel = channel,
            program = ProgramSelection.default()
        )
    }
}
