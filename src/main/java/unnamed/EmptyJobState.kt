/*
 * Incomplete job state with no handler list, whose active flag is fixed at construction and shown
 * as Active or New by toString.
 */
package unnamed

import kotlinx.coroutines.Incomplete

internal class EmptyJobState(private val active: Boolean) : Incomplete {
    override val list: NodeList? get() = null
    override val isActive: Boolean get() = active
    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
