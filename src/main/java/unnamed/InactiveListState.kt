/*
 * Incomplete job state that carries a handler list but always reports itself as not active.
 */
package unnamed

import kotlinx.coroutines.Incomplete

internal class InactiveListState(override val list: NodeList) : Incomplete {
    override val isActive: Boolean get() = false
    override fun toString(): String = super.toString()
}
