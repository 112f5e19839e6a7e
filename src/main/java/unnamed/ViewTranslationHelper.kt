/*
 * Groups the API 31 (S) view translation calls so callers can clear a view's translation callback
 * or install one built from DefaultTranslationListener. @DoNotInline keeps these calls out of
 * callers that may run on older versions.
 */
package unnamed

import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
internal object ViewTranslationHelper {
    @RequiresApi(Build.VERSION_CODES.S)
    @DoNotInline
    fun clearTranslationCallback(view: View) {
        view.clearViewTranslationCallback()
    }

    @RequiresApi(Build.VERSION_CODES.S)
    @DoNotInline
    fun setTranslationCallback(view: View) {
        view.setViewTranslationCallback(
            SDK31ViewTranslationCallback.create(
                DefaultTranslationListener
            )
        )
    }
}
