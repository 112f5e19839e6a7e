/*
 * Draws a sweepstakes card: a rounded, padded box holding an image tile with a title over it, a QR
 * code of the same size beside it, and a localized prompt below. QRCode encodes its string with
 * QrCodeEncoder and passes the result to AsyncImage as the model, so the code loads through the
 * same image pipeline as the picture. Sizes, corners and colors come from shared theme objects.
 */
package unnamed

import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.lorbetor.watch.R

/**
 * The caller's modifier is used as is, so the caller sets the size; the image has no content
 * description.
 */
@Composable
@Stable
fun QRCode(
    modifier: Modifier,
    qr: String,
) {
    AsyncImage(
        model = QrCodeEncoder.encode(qr),
        contentDescription = null,
        modifier = modifier,
    )
}

@Composable
fun Sweepstakes(
    modifier: Modifier = Modifier,
    imageUrl: String = "https://cdn.example/Sweepstakes/TV/Sweepstakes_TV.png",
    qrCode: String = "",
    title: String = "",
) {
    val textColor = Color.White
    // Clip comes before background so the card color fills only the rounded shape, and padding
    // comes last so it insets the content rather than the card.
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(Corners.card))
                .background(ColorPalette.cardBackground)
                .padding(Dimens.paddingLarge)
    ) {
        Column(
            horizontalAlignment = Alignment.Start,
        ) {
            Row {
                // The tile clips its children to the image corner radius and centers them, so the
                // title sits in the middle of the cropped image.
                Box(
                    modifier = Modifier.size(Spacing.tileSize).clip(RoundedCornerShape(Corners.image)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The title is layered above the image.
                    AsyncImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier.zIndex(0f),
                        contentScale = ContentScale.Crop,
                    )
                    // zIndex 1 draws the title over the image at zIndex 0.
                    Text(
                        text = title,
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.padding(Dimens.itemSpacing).zIndex(1f),
                    )
                }
                // A fixed-width spacer separates the tile from the QR code, which uses the same
                // tileSize so both squares line up.
                HorizontalSpacer(Dimens.spacerWidth)
                QRCode(
                    qr = qrCode,
                    modifier = Modifier.size(Spacing.tileSize),
                )
            }
            // The same itemSpacing that pads the title also separates the row from the prompt.
            VerticalSpacer(Dimens.itemSpacing)
            // The prompt comes from string resources, so it follows the device locale, and it is
            // white like the title.
            Text(
                text = stringResource(R.string.scan_to_win),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }
}
