/*
 * Renders a TV library dialog with two tab buttons, recordings and favorites, above a panel that
 * lists the items for whichever tab the state holder reports as selected. Tab and item clicks go
 * to an EventClearable state object, not to the caller: the buttons call showRecordings or
 * showFavorites, and list items call openRecording or openFavorite. When that state reports
 * isDetailsVisible, a PlayNowDialog is composed beside the library dialog. It is filled from the
 * state's channel, program, recording and favorite, and the caller's callbacks are forwarded to
 * it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.lorbetor.watch.R

/**
 * Library entry button with focus styling.
 *
 * @param modifier Extra layout modifiers.
 * @param tab Tab this button stands for.
 * @param onClick Click callback.
 * @param selected True when this tab is active.
 */
@Composable
private fun LibraryButton(
    modifier: Modifier = Modifier,
    tab: LibraryTab = LibraryTab.RECORDINGS,
    onClick: () -> Unit,
    selected: Boolean = false,
) {
    // Both whens are exhaustive expressions over LibraryTab with no else branch, so a new tab
    // value will not compile until a label and an icon are added here.
    val label = when (tab) {
        LibraryTab.RECORDINGS -> stringResource(id = R.string.recordings)
        LibraryTab.FAVORITES -> stringResource(id = R.string.favorite_channel)
    }
    val iconRes = when (tab) {
        LibraryTab.RECORDINGS -> R.drawable.ic_library_recording
        LibraryTab.FAVORITES -> R.drawable.ic_library_favorite
    }

    // Focus is tracked here because the content color below depends on it, and each write from
    // onFocusChanged to this MutableState recomposes the button.
    val focused = remember { mutableStateOf(false) }
    // Black on focus contrasts with the white focusedContainerColor set below, while unfocused
    // content stays white on either the selected color or the dialog background.
    val contentColor = if (readFlag(focused)) Color.Black else Color.White

    val buttonModifier = modifier
        .fillMaxWidth()
        .height(ThemeDimensions.dimensions.spacing.buttonHeight)
        .onFocusChanged { writeFlag(focused, it.isFocused) }

    Button(
        onClick = onClick,
        modifier = buttonModifier,
        shape = ButtonDefaults.shape(
            shape = RoundedCornerShape(ThemeDimensions.dimensions.shapes.cornerRadius),
        ),
        colors = ButtonDefaults.colors(
            containerColor = if (selected) ContentAnimation.selectedButtonColor else DialogBackground,
            focusedContainerColor = Color.White,
        ),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                tint = contentColor,
            )
            HorizontalSpacer(ThemeDimensions.dimensions.spacing.smallSpacing)
            Text(
                text = label,
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 8.sp,
                maxLines = 1,
            )
        }
    }
}

/**
 * Reads the current flag value.
 */
private fun readFlag(state: MutableState<Boolean>): Boolean = state.value

/**
 * Updates the flag value.
 */
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    // The write goes through the state, not a local copy, so composition that reads the flag
    // recomposes.
    state.value = value
}

/**
 * Library dialog presenting recordings and favorites tabs.
 *
 * @param libraryState Dialog state holder.
 * @param recordings Recordings shown on the recordings tab.
 * @param favorites Favorites shown on the favorites tab.
 * @param onDismiss Close callback.
 */
@Composable
fun LibraryDialog(
    libraryState: EventClearable = rememberLibraryDialogState(),
    recordings: List<Recording> = emptyList(),
    favorites: List<FavoriteItem> = emptyList(),
    isStreamable: Boolean = false,
    showPlayNow: Boolean = false,
    showRecordingLabels: Boolean = false,
    isVisible: Boolean = false,
    onDetails: (Channel2) -> Unit = IgnoreDetailsLambda,
    onNavigate: (EpgProgram) -> Unit = IgnoreNavigationLambda,
    onRecordingClick: (Recording) -> Unit = IgnoreItemLambda,
    onSelection: (EpgProgram, Channel2) -> Unit = IgnoreSelectionLambda,
    onDetailsB: (Channel2) -> Unit = IgnoreDetailsLambdaB,
    onDetailsC: (Channel2) -> Unit = IgnoreDetailsLambdaC,
    onDismiss: () -> Unit = NoOpLambda,
) {
    // The requester is remembered so the tab row modifier and the effect below share the same
    // instance across recompositions.
    val focusRequester = remember { FocusRequester() }
    // The default dialog properties are kept, except for the size values, 0.65 and 0.85, and the
    // background color.
    val properties = TvDialogProperties.default().copy(
        width = 0.65f,
        height = 0.85f,
        backgroundColor = DialogBackground,
    )

    TvDialog(properties = properties, onDismissRequest = onDismiss) {
        // Keyed on Unit, this runs once when the dialog content enters composition, after the Row
        // below has attached the requester, so initial focus lands on the tab row.
        LaunchedEffect(Unit) { focusRequester.requestFocus() }

        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .focusable()
                    .padding(
                        horizontal = ThemeDimensions.dimensions.spacing.horizontalPadding,
                        vertical = ThemeDimensions.dimensions.spacing.verticalSpacing,
                    ),
            ) {
                LibraryButton(
                    modifier = Modifier.weight(1f),
                    tab = LibraryTab.RECORDINGS,
                    onClick = { libraryState.showRecordings() },
                    selected = libraryState.selectedTab == LibraryTab.RECORDINGS,
                )
                HorizontalSpacer(ThemeDimensions.dimensions.spacing.smallSpacing)
                LibraryButton(
                    modifier = Modifier.weight(1f),
                    tab = LibraryTab.FAVORITES,
                    onClick = { libraryState.showFavorites() },
                    selected = libraryState.selectedTab == LibraryTab.FAVORITES,
                )
            }

            VerticalSpacer(ThemeDimensions.dimensions.spacing.verticalSpacing)

            Box(
                modifier = Modifier
                    .background(
                        color = ContentAnimation.panelBackgroundColor,
                        shape = RoundedCornerShape(ThemeDimensions.dimensions.shapes.cornerRadius),
                    ),
            ) {
                // LibraryTab has only two values, so any selected tab other than RECORDINGS shows
                // favorites. The lists come from the parameters, but clicks go to the state
                // holder.
                if (libraryState.selectedTab == LibraryTab.RECORDINGS) {
                    Recordings(
                        recordings = recordings,
                        onItemClick = { libraryState.openRecording(it) },
                    )
                } else {
                    Favorites(
                        list = favorites,
                        onItemClick = { libraryState.openFavorite(it) },
                    )
                }
            }
        }
    }

    // The details dialog is composed outside TvDialog, so it appears beside the library dialog
    // rather than inside it, whenever the state holder reports it visible.
    if (libraryState.isDetailsVisible) {
        val channel = libraryState.channel
        val epgProgram = libraryState.program
        val recording = libraryState.recording
        val favorite = libraryState.favorite

        // onPlay ignores its two arguments, passes the state's current channel to onDetails and
        // only then dismisses the details. The other actions go straight to the caller's
        // callbacks. onNavigate is wrapped in a lambda remembered per onNavigate instance, which
        // keeps that lambda's identity stable across recompositions.
        PlayNowDialog(
            channel = channel,
            program = epgProgram,
            recording = recording,
            favorite = favorite,
            playEnabled = showPlayNow,
            canDelete = isStreamable,
            onPlay = { _, _ -> onDetails(libraryState.channel); libraryState.dismissDetails() },
            onPlayRecording = onRecordingClick,
            onDismissConfirmed = onSelection,
            onStopRecording = remember(onNavigate) { { program: EpgProgram -> onNavigate(program) } },
            onFavorite = onDetailsB,
            onUnfavorite = onDetailsC,
            onCancel = { libraryState.dismissDetails() },
        )
    }
}

/**
 * Creates a remembered dialog state tied to a local composable scope.
 */
@Composable
fun rememberLibraryDialogState(): EventClearable {
    // The scope follows this composable's lifetime and is cancelled when it leaves composition.
    // remember without keys keeps one EventClearable built on that scope for the whole time.
    val scope = rememberCoroutineScope()
    return remember { EventClearable(scope) }
}
