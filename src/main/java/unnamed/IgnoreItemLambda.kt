/*
 * A Recording callback that does nothing and returns Unit.
 */
package unnamed

internal object IgnoreItemLambda : (Recording) -> Unit {
    override fun invoke(p1: Recording) = Unit
}
