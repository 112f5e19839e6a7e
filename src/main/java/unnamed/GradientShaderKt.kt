/*
 * Exposes gradient shader creation as a top-level function that passes every argument unchanged to
 * GradientShaders.create.
 */
package unnamed

import android.graphics.Shader

fun createGradientShader(
    from: Long,
    to: Long,
    colors: List<ShaderColor>,
    colorStops: List<Float>?,
    tileMode: Int
): Shader {
    return GradientShaders
        .create(from, to, colors, colorStops, tileMode)
}
