/*
 * Pairs a program and a channel value; UNSET keeps the -1 default for both.
 */
package unnamed

data class Position(
    val program: Int = -1,
    val channel: Int = -1,
) {
    companion object {
        val UNSET = Position()
    }
}
