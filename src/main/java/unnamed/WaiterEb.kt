/*
 * Wraps a coroutines Waiter, printing it as WaiterEB with the wrapped value.
 */
package unnamed

import kotlinx.coroutines.Waiter

class WaiterEb(@JvmField val waiter: Waiter) {
    override fun toString(): String = "WaiterEB($waiter)"
}
