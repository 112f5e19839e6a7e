/*
 * An EpgProgram callback that discards the program and does nothing.
 */
package unnamed

internal object IgnoreNavigationLambda : (EpgProgram) -> Unit {
    override fun invoke(p1: EpgProgram) = Unit
}
