package unnamed

import android.os.Build
import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * Clears the render effect of a view; View.setRenderEffect needs API level 31.
 */
@RequiresApi(Build.VERSION_CODES.S)
internal object RenderEffectHelper {
    /**
     * Kept out of line so the API 31 call runs only after an SDK check; null removes any effect.
     */
    @DoNotInline
    fun clearRenderEffect(view: View, target: ImmutableBase?) {
        view.setRenderEffect(null)
    }
}
