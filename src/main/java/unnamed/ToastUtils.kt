package unnamed

import android.content.Context
import android.widget.Toast

/** A short message over the screen. */
object ToastUtils {
    fun show(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
