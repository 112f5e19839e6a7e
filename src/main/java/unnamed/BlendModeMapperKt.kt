/*
 * Maps integer blend constants from BlendConstants to Android's BlendMode and PorterDuff.Mode, and
 * maps a BlendMode back to a constant. The two Int functions run their isSameAs tests from top to
 * bottom and return the result of the first one that holds. toBlendConstant instead switches
 * directly on the enum value. Any input that no branch matches becomes source-over, so an unknown
 * value still yields a usable mode rather than throwing. The two BlendMode functions need API 29,
 * while toPorterDuffMode carries no API requirement.
 */
package unnamed

import android.graphics.BlendMode
import android.graphics.PorterDuff
import android.os.Build

import androidx.annotation.RequiresApi

/**
 * Converts a blend mode constant from the [BlendConstants] table into an
 * [android.graphics.BlendMode] instance, or falls back to [BlendMode.SRC_OVER]
 * when no matching blend mode exists.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun Int.toBlendMode() = when {
    // Branch order decides the result if an input passes more than one isSameAs test. An input
    // that passes none, such as an integer outside the table, reaches else and yields SRC_OVER.
    isSameAs(BlendConstants.CLEAR) -> BlendMode.CLEAR
    isSameAs(BlendConstants.SRC) -> BlendMode.SRC
    isSameAs(BlendConstants.DST) -> BlendMode.DST
    // SRC_OVER is also the else result, so an input that matches this branch and an input that
    // matches nothing give the same mode.
    isSameAs(BlendConstants.SRC_OVER) -> BlendMode.SRC_OVER
    isSameAs(BlendConstants.DST_OVER) -> BlendMode.DST_OVER
    isSameAs(BlendConstants.SRC_IN) -> BlendMode.SRC_IN
    isSameAs(BlendConstants.DST_IN) -> BlendMode.DST_IN
    isSameAs(BlendConstants.SRC_OUT) -> BlendMode.SRC_OUT
    isSameAs(BlendConstants.DST_OUT) -> BlendMode.DST_OUT
    isSameAs(BlendConstants.SRC_ATOP) -> BlendMode.SRC_ATOP
    isSameAs(BlendConstants.DST_ATOP) -> BlendMode.DST_ATOP
    isSameAs(BlendConstants.XOR) -> BlendMode.XOR
    // PLUS maps to BlendMode.PLUS here, unlike toPorterDuffMode, which turns it into ADD.
    isSameAs(BlendConstants.PLUS) -> BlendMode.PLUS
    isSameAs(BlendConstants.MODULATE) -> BlendMode.MODULATE
    isSameAs(BlendConstants.SCREEN) -> BlendMode.SCREEN
    isSameAs(BlendConstants.OVERLAY) -> BlendMode.OVERLAY
    isSameAs(BlendConstants.DARKEN) -> BlendMode.DARKEN
    isSameAs(BlendConstants.LIGHTEN) -> BlendMode.LIGHTEN
    isSameAs(BlendConstants.COLOR_DODGE) -> BlendMode.COLOR_DODGE
    isSameAs(BlendConstants.COLOR_BURN) -> BlendMode.COLOR_BURN
    isSameAs(BlendConstants.HARD_LIGHT) -> BlendMode.HARD_LIGHT
    isSameAs(BlendConstants.SOFT_LIGHT) -> BlendMode.SOFT_LIGHT
    isSameAs(BlendConstants.DIFFERENCE) -> BlendMode.DIFFERENCE
    isSameAs(BlendConstants.EXCLUSION) -> BlendMode.EXCLUSION
    isSameAs(BlendConstants.MULTIPLY) -> BlendMode.MULTIPLY
    isSameAs(BlendConstants.HUE) -> BlendMode.HUE
    isSameAs(BlendConstants.SATURATION) -> BlendMode.SATURATION
    isSameAs(BlendConstants.COLOR) -> BlendMode.COLOR
    isSameAs(BlendConstants.LUMINOSITY) -> BlendMode.LUMINOSITY
    else -> BlendMode.SRC_OVER
}

/**
 * Converts from an [android.graphics.BlendMode] instance into a blend mode constant from the
 * [BlendConstants] table, falling back to [BlendConstants.SRC_OVER] when no matching blend
 * mode exists.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun BlendMode.toBlendConstant() = when (this) {
    // The else branch returns SRC_OVER for any BlendMode value not named above, which matches the
    // fallback of toBlendMode.
    BlendMode.CLEAR -> BlendConstants.CLEAR
    BlendMode.SRC -> BlendConstants.SRC
    BlendMode.DST -> BlendConstants.DST
    BlendMode.SRC_OVER -> BlendConstants.SRC_OVER
    BlendMode.DST_OVER -> BlendConstants.DST_OVER
    BlendMode.SRC_IN -> BlendConstants.SRC_IN
    BlendMode.DST_IN -> BlendConstants.DST_IN
    BlendMode.SRC_OUT -> BlendConstants.SRC_OUT
    BlendMode.DST_OUT -> BlendConstants.DST_OUT
    BlendMode.SRC_ATOP -> BlendConstants.SRC_ATOP
    BlendMode.DST_ATOP -> BlendConstants.DST_ATOP
    BlendMode.XOR -> BlendConstants.XOR
    BlendMode.PLUS -> BlendConstants.PLUS
    BlendMode.MODULATE -> BlendConstants.MODULATE
    BlendMode.SCREEN -> BlendConstants.SCREEN
    BlendMode.OVERLAY -> BlendConstants.OVERLAY
    BlendMode.DARKEN -> BlendConstants.DARKEN
    BlendMode.LIGHTEN -> BlendConstants.LIGHTEN
    BlendMode.COLOR_DODGE -> BlendConstants.COLOR_DODGE
    BlendMode.COLOR_BURN -> BlendConstants.COLOR_BURN
    BlendMode.HARD_LIGHT -> BlendConstants.HARD_LIGHT
    BlendMode.SOFT_LIGHT -> BlendConstants.SOFT_LIGHT
    BlendMode.DIFFERENCE -> BlendConstants.DIFFERENCE
    BlendMode.EXCLUSION -> BlendConstants.EXCLUSION
    BlendMode.MULTIPLY -> BlendConstants.MULTIPLY
    BlendMode.HUE -> BlendConstants.HUE
    BlendMode.SATURATION -> BlendConstants.SATURATION
    BlendMode.COLOR -> BlendConstants.COLOR
    BlendMode.LUMINOSITY -> BlendConstants.LUMINOSITY
    else -> BlendConstants.SRC_OVER
}

/**
 * Converts a blend mode constant from the [BlendConstants] table into a [PorterDuff.Mode]
 * instance ([BlendConstants.PLUS] becomes ADD, [BlendConstants.MODULATE] becomes MULTIPLY),
 * or falls back to [PorterDuff.Mode.SRC_OVER] when no matching mode exists.
 */
fun Int.toPorterDuffMode(): PorterDuff.Mode = when {
    // Constants with no branch here (COLOR_DODGE, COLOR_BURN, HARD_LIGHT, SOFT_LIGHT, DIFFERENCE,
    // EXCLUSION, MULTIPLY, HUE, SATURATION, COLOR and LUMINOSITY) fall to else and come out as
    // SRC_OVER.
    isSameAs(BlendConstants.CLEAR) -> PorterDuff.Mode.CLEAR
    isSameAs(BlendConstants.SRC) -> PorterDuff.Mode.SRC
    isSameAs(BlendConstants.DST) -> PorterDuff.Mode.DST
    isSameAs(BlendConstants.SRC_OVER) -> PorterDuff.Mode.SRC_OVER
    isSameAs(BlendConstants.DST_OVER) -> PorterDuff.Mode.DST_OVER
    isSameAs(BlendConstants.SRC_IN) -> PorterDuff.Mode.SRC_IN
    isSameAs(BlendConstants.DST_IN) -> PorterDuff.Mode.DST_IN
    isSameAs(BlendConstants.SRC_OUT) -> PorterDuff.Mode.SRC_OUT
    isSameAs(BlendConstants.DST_OUT) -> PorterDuff.Mode.DST_OUT
    isSameAs(BlendConstants.SRC_ATOP) -> PorterDuff.Mode.SRC_ATOP
    isSameAs(BlendConstants.DST_ATOP) -> PorterDuff.Mode.DST_ATOP
    isSameAs(BlendConstants.XOR) -> PorterDuff.Mode.XOR
    // The PLUS constant becomes ADD, which is PorterDuff's name for the additive mode.
    isSameAs(BlendConstants.PLUS) -> PorterDuff.Mode.ADD
    isSameAs(BlendConstants.SCREEN) -> PorterDuff.Mode.SCREEN
    isSameAs(BlendConstants.OVERLAY) -> PorterDuff.Mode.OVERLAY
    isSameAs(BlendConstants.DARKEN) -> PorterDuff.Mode.DARKEN
    isSameAs(BlendConstants.LIGHTEN) -> PorterDuff.Mode.LIGHTEN
    // PorterDuff's MULTIPLY is reached from the MODULATE constant; the MULTIPLY constant itself
    // has no branch and yields SRC_OVER.
    isSameAs(BlendConstants.MODULATE) -> PorterDuff.Mode.MULTIPLY
    else -> PorterDuff.Mode.SRC_OVER
}
