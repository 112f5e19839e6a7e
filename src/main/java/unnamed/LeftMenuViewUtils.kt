package unnamed

import android.net.Uri
import android.view.View
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty

/**
 * Density-independent pixels to pixels, as dpToPx.
 */
fun Int.toPx(): Int = dpToPx(this)

/**
 * Asks the image server for the image at the given size in pixels.
 */
fun String.toSized(width: Int, height: Int): String =
    Uri.parse(this).buildUpon()
        .appendQueryParameter("width", width.toString())
        .appendQueryParameter("height", height.toString())
        .build()
        .toString()

/**
 * A property that calls onChange after every assignment.
 */
fun <T> observable(initialValue: T, onChange: () -> Unit): ReadWriteProperty<Any?, T> =
    Delegates.observable(initialValue) { _, _, _ -> onChange() }

fun View.showIf(condition: Boolean) {
    if (condition) show() else hide()
}
