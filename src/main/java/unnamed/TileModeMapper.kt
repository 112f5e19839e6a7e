/*
 * Maps an integer code to an Android Shader.TileMode, matching the codes in order clamp, repeat,
 * mirror, decal; any unmatched code falls back to CLAMP.
 */
package unnamed

import android.graphics.Shader.TileMode
import android.os.Build

object TileModeMapper
{
    fun toTileMode(value: Int): TileMode
    {
        val ids: TileModeIds = TileModeValues.ids
        return when
        {
            TileModeValues.matches(value, ids.clamp) -> TileMode.CLAMP
            TileModeValues.matches(value, ids.repeat) -> TileMode.REPEAT
            TileModeValues.matches(value, ids.mirror) -> TileMode.MIRROR
            // The decal case uses ShaderTileModes.tileMode only on API 31 (S) and above; earlier
            // versions get CLAMP.
            TileModeValues.matches(value, ids.decal) -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ShaderTileModes.tileMode else TileMode.CLAMP
            else -> TileMode.CLAMP
        }
    }
}
