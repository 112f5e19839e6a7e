/*
 * Complex number with read-only access to private real and imaginary parts.
 */
package unnamed

public data class ComplexDouble(private var _real: Double, private var _imaginary: Double) {
    val real: Double
        get() = _real

    val imaginary: Double
        get() = _imaginary
}
