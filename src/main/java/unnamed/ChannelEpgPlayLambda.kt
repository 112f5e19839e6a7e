/*
 * Turns a channel and program pick into playback: the sink hides play-now first, then the
 * fragment's player command runs with the channel's stream, that program and the channel.
 */
package unnamed

import com.lorbetor.navigation.sharedCommands.DisplayContentPlayerFragment

internal class ChannelEpgPlayLambda(private val eventBridge: EpgEventSink, private val outer: ExpandedEpgFragment) : Function2<Channel, EpgProgram, Unit> {
    override fun invoke(channel: Channel, program: EpgProgram) {
        eventBridge.hidePlayNow()
        outer.displayContentPlayerFragment.execute(
            DisplayContentPlayerFragment.Args(
                stream = channel.stream,
                epgProgram = program,
                channel = channel,
            ),
        )
    }
}
