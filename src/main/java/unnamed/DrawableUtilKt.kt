package unnamed

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper

// Falls back to an unspecified size when the drawable reports no intrinsic dimensions
internal val Drawable.intrinsicSize: PackedSize
    get() = if (intrinsicWidth >= 0 && intrinsicHeight >= 0) Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat()) else PackedSize.Unspecified

/**
 * NONE skips locking, so concurrent first access could create more than one Handler.
 */
val mainHandler: Handler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }
