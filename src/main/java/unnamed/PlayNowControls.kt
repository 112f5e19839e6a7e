package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lorbetor.watch.R

/**
 * The play-now dialog's recording buttons: a scheduled or pending recording is cancelled at once
 * through [onStopRecording]; a running one asks first ([onStop]); [canDelete] adds the delete button,
 * which asks first too ([onDelete]).
 */
@Composable
fun RecordingControls(
    program: EpgProgram,
    canDelete: Boolean = false,
    onStopRecording: (EpgProgram) -> Unit = {},
    onStop: () -> Unit = {},
    onDelete: () -> Unit = {},
) {
    PrimaryButton(
        variant = ButtonVariant.INVERSE,
        onClick = {
            if (program.recordingStatus == RecordingStatus.RECORDING) onStop() else onStopRecording(program)
        },
        text = stringResource(R.string.label_stop_recording)
    )
    if (canDelete) {
        PrimaryButton(
            variant = ButtonVariant.INVERSE,
            onClick = onDelete,
            text = stringResource(R.string.label_delete_recording_title)
        )
    }
}

/** Adds the channel to the favorites, or removes it when it is one already. */
@Composable
fun FavoriteControls(
    channel: Channel2,
    onFavorite: (Channel2) -> Unit = {},
    onUnfavorite: (Channel2) -> Unit = {},
) {
    PrimaryButton(
        variant = ButtonVariant.INVERSE,
        onClick = { if (channel.favorite) onUnfavorite(channel) else onFavorite(channel) },
        text = stringResource(if (channel.favorite) R.string.label_remove_favorite else R.string.label_add_favorite)
    )
}

/** Asks whether the running recording is to be stopped. */
@Composable
fun ConfirmDismissDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    TvAlertDialog(
        title = stringResource(R.string.label_stop_recording),
        message = stringResource(R.string.stop_recording_description),
        onDismissRequest = onDismiss,
        onConfirm = onConfirm,
        onCancel = onDismiss,
    )
}
