/*
 * Draws a rounded store badge with a logo and two lines of caption, and a column that places a QR
 * code above that badge. StoreQrCode picks a fixed store link by platform and passes it to
 * QrCodeEncoder.encode. It turns the result into an image with QrCodeBitmaps.toImageBitmap, then
 * shows that image, a gap and a StoreBadge stretched to the column width. Both read their sizes
 * from ThemeDimensions.dimensions, and the badge also reads its colors from Color2.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorbetor.watch.R

/**
 * The badge's outer size comes from the passed modifier plus its padded content; the background
 * shape uses the theme's badge corner radius.
 */
@Composable
fun StoreBadge (
    modifier: Modifier = Modifier,
    storeType: Platform2
) {

    val colors = Color2
    val dims = ThemeDimensions.dimensions

    // Store Badge
    Box(
        modifier = modifier
            .background(
                colors.badgeBackground(),
                shape = RoundedCornerShape(dims.corners.badge)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Horizontal padding uses the theme's padding value, while vertical padding reuses the gap
        // value.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dims.spacing.padding,
                    vertical = dims.spacing.gap
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // Only Platform2.ANDROID gets the Google Play logo; every other Platform2 value falls
            // to the else branch and gets the Apple logo.
            Image(
                painter = if (storeType == Platform2.ANDROID){
                    painterResource(id = R.drawable.ic_google_play_logo)
                } else {
                    painterResource(id = R.drawable.ic_apple_logo)
                },
                contentDescription = null,
                modifier = Modifier
                    .size(dims.spacing.iconSize)
            )

            Spacer(
                modifier = Modifier.width(dims.spacing.gap)
            )

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {

                // This uses the same test as the icon, so the logo and the caption always match.
                // The first line is 10 sp and the second is 12 sp bold, which puts a small prefix
                // above the store name.
                if (storeType == Platform2.ANDROID) {
                    Text(
                        text = stringResource(id = R.string.get_it_on),
                        color = colors.badgeContent(),
                        fontSize = 10.sp,
                    )

                    Text(
                        text = stringResource(id = R.string.play_store),
                        color = colors.badgeContent(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )

                } else {

                    Text(
                        text = stringResource(id = R.string.download_on_the),
                        color = colors.badgeContent(),
                        fontSize = 10.sp,
                    )

                    Text(
                        text = stringResource(id = R.string.app_store),
                        color = colors.badgeContent(),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Called with no argument, it shows the Android store code and badge.
 */
@Composable
fun StoreQrCode(storeType: Platform2 = Platform2.ANDROID) {

    val dims = ThemeDimensions.dimensions

    // The link is a fixed string for each platform; no caller value is put into it.
    val url = if (storeType == Platform2.ANDROID){
        "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID"
    } else {
        "https://apps.apple.com/us/app/example-app/idAPP_STORE_ID"
    }

    // The column width is fixed by dims.sizes.qrCode, and the badge below fills that width, so the
    // code and the badge share one width.
    Column(
        modifier = Modifier.width(dims.sizes.qrCode),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Encoding and bitmap conversion run during composition, each time this function composes.
        val bitmap = QrCodeBitmaps.toImageBitmap(
            QrCodeEncoder.encode(url)
        )

        // No size modifier is set here, so the bitmap takes its own size, limited by the column
        // width.
        Image(
            bitmap = bitmap,
            contentDescription = null,
        )

        Spacer(
            modifier = Modifier.height(dims.spacing.gap)
        )

        StoreBadge(
            modifier = Modifier.fillMaxWidth(),
            storeType = storeType

        )
    }
}
