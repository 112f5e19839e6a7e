package unnamed

/**
 * States a recording can be in.
 */
sealed class RecordingState {

    /**
     * Nothing recorded; ready to watch.
     */
    data object WatchNow : RecordingState()

    /**
     * A recording was completed.
     *
     * @property recording the completed [Recording].
     */
    data class Recorded(val recording: Recording) : RecordingState()

    /**
     * A recording was canceled.
     *
     * @property recording the canceled [Recording].
     */
    data class RecordedCanceled(val recording: Recording) : RecordingState()

    /**
     * Recording ran into an error.
     *
     * @property type the [ErrorType] of the error.
     */
    data class Error(val type: ErrorType = ErrorType.GENERIC) : RecordingState()
}
