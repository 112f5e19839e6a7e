/*
 * On a channel click, dismisses details, runs the fragment's pop action, then opens play-now with
 * an empty program.
 */
package unnamed


class ChannelClickHandler(
    private val eventClearable: EventClearable,
    private val fragment: ExpandedEpgFragment,
) : (Channel) -> Unit {
    override fun invoke(channel: Channel) {
        eventClearable.dismissDetails()
        fragment.popFragment.execute()
        fragment.openPlayNowFromState(channel, EpgProgram.empty)
    }
}
