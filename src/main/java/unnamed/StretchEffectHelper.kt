/*
 * Wraps calls that need API 31 in separate methods. @DoNotInline keeps these methods from being
 * inlined into callers that may run on older versions.
 */
package unnamed

import android.graphics.Shader
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

@RequiresApi(31)
internal object StretchEffectHelper {
    /**
     * Returns the Android DECAL tile mode.
     */
    @DoNotInline
    fun getTileMode(): Shader.TileMode {
        return Shader.TileMode.DECAL
    }

    @DoNotInline
    fun getBlurFlags(): Int {
        return RenderEffect.blurFlags()
    }
}
