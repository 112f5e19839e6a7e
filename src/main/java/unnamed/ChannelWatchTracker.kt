/*
 * Keeps an in-memory log of timestamped player events per TV channel and reports matching events
 * to the Analytics service through the PlayerAnalytics callbacks. onStarted opens a channel's log
 * and sets the current channel and program, or records a program change within the same channel.
 * onPaused and onPlayed turn the time since the last start, resume or program event into
 * TimeWatched entries. onPlayed then reports per-program and overall watch totals before trimming
 * the log. Each handler works inside a coroutine launched on the injected scope, and all of them
 * read and write the shared map and the two current-name fields.
 */
package unnamed

import com.lorbetor.analytics.Analytics
import com.lorbetor.core.clock.Clock
import com.lorbetor.uiLogic.analytics.PlayerAnalytics
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.annotation.VisibleForTesting

/**
 * channelsUseCase supplies the channel and program on screen for onStarted and onResumed. onPaused
 * and onPlayed rebuild that information from the stored log through buildState. Clock timestamps
 * are subtracted and divided by 1000 to give whole seconds.
 */
internal class ChannelWatchTracker @Inject constructor(
    private val channelsUseCase: ChannelsUseCase,
    private val analytics: Analytics,
    private val clock: Clock,
    private val coroutineScope: CoroutineScope
) : PlayerAnalytics {

    /**
     * Per-channel event log in insertion order, looked up with a key built from the channel name
     * alone; handlers append to each list and trimChannelEvents shortens it after a play report.
     */
    @VisibleForTesting
    internal val channelEvents = mutableMapOf<ChannelInfo, MutableList<PlayerEvent>>()

    /**
     * Name of the channel last started through onStarted, empty until the first start completes.
     */
    @VisibleForTesting
    internal var currentChannel: String = ""

    /**
     * Title of the program last recorded by onStarted, updated both on a channel start and on a
     * program change within the same channel.
     */
    @VisibleForTesting
    internal var currentProgram: String = ""

    /**
     * Drops the TimeWatched entries just reported, so the next report does not count their seconds
     * again, then keeps the two newest events per channel; for example
     * [Started, Paused, TimeWatched] becomes [Started, Paused].
     */
    fun trimChannelEvents() {
        channelEvents.forEach { (_, events) ->
            events.removeAll { it.eventType == PlayerEventType.TimeWatched }
            if (events.size > 2) {
                // takeLast returns a new list, so the two kept events survive the clear that
                // follows; e.g. [Started, Paused, Played] keeps [Paused, Played].
                val lastEvents = events.takeLast(2)
                events.clear()
                events.addAll(lastEvents)
            }
        }
    }

    /**
     * Static details come from the stored key with that channel name, or ChannelInfo.empty when
     * none matches. Title and time prefer the newest event's payload, so a later ProgramStarted
     * entry overrides the title stored when the channel started.
     */
    private fun buildState(channelName: String): ChannelEventData {
        val channelInfo = channelEvents.keys.find { it.channel == channelName } ?: ChannelInfo.empty
        val lastEvent = channelEvents[ChannelInfo(channel = channelName)]?.last()

        return ChannelEventData(
            channelName = channelInfo.channel,
            programTitle = lastEvent?.payload?.title ?: channelInfo.title,
            programTime = lastEvent?.payload?.time ?: channelInfo.programTime,
            packageName = channelInfo.packageName,
            categories = channelInfo.categories,
            categorySlug = channelInfo.categorySlug,
            isLive = channelInfo.isLive
        )
    }

    /**
     * Handles analytics when paused.
     */
    override fun onPaused() {
        coroutineScope.launch {
            val homeInfo = buildState(currentChannel)
            // Time is counted only after a start or resume. If the newest non-TimeWatched entry is
            // already ChannelPaused, a second pause adds nothing, yet the pause is still tracked
            // below.
            val lastEvent = findLastEvent(homeInfo.channelName)
            if (
                lastEvent != null &&
                (lastEvent.eventType == PlayerEventType.ChannelStarted || lastEvent.eventType == PlayerEventType.ChannelResumed)
            ) {
                val timestamp = clock.now()
                // Integer division truncates to whole seconds, e.g. a resume at 10,000 and a pause
                // at 135,900 give 125.
                val timeWatched = ((timestamp - lastEvent.timestamp)) / 1000

                channelEvents[ChannelInfo(channel = homeInfo.channelName)]?.addAll(
                    listOf(
                        PlayerEvent(
                            eventType = PlayerEventType.ChannelPaused,
                            timestamp = timestamp,
                            payload = ProgramInfo(
                                title = homeInfo.programTitle,
                                time = homeInfo.programTime
                            )
                        ),
                        PlayerEvent(
                            eventType = PlayerEventType.TimeWatched,
                            timestamp = clock.now(),
                            payload = ProgramInfo(
                                title = homeInfo.programTitle,
                                time = homeInfo.programTime
                            ),
                            playedTime = timeWatched.toInt()
                        )
                    )
                )
            }

            analytics.track(
                ChannelPaused(
                    categorySlug = homeInfo.categorySlug,
                    categories = homeInfo.categories,
                    channel = homeInfo.channelName,
                    program = homeInfo.programTitle,
                    programTime = homeInfo.programTime,
                    packageName = homeInfo.packageName,
                    isLive = homeInfo.isLive
                )
            )
        }
    }

    /**
     * Handles analytics when channel played.
     */
    override fun onPlayed() {
        coroutineScope.launch {
            val homeInfo = buildState(currentChannel)

            val timestamp = clock.now()
            // Every channel in the log is checked, not only the current one. Each channel whose
            // newest non-TimeWatched entry is a tracked event gets a ChannelPlayed marker plus the
            // seconds since that entry.
            channelEvents.forEach { (channelInfo, _) ->
                val lastEvent = findLastEvent(channelInfo.channel)
                // isChangeOver looks at the current channel, not the looped one, so a change-over
                // there suppresses the entries for every channel. Because ChannelPlayed is not
                // tracked, a second onPlayed with no new start or resume adds no further time.
                if (lastEvent != null && isTrackedEvent(lastEvent.eventType) && !isChangeOver(homeInfo.channelName)) {
                    channelEvents[channelInfo]?.addAll(
                        listOf(
                            PlayerEvent(
                                eventType = PlayerEventType.ChannelPlayed,
                                timestamp = timestamp,
                                payload = ProgramInfo(
                                    title = homeInfo.programTitle,
                                    time = homeInfo.programTime
                                )
                            ),
                            PlayerEvent(
                                eventType = PlayerEventType.TimeWatched,
                                timestamp = timestamp,
                                payload = ProgramInfo(
                                    title = homeInfo.programTitle,
                                    time = homeInfo.programTime
                                ),
                                playedTime = ((timestamp - lastEvent.timestamp) / 1000).toInt()
                            )
                        )
                    )
                }
            }

            // Totals are read before trimming, which drops the TimeWatched entries and keeps only
            // each channel's last two events.
            val programTimes = collectWatchTotals()
            // With no channel logged yet, nothing is reported and the trim below has nothing to
            // shorten.
            if (channelEvents.isNotEmpty()) {
                analytics.trackCustomEvent(
                    event = ChannelPlayed(
                        categorySlug = homeInfo.categorySlug,
                        categories = homeInfo.categories,
                        channel = homeInfo.channelName,
                        programTimes = programTimes,
                        packageName = homeInfo.packageName,
                        totalTimeWatched = totalWatchedSeconds()
                    )
                )
            }

            trimChannelEvents()
        }
    }

    /**
     * Handles analytics when player is resumed.
     */
    override fun onResumed() {
        coroutineScope.launch {
            // Channel details come from the use case, and the program time is converted to the
            // AM/PM form used by the other payloads. A later onPaused copies this payload into its
            // TimeWatched entry, whose title and time key the watch totals.
            val homeInfo = channelsUseCase.buildHomeInfo()
            // The event is dropped when no log is found for the channel, but the analytics event
            // below is sent regardless.
            channelEvents[ChannelInfo(channel = homeInfo.channelName)]?.add(
                PlayerEvent(
                    eventType = PlayerEventType.ChannelResumed,
                    timestamp = clock.now(),
                    payload = ProgramInfo(
                        title = homeInfo.programTitle,
                        time = homeInfo.programTime.convertDateFormat(
                            inputFormat = DateFormatSpec.ISO_8601,
                            outputFormat = DateFormatSpec.AM_PM
                        )
                    )
                )
            )
            analytics.track(
                ChannelResumed(
                    categorySlug = homeInfo.categorySlug,
                    categories = homeInfo.categories,
                    channel = homeInfo.channelName,
                    packageName = homeInfo.packageName,
                    program = homeInfo.programTitle,
                    programTime = homeInfo.programTime.convertDateFormat(
                        inputFormat = DateFormatSpec.ISO_8601,
                        outputFormat = DateFormatSpec.AM_PM
                    ),
                    isLive = homeInfo.isLive
                )
            )
        }
    }

    /**
     * Handles analytics when player is started.
     */
    override fun onStarted() {
        coroutineScope.launch {
            val homeInfo = channelsUseCase.buildHomeInfo()
            val eventTime = clock.now()
            // Newest non-TimeWatched entry of the previously current channel; it marks where the
            // finished program began when the title changes.
            val lastChannelStartedEvent = findLastEvent(currentChannel)

            when {
                // Same channel and the same title as its newest ChannelStarted counts as a
                // repeated start, so nothing is logged or tracked and both fields stay as they
                // are.
                homeInfo.channelName == currentChannel && isSameProgram(homeInfo.programTitle) -> return@launch // Do nothing.
                // Same channel with a new title records a program change: ProgramWatched gets the
                // seconds since the previous entry and ProgramStarted opens the new program. For
                // example, an entry at 60,000 and this call at 1,860,000 give 1,800. Both fields
                // must be non-empty, so this never runs before the first completed start.
                currentChannel.isNotEmpty() && currentProgram.isNotEmpty() && homeInfo.programTitle != currentProgram && homeInfo.channelName == currentChannel -> {
                    channelEvents[ChannelInfo(channel = homeInfo.channelName)]?.addAll(
                        listOf(
                            PlayerEvent(
                                eventType = PlayerEventType.ProgramWatched,
                                timestamp = eventTime,
                                payload = lastChannelStartedEvent?.payload ?: ProgramInfo.empty,
                                playedTime = ((eventTime - (lastChannelStartedEvent?.timestamp
                                    ?: 0L)) / 1000).toInt()
                            ),
                            PlayerEvent(
                                eventType = PlayerEventType.ProgramStarted,
                                timestamp = eventTime,
                                payload = ProgramInfo(
                                    title = homeInfo.programTitle,
                                    time = homeInfo.programTime.convertDateFormat(
                                        inputFormat = DateFormatSpec.ISO_8601,
                                        outputFormat = DateFormatSpec.AM_PM
                                    )
                                )
                            )
                        )
                    )
                    currentProgram = homeInfo.programTitle
                    return@launch
                }
            }

            // The key carrying full details is stored only when no log is found under the channel
            // name; later starts append to that log without changing the stored details.
            if (channelEvents[ChannelInfo(channel = homeInfo.channelName)] == null) {
                channelEvents[ChannelInfo(
                    title = homeInfo.programTitle,
                    programTime = homeInfo.programTime.convertDateFormat(
                        inputFormat = DateFormatSpec.ISO_8601,
                        outputFormat = DateFormatSpec.AM_PM
                    ),
                    categorySlug = homeInfo.categorySlug,
                    categories = homeInfo.categories,
                    channel = homeInfo.channelName,
                    packageName = homeInfo.packageName,
                    isLive = homeInfo.isLive
                )] = mutableListOf()
            }

            // Add new ChannelStarted event
            channelEvents[ChannelInfo(channel = homeInfo.channelName)]?.add(
                PlayerEvent(
                    eventType = PlayerEventType.ChannelStarted,
                    timestamp = eventTime,
                    payload = ProgramInfo(
                        title = homeInfo.programTitle,
                        time = homeInfo.programTime.convertDateFormat(
                            inputFormat = DateFormatSpec.ISO_8601,
                            outputFormat = DateFormatSpec.AM_PM
                        )
                    )
                )
            )

            // Track Channel Started Event
            analytics.trackCustomEvent(
                event = ChannelStarted(
                    channel = homeInfo.channelName,
                    packageName = homeInfo.packageName,
                    program = homeInfo.programTitle,
                    programTime = homeInfo.programTime.convertDateFormat(
                        inputFormat = DateFormatSpec.ISO_8601,
                        outputFormat = DateFormatSpec.AM_PM
                    ),
                    categories = homeInfo.categories,
                    categorySlug = homeInfo.categorySlug
                )
            )

            // Both fields change only after the event is stored and tracked, so the next call's
            // checks compare against this start.
            currentProgram = homeInfo.programTitle
            currentChannel = homeInfo.channelName
        }
    }

    /**
     * Walks backwards and returns the newest entry that is not TimeWatched, e.g. [Started, Paused,
     * TimeWatched] gives Paused. Returns null when the channel has no log or holds only
     * TimeWatched entries. The parameter shadows the field of the same name, so each caller
     * chooses which channel to search.
     */
    private fun findLastEvent(currentChannel: String): PlayerEvent? {
        val events = channelEvents[ChannelInfo(channel = currentChannel)] ?: return null
        return events.listIterator(events.size).run {
            var result: PlayerEvent? = null
            while (hasPrevious()) {
                val event = previous()
                if (event.eventType != PlayerEventType.TimeWatched) {
                    result = event
                    break
                }
            }
            result
        }
    }

    /**
     * Adds up playedTime of TimeWatched and ProgramWatched entries across all channels, e.g. 30
     * and 45 on one channel plus 20 on another give 95.
     */
    private fun totalWatchedSeconds(): Int {
        return channelEvents.values.sumOf { events ->
            val timeWatchedEvents = events.filter {
                it.eventType == PlayerEventType.TimeWatched || it.eventType == PlayerEventType.ProgramWatched
            }
            timeWatchedEvents.sumOf { it.playedTime }
        }
    }

    @Suppress("NestedBlockDepth")
    private fun collectWatchTotals(): List<ProgramTiming> {
        // Keyed by title and formatted time, not by channel, so matching programs on different
        // channels merge; e.g. two (A, t) entries of 30 and 45 seconds give one ProgramTiming of
        // 75.
        val groupedPlayedTimes = mutableMapOf<Pair<String, String>, Int>()

        channelEvents.forEach { (_, events) ->
            val programEvents = events.filter {
                it.eventType == PlayerEventType.ProgramWatched || it.eventType == PlayerEventType.TimeWatched
            }
            programEvents.forEach { event ->
                val key = Pair(event.payload!!.title, event.payload!!.time) // Do not remove AM PM suffix
                groupedPlayedTimes[key] =
                    groupedPlayedTimes.getOrDefault(key, 0) + event.playedTime
            }
        }

        // mutableMapOf keeps insertion order, so the result lists programs in the order each key
        // first appeared.
        return groupedPlayedTimes.map { (key, playedTime) ->
            ProgramTiming(
                program = key.first,
                programTime = key.second,
                totalTime = playedTime // In seconds unit.
            )
        }
    }

    // A change-over shows as a ChangeOver event followed by a TimeWatched event
    private fun isChangeOver(currentChannel: String): Boolean {
        val events = channelEvents[ChannelInfo(channel = currentChannel)].orEmpty()
        // Fewer than two entries cannot hold the pair, so the result is false, including for a
        // channel with no log.
        if (events.size < 2) return false

        val prevProgramEvent = events.last()
        val prevChannelEvent = events[events.size - 2]
        return prevProgramEvent.eventType == PlayerEventType.TimeWatched && prevChannelEvent.eventType == PlayerEventType.ChangeOver
    }

    private fun isSameProgram(currentProgram: String): Boolean {
        // Searches the log of the currentChannel field; the parameter only supplies the title to
        // compare against.
        val lastChannelStartedEvent =
            channelEvents[ChannelInfo(channel = currentChannel)]?.let { events ->
                events.listIterator(events.size).run {
                    while (hasPrevious()) {
                        val event = previous()
                        if (event.eventType == PlayerEventType.ChannelStarted) return@run event
                    }
                    null
                }
            }
        // With no log or no ChannelStarted entry the left side is null, which never equals the
        // non-null title, so the result is false.
        return lastChannelStartedEvent?.payload?.title == currentProgram
    }

    private fun isTrackedEvent(eventType: PlayerEventType): Boolean {
        // Entries after which elapsed time still counts as watching. ChannelPaused, ChannelPlayed,
        // TimeWatched and ChangeOver are left out, so onPlayed adds no time after a pause or an
        // earlier play report.
        return setOf(
            PlayerEventType.ChannelStarted,
            PlayerEventType.ChannelResumed,
            PlayerEventType.ProgramWatched,
            PlayerEventType.ProgramStarted
        ).contains(eventType)
    }
}
