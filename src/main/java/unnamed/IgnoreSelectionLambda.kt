/*
 * A two-argument callback that ignores both the program and the channel.
 */
package unnamed

internal object IgnoreSelectionLambda : (EpgProgram, Channel2) -> Unit {
    override fun invoke(p1: EpgProgram, p2: Channel2) = Unit
}
