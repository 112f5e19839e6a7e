/*
 * Exposes the wrapped continuation as a Waiter, forwarding every Waiter call.
 */
package unnamed

import kotlin.jvm.JvmField
import kotlinx.coroutines.Waiter

class ChannelContinuationWaiter<E>(
 @JvmField val cont: kotlinx.coroutines.c<kotlinx.coroutines.channels.c<E>>
) : Waiter by cont
