/*
 * Shows a TV dialog that tracks a device refresh scan. The caller passes in a new status on each
 * update, and the dialog draws its progress as both a bar and a text label. When the dialog first
 * shows, it asks the caller to start the scan and puts focus on the Cancel button. A keyed effect
 * watches the incoming statuses and calls onScanFinished after a running scan stops.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorbetor.uiLogic.ui.theme.components.ButtonContent
import com.lorbetor.uiLogic.ui.theme.components.SimpleButton
import androidx.tv.material3.Text
import com.lorbetor.watch.R

@Composable
fun RefreshHdhrDialog(
    modifier: Modifier = Modifier,
    status: DeviceRefreshStatus = DeviceRefreshStatus.getDefault(),
    onScanStart: () -> Unit = {},
    onScanFinished: () -> Unit = {},
    onCancel: () -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // Remembered so the same requester lasts across recompositions. The Cancel button attaches it,
    // and the one-time effect inside the dialog uses it.
    val focusRequester = remember { FocusRequester() }

    // Reports completion once the status no longer shows the running scan it showed before
    val scanSeen = remember { mutableStateOf(false) }
    LaunchedEffect(status) {
        // Runs again whenever a new status arrives; the status the dialog opens with, before the
        // scan runs, reports nothing.
        if (status.scanInProgress) scanSeen.value = true
        else if (scanSeen.value) onScanFinished()
    }

    // A dismiss request goes straight to onDismiss, because the dialog keeps no open or closed
    // state of its own.
    TvDialog(
        properties = TvDialogProperties(
            width = 0.5f,
            height = 0.5f
        ),
        onDismissRequest = onDismiss
    ) {
        // Keyed on Unit, so it runs once while the dialog content stays composed. Effects run
        // after composition, so by then the Cancel button has attached focusRequester and
        // requestFocus has a target.
        LaunchedEffect(Unit) {
            onScanStart()
            focusRequester.requestFocus()
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer(Dimens.Large)

            Text(
                text = stringResource(R.string.select_devices),
                modifier = modifier.padding(start = Dimens.TextStartPadding, top = Dimens.TitleTopPadding),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )

            VerticalSpacer(Dimens.Large)

            Text(
                text = stringResource(R.string.hdrun_refresh_title),
                modifier = modifier.padding(start = Dimens.TextStartPadding),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )

            VerticalSpacer(Dimens.Small)

            // The status progress is read as a percent, so a progress of 45 gives 45 / 100f = 0.45
            // of the bar filled.
            LinearProgressIndicator(
                progress = { status.progress / 100f },
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.EdgePadding),
                color = ColorPalette.swatch13,
                trackColor = Color.White.copy(alpha = 0.6f),
            )

            VerticalSpacer(Dimens.Large)

            // Formats the same raw progress value into the string resource, so the label and the
            // bar always show the same status.
            Text(
                text = stringResource(R.string.hdrun_refresh_completed, status.progress.toString()),
                modifier = modifier
                    .align(Alignment.End)
                    .padding(end = Dimens.EdgePadding),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )

            VerticalSpacer(Dimens.Medium)

            // This is the button that takes focus when the dialog opens, so a select press on the
            // remote goes to Cancel first.
            SimpleButton(
                modifier = modifier
                    .focusRequester(focusRequester = focusRequester)
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.Small),
                content = ButtonContent.Text(
                    "Cancel",
                ),
                onClick = onCancel
            )
        }
    }
}
