package unnamed

/**
 * What a PlayerEvent records. ChangeOver is read by the watch tracker but never added by it.
 */
enum class PlayerEventType {
    ChannelStarted,
    ChannelResumed,
    ChannelPlayed,
    ChannelPaused,
    TimeWatched,
    ProgramStarted,
    ProgramWatched,
    ChangeOver
}
