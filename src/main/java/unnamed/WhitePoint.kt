/*
 * Holds a white point's chromaticity x, y; XYZ input is divided by its sum, and toXyz rescales so
 * Y is 1.
 */
package unnamed

import androidx.annotation.Size

data class WhitePoint(
    val x: Float, 
    val y: Float
) {

    constructor(
        x: Float, 
        y: Float, 
        z: Float
    ) : this(x, y, z, x + y + z)
    
    constructor(
        x: Float, 
        y: Float, 
        z: Float, 
        sum: Float
    ) : this(x / sum, y / sum)

    @Size(3)
    fun toXyz(): FloatArray {
        val xyz = FloatArray(3)
        // For example, x = 0.3127, y = 0.3290 gives XYZ ≈ 0.9505, 1, 1.0891.
        xyz[0] = x / y
        xyz[1] = 1.0f
        val z = (1.0f - x - y) / y
        xyz[2] = z
        return xyz
    }
}
