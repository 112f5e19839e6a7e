/*
 * Sets a view's ambient and spot outline shadow colours through API 28 properties; callers must
 * check the API level first.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(28)
internal object OutlineShadowColorApi28 {
    @DoNotInline
    fun setAmbientShadowColor(view: View, target: Int) {
        view.outlineAmbientShadowColor = target
    }

    @DoNotInline
    fun setSpotShadowColor(view: View, target: Int) {
        view.outlineSpotShadowColor = target
    }
}
