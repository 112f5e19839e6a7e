/*
 * Shows a TV confirmation dialog for deleting a recording, with a title, a description and two
 * buttons. The confirm button calls onConfirm. The other button and the dialog's dismiss request
 * both call onDismiss. When the content enters composition, focus moves to the column so remote
 * navigation starts inside the dialog. Both callbacks default to no-op objects, so callers may
 * omit either.
 */
package unnamed

import androidx.compose.foundation.focusable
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
import androidx.tv.material3.Text
import com.lorbetor.watch.R

/**
 * Because the "do not delete" button reuses onDismiss, choosing it behaves exactly like dismissing
 * the dialog.
 */
@Composable
fun DeleteRecordingConfirmationDialog(
    onDismiss: () -> Unit = EmptyDismissAction,
    onConfirm: () -> Unit = EmptyConfirmAction
) {
    // remember keeps the same requester across recompositions; a fresh one each time would no
    // longer match the instance attached to the column.
    val buttonFocus = remember { FocusRequester() }

    TvDialog(
        onDismissRequest = onDismiss,
        properties = TvDialogProperties(
            width = 0.5f,
            height = 0.4f
        ),
    ) {
        // Keying on Unit runs this once when the content enters composition, so recomposition does
        // not pull focus back from a button.
        LaunchedEffect(Unit) {
            // move focus into the dialog content
            buttonFocus.requestFocus()
        }

        // focusRequester sits before focusable so the requester targets this focusable node;
        // without focusable, requestFocus would have nothing to focus.
        Column(
            modifier = Modifier
                .padding(all = ThemeDimensions.dimensions.spacing.dialogPadding)
                .focusRequester(buttonFocus)
                .focusable(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // title
            Text(
                text = stringResource(R.string.label_delete_recording_title),
                color = ThemeColors.titleColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )

            VerticalSpacer(ThemeDimensions.dimensions.spacing.titleSpacing)

            // description
            Text(
                text = stringResource(id = R.string.delete_recording_description),
                color = ThemeColors.descriptionColor,
                fontSize = 12.sp
            )

            VerticalSpacer(ThemeDimensions.dimensions.spacing.descriptionSpacing)

            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = ThemeDimensions.dimensions.spacing.buttonPadding),
                variant = ButtonVariant.INVERSE,
                text = stringResource(id = R.string.yes_delete),
                onClick = onConfirm
            )

            VerticalSpacer(ThemeDimensions.dimensions.spacing.buttonSpacing)

            PrimaryButton(
                modifier = Modifier
                    .padding(horizontal = ThemeDimensions.dimensions.spacing.buttonPadding),
                variant = ButtonVariant.INVERSE,
                text = stringResource(id = R.string.do_not_delete),
                onClick = onDismiss
            )
        }
    }
}
