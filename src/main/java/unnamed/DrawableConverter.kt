/*
 * Renders a Drawable into a Bitmap with a requested config and target size, meant for a worker
 * thread. A BitmapDrawable whose bitmap already passes hasConfig and isSizeMatching is returned
 * unchanged. Any other drawable is mutated, scaled by the factor from computeScale and drawn onto
 * a new bitmap.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.WorkerThread
import kotlin.math.roundToInt

internal object DrawableConverter {
    @WorkerThread
    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config,
        size: coil.size.e,
        scale: ImageScale,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (hasConfig(bitmap, config) &&
                isSizeMatching(allowInexactSize, bitmap, size, scale)
            ) {
                return bitmap
            }
        }

        // Mutating first means the bounds changes below don't affect other drawables that share
        // this one's constant state.
        val mutableDrawable = drawable.mutate()

        // A width or height that is zero or negative falls back to 512 pixels.
        val srcWidth = mutableDrawable.pixelWidth.takeIf { it > 0 } ?: 512
        val srcHeight = mutableDrawable.pixelHeight.takeIf { it > 0 } ?: 512
        // When coil.size.b.b(size) is false, the target comes from size.d() converted with scale;
        // otherwise the source width is kept.
        val dstWidth =
            if (!coil.size.b.b(size)) size.d().dimensionToPixels(scale)
            else srcWidth
        val dstHeight =
            if (!coil.size.b.b(size)) size.c().dimensionToPixels(scale)
            else srcHeight

        val scaledSize = computeScale(
            srcWidth = srcWidth,
            srcHeight = srcHeight,
            dstWidth = dstWidth,
            dstHeight = dstHeight,
            scale = scale,
        )
        // One factor is applied to both sides, so the aspect ratio holds: a factor of 0.5 on a
        // 512x512 source gives a 256x256 bitmap.
        val dstBitmapWidth = (scaledSize * srcWidth).roundToInt()
        val dstBitmapHeight = (scaledSize * srcHeight).roundToInt()

        val bitmap = Bitmap.createBitmap(dstBitmapWidth, dstBitmapHeight, normalize(config))
        val bounds = mutableDrawable.bounds
        val oldLeft = bounds.left
        val oldTop = bounds.top
        val oldRight = bounds.right
        val oldBottom = bounds.bottom
        // Bounds are set to the bitmap's size so the drawable fills it, then restored so the
        // caller's drawable keeps its own layout.
        mutableDrawable.setBounds(0, 0, dstBitmapWidth, dstBitmapHeight)
        mutableDrawable.draw(Canvas(bitmap))
        mutableDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return bitmap
    }

    /**
     * Compares against normalize(config), because the new bitmap is created with that same
     * normalized config.
     */
    fun hasConfig(bitmap: Bitmap, config: Bitmap.Config): Boolean =
        bitmap.config == normalize(config)

    /**
     * True when inexact sizes are allowed, or when computeScale returns exactly 1.0, meaning no
     * rescaling is needed.
     */
    fun isSizeMatching(allowInexactSize: Boolean, bitmap: Bitmap, size: coil.size.e, scale: ImageScale): Boolean =
        allowInexactSize || computeScale(
            srcWidth = bitmap.width,
            srcHeight = bitmap.height,
            dstWidth = if (!coil.size.b.b(size)) size.d().dimensionToPixels(scale) else bitmap.width,
            dstHeight = if (!coil.size.b.b(size)) size.c().dimensionToPixels(scale) else bitmap.height,
            scale = scale
        ) == 1.0
}
