/*
 * Mutable running total; add adds a signed delta, and Int overflow wraps.
 */
package unnamed

data class DeltaCounter(
    var count: Int = 0,
) {
    fun add(that: Int) {
        count += that
    }
}
