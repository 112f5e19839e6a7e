/*
 * Handles a channel and program pick by hiding play-now through the sink, running the fragment's
 * pop command, then reopening play-now for that pair.
 */
package unnamed

internal class ChannelEpgClickLambda(private val bridge: EpgEventSink, private val outer: ExpandedEpgFragment) : Function2<Channel, EpgProgram, Unit> {
    override fun invoke(channel: Channel, program: EpgProgram) {
        bridge.hidePlayNow()
        outer.popFragment.execute()
        outer.openPlayNowFromState(channel, program)
    }
}
