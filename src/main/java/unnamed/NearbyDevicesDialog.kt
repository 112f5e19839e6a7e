/*
 * Shows a TV dialog that lists nearby devices and reports which one the user picks.
 * NearbyDevicesDialog draws a title, a description, an optional progress spinner and a lazy list
 * with one NearbyDevicesItem per device, and passes each item's click to onDeviceClick. It also
 * sends dismissal to onDismiss. When the dialog content first appears it moves focus to the list.
 * Each item keeps its own focus state and uses it to draw a white border.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.lorbetor.watch.R

/**
 * The caller owns all state: devices and showIndicator are plain parameters, so passing a new list
 * or flag on recomposition updates the dialog. The modifier parameter is applied separately to the
 * title, the description and the list, not to the dialog container.
 */
@Composable
fun NearbyDevicesDialog(
    modifier: Modifier = Modifier,
    showIndicator: Boolean = false,
    devices: List<DeviceInfo3> = emptyList(),
    onDeviceClick: (DeviceInfo3) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the
    // LazyColumn's focusRequester modifier use the same instance.
    val focusRequester = remember { FocusRequester() }

    TvDialog(
        TvDialogProperties(0.5f, 0.55f),
        onDismissRequest = onDismiss
    ) {
        // LaunchedEffect(Unit) runs once, after the content first enters composition. By then the
        // LazyColumn below has attached the requester, so the focus request has a target.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }

        Column(
            modifier = Modifier.padding(horizontal = Dimens.spacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VerticalSpacer(Dimens.spacing)

            Text(
                text = stringResource(R.string.select_devices),
                modifier = modifier.padding(start = Dimens.padding, top = Dimens.cornerRadius),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                fontSize = 20.sp
            )

            VerticalSpacer(Dimens.spacing)

            Text(
                text = stringResource(R.string.nearby_devices_description),
                modifier = modifier.padding(start = Dimens.padding).fillMaxWidth(),
                color = Color.White,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp
            )

            VerticalSpacer(Dimens.largeSpacing)

            // The spinner sits above the list rather than replacing it, so a loading state and
            // already-found devices can be shown together.
            if (showIndicator) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = IndicatorColor
                )
            }

            // Making the list itself focusable and the target of the initial request gives D-pad
            // navigation an entry point even while devices is empty.
            LazyColumn(
                modifier = modifier
                    .focusable()
                    .focusRequester(focusRequester = focusRequester)
                    .padding(horizontal = Dimens.horizontalPadding)
            ) {
                // A spacer follows every item, including the last one. With three devices the list
                // holds three buttons and three spacers.
                items(devices) { device ->
                    NearbyDevicesItem(deviceInfo = device, onDeviceSelected = onDeviceClick)
                    VerticalSpacer(Dimens.spacing)
                }
            }
        }
    }
}

@Composable
fun NearbyDevicesItem(
    deviceInfo: DeviceInfo3,
    modifier: Modifier = Modifier,
    onDeviceSelected: (DeviceInfo3) -> Unit = {}
) {
    // Each item remembers its own border colour. It starts transparent, so no item shows a border
    // until it gains focus.
    var color by remember {
        mutableStateOf(unfocusedColor)
    }
    // The normal and focused container colours are the same, so focus does not change the fill.
    Button(
        // The border becomes visible only while the item has focus
        modifier = modifier
            .onFocusChanged { focus ->
                color = if (focus.isFocused) focusedColor else unfocusedColor
            }
            .clip(RoundedCornerShape(Dimens.cornerRadius))
            .border(4.dp, color),
        shape = ButtonDefaults.shape(RoundedCornerShape(Dimens.cornerRadius)),
        colors = ButtonDefaults.colors(
            containerColor = DeviceButtonColor,
            focusedContainerColor = DeviceButtonColor
        ),
        contentPadding = PaddingValues(horizontal = Dimens.padding),
        onClick = { onDeviceSelected(deviceInfo) }
    ) {
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = deviceInfo.name,
                modifier = modifier.padding(Dimens.padding).align(Alignment.CenterStart),
                color = Color.White,
                fontSize = 18.sp,
            )
            // The icon appears only when isConnected is true and sits at the trailing edge. Its
            // null contentDescription keeps it from being announced. Padding is applied after
            // size, so the drawn icon is smaller than largeSpacing by the end spacing.
            if (deviceInfo.isConnected) {
                Icon(
                    painter = painterResource(id = R.drawable.subtract),
                    contentDescription = null,
                    modifier = modifier
                        .align(Alignment.CenterEnd)
                        .size(Dimens.largeSpacing)
                        .padding(end = Dimens.spacing),
                    tint = ConnectedIconColor
                )
            }
        }
    }
}

/**
 * These are the two border colours that NearbyDevicesItem switches between on focus changes.
 */
private val focusedColor = Color.White
private val unfocusedColor = Color.Transparent
