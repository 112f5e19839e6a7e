/*
 * Converts the first plane of an Image into an ARGB_8888 Bitmap and reorders the channels of each
 * packed pixel on the way.
 */
package unnamed

import android.graphics.Bitmap
import android.media.Image
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

// Convert Android Image to Bitmap
fun Image.toBitmap(): Bitmap {
    return imageToBitmap()
}

fun Image.imageToBitmap(): Bitmap {
    val plane = planes!![0]
    val pixels = plane.buffer.asIntBuffer()

    val width = width
    val height = height
    val pixelData = IntArray(width * height)

    // The buffer must still hold at least width × height ints for this read.
    pixels.get(pixelData)

    // Rebuild each pixel from its four byte channels
    for (i in pixelData.indices) {
        val androidColor = pixelData[i]
        // The low byte is read as red and the high byte as alpha. For example, 0xFF0000FF becomes
        // opaque red, ARGB 0xFFFF0000.
        val red = (androidColor shr 0) and 0xFF
        val green = (androidColor shr 8) and 0xFF
        val blue = (androidColor shr 16) and 0xFF
        val alpha = (androidColor shr 24) and 0xFF

        val convertedColor = Color(red, green, blue, alpha)
        pixelData[i] = convertedColor.toArgb()
    }

    return Bitmap.createBitmap(pixelData, width, height, Bitmap.Config.ARGB_8888)
}
