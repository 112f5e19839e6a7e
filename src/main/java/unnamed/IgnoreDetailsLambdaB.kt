/*
 * A second Channel2 callback that does nothing when invoked.
 */
package unnamed

internal object IgnoreDetailsLambdaB : (Channel2) -> Unit {
    override fun invoke(p1: Channel2) = Unit
}
