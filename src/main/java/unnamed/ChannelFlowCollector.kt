/*
 * Adapts a coroutine send channel into a flow collector: each emitted value is sent into the
 * channel, and emission suspends while the channel cannot accept more.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

@InternalCoroutinesApi
public class ChannelFlowCollector<in T>(
    @JvmField public val channel: SendChannel<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = channel.send(value)
}
