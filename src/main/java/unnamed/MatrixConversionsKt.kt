package unnamed

import android.graphics.Matrix

internal fun Matrix.setValuesTransposed(matrix: FloatArray) {
    // Packs the 4x4 values into the 3x3 layout expected by setValues,
    // then restores the original values of the array
    val v0 = matrix[0]
    val v1 = matrix[1]
    val v2 = matrix[2]
    val v3 = matrix[3]
    val v4 = matrix[4]
    val v5 = matrix[5]
    val v6 = matrix[6]
    val v7 = matrix[7]
    val v8 = matrix[8]
    val v12 = matrix[12]
    val v13 = matrix[13]
    val v15 = matrix[15]

    // Reads the array as a column-major 4x4 and drops the z row and column (indices 2, 6, 8-11,
    // 14). Translation at 12 and 13 lands in Matrix slots 2 and 5. The array needs at least 16
    // entries.
    matrix[0] = v0
    matrix[1] = v4
    matrix[2] = v12
    matrix[3] = v1
    matrix[4] = v5
    matrix[5] = v13
    matrix[6] = v3
    matrix[7] = v7
    matrix[8] = v15
    setValues(matrix)

    matrix[0] = v0
    matrix[1] = v1
    matrix[2] = v2
    matrix[3] = v3
    matrix[4] = v4
    matrix[5] = v5
    matrix[6] = v6
    matrix[7] = v7
    matrix[8] = v8
}

internal fun FloatArray.toComposeMatrix(matrix: Matrix) {
    // Expands the 3x3 values into a transposed 4x4 layout
    matrix.getValues(this)

    // All nine values are copied first because the writes below overwrite slots that are still to
    // be read.
    val m0 = this[0]
    val m1 = this[1]
    val m2 = this[2]
    val m3 = this[3]
    val m4 = this[4]
    val m5 = this[5]
    val m6 = this[6]
    val m7 = this[7]
    val m8 = this[8]

    this[0] = m0
    this[1] = m3
    this[2] = 0f
    this[3] = m6

    this[4] = m1
    this[5] = m4
    this[6] = 0f
    this[7] = m7

    // The z axis is set to identity, so only x, y and perspective carry over.
    this[8] = 0f
    this[9] = 0f
    this[10] = 1f
    this[11] = 0f

    this[12] = m2
    this[13] = m5
    this[14] = 0f
    this[15] = m8
}
