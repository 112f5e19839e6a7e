package unnamed

/**
 * Builds the confirmation shown before a scheduled recording is stopped: the app's rounded
 * confirm dialog, whose confirm button runs the given callback.
 */
class StopRecordingDialogFactory private constructor() {

    fun create(onConfirm: () -> Unit): RoundedDialogFragment =
        RoundedDialogFragment.newInstance().setOnConfirm(onConfirm)

    companion object {
        fun newInstance() = StopRecordingDialogFactory()
    }
}
