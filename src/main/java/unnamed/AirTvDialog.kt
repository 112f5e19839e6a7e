/*
 * Shows a rounded dialog with a title, a description, two store QR codes side by side and a close
 * button, and moves focus to that button when the dialog first appears. The caller owns dismissal
 * through onClose, and the dialog keeps no state besides the remembered focus requester, which
 * links the launched effect to the button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.lorbetor.watch.R

@Composable
fun AirTvDialog(onClose: () -> Unit = {}) {
    // Remembered so that the requester the effect focuses is the same one attached to the button,
    // across every recomposition.
    val closeFocusRequester = remember { FocusRequester() }
    // Keyed on Unit, the effect runs once on entering composition, after the button has been bound
    // to the requester, so focus lands on close without the user navigating to it.
    LaunchedEffect(Unit) {
        closeFocusRequester.requestFocus()
    }
    val dimensions = AppTheme.dimensions
    Box(
        modifier = Modifier
            .background(DialogBackground, RoundedCornerShape(AppTheme.dimensions.shapes.cornerRadius)),
    ) {
        // The bottom padding is left out here because the trailing spacer supplies the bottom gap
        // instead.
        Column(
            modifier = Modifier.padding(
                start = dimensions.paddingLarge,
                top = dimensions.paddingLarge,
                end = dimensions.paddingXLarge,
            ),
        ) {
            Text(
                text = stringResource(R.string.air_tv_setup_title),
                color = AppColors.textPrimary,
                fontSize = 14.sp,
            )
            Spacer(modifier = Modifier.height(dimensions.paddingMedium))
            Text(
                text = stringResource(R.string.air_tv_setup_description),
                color = AppColors.textSecondary,
                fontSize = 12.sp,
                lineHeight = 20.sp,
            )
            Spacer(modifier = Modifier.height(dimensions.paddingLarge))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                StoreQrCode(Platform2.APPLE)
                StoreQrCode(Platform2.ANDROID)
            }
            Spacer(modifier = Modifier.height(dimensions.paddingXXLarge))
            // Takes half the column width and is centered; with the default empty onClose,
            // pressing it does nothing.
            PrimaryButton(
                text = stringResource(R.string.close_label),
                variant = ButtonVariant.INVERSE,
                onClick = onClose,
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .align(Alignment.CenterHorizontally)
                    .focusRequester(closeFocusRequester),
            )
            Spacer(modifier = Modifier.height(dimensions.paddingLarge))
        }
    }
}
