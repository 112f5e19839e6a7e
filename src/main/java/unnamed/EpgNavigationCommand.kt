package unnamed

/**
 * A step along the live programs of the guide's channels, taken from the player with the remote:
 * [ChannelGuideInteractor.switchEpgByCommand] moves to the next or the previous one.
 */
enum class EpgNavigationCommand(val isPrevious: Boolean) {
    NEXT(false),
    PREVIOUS(true)
}
