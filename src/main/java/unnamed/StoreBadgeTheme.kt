package unnamed

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** The app stores a store badge names. */
enum class Platform2 { ANDROID, APPLE }

/** Colours of the store badges. */
object Color2 {
    fun badgeBackground(): Color = Color.Black
    fun badgeContent(): Color = Color.White
}

/** Hands a QR code bitmap to Compose. */
object QrCodeBitmaps {
    fun toImageBitmap(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()
}
