package unnamed

/** A channel step the player takes through the guide's live programs. */
enum class EpgPlayerCommand {
    NEXT_CHANNEL,
    PREVIOUS_CHANNEL;

    val isPrevious: Boolean
        get() = this == PREVIOUS_CHANNEL
}
