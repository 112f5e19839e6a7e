/*
 * Shows a modal TV dialog with a bold title, a message and two stacked buttons, confirm above
 * cancel. Focus is pulled into the dialog once, when it first appears. Every parameter has a
 * default: texts come from string resources and callbacks fall back to objects that do nothing, so
 * a call with no arguments shows a generic error.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.tv.material3.Text
import com.lorbetor.watch.R

/**
 * The dialog is composed unconditionally, and none of the three callbacks hides it here, so it
 * stays on screen until the caller stops composing it.
 */
@Composable
fun TvAlertDialog(
    title: String = stringResource(R.string.label_error),
    message: String = stringResource(R.string.error_message_text),
    onDismissRequest: () -> Unit = NoOpAction1,
    onConfirm: () -> Unit = NoOpAction2,
    onCancel: () -> Unit = NoOpAction3,
    confirmText: String = stringResource(R.string.label_ok),
    cancelText: String = stringResource(R.string.cancel),
) {

    // Remembered so recomposition keeps the requester attached to the Column below; the Column is
    // not focusable itself, so requestFocus gives the focus to its first button.
    val focusRequester = remember { FocusRequester() }

    // SecureOn sets the secure flag on the dialog's window, so screenshots and screen recordings
    // show it blank, while back presses and outside taps still reach onDismissRequest.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            securePolicy = SecureFlagPolicy.SecureOn,
        ),
        content = {
            // Move focus into the dialog once it is shown
            LaunchedEffect(Unit) {
                // Keyed on Unit, so it runs once each time the dialog enters composition, not on
                // every recomposition.
                focusRequester.requestFocus()
            }

            Column(
                modifier = Modifier.focusRequester(focusRequester)
                    .background(DialogBackground, RoundedCornerShape(AppTheme.dimensions.corners.dialogRadius))
                    .padding(AppTheme.dimensions.spacing.contentPadding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = title,
                    color = ThemeColors.dialogText,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                VerticalSpacer(AppTheme.dimensions.spacing.titleGap)
                Text(
                    text = message,
                    color = ThemeColors.dialogText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal
                )
                VerticalSpacer(AppTheme.dimensions.spacing.messageGap)
                // Both buttons use the same INVERSE variant, so only their order and text tell
                // confirm from cancel.
                PrimaryButton(
                    onClick = onConfirm,
                    text = confirmText,
                    variant = ButtonVariant.INVERSE,
                )
                // The gap between the buttons reuses the content padding value rather than a gap
                // dimension of its own.
                VerticalSpacer(AppTheme.dimensions.spacing.contentPadding)
                PrimaryButton(
                    onClick = onCancel,
                    text = cancelText,
                    variant = ButtonVariant.INVERSE,
                )
            }
        }
    )
}
