/*
 * Holds the app's fixed colour table as Compose Colors, built once from packed Long values, plus
 * named roles that alias entries of that table.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object ColorPalette {
    val swatch1 = 4291869951.toColor()
    val swatch2 = 4291609308.toColor()
    val swatch3 = 4293900488.toColor()

    val swatch4 = 4284895396.toColor()
    val swatch5 = 4284636017.toColor()
    val swatch6 = 4286403168.toColor()

    val swatch7 = 4280624421.toColor()
    val swatch8 = 4279375157.toColor()
    val swatch9 = 4278914062.toColor()

    val swatch10 = 4280033881.toColor()
    val swatch11 = 4279571733.toColor()
    val swatch12 = 4280694464.toColor()
    val swatch13 = 4280053742.toColor()
    val swatch14 = 4289536535.toColor()

    val swatch15 = 4284585453.toColor()
    val swatch16 = 4279506217.toColor()
    val swatch17 = 4280559417.toColor()
    /**
     * Same value as swatch9, and swatch20 repeats swatch13, so each pair holds equal colours.
     */
    val swatch18 = 4278914062.toColor()
    val swatch19 = 4282729797.toColor()
    val swatch20 = 4280053742.toColor()

    val swatch21 = 4293984483.toColor()

    // Named roles the composables read.
    val highlight = swatch13
    /**
     * neutral and labelText both alias swatch2, so changing swatch2 recolours both roles.
     */
    val neutral = swatch2
    val labelText = swatch2
    val buttonBackground = swatch13
    val cardBackground = swatch17
    val defaultBackground = swatch9
}

/** An ARGB value as a colour. */
internal fun Long.toColor(): Color = Color(this)
