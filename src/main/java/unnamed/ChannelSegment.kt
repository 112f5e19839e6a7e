/*
 * Holds one segment of a channel's cells in a single atomic array. Each cell's element and state
 * sit side by side. Elements are written with lazySet, while states use volatile set, getAndSet
 * and compareAndSet, so the state word drives the cell protocol. On cancellation it decodes the
 * index into a cell and a sender or receiver side, then loops on the state until the cell is
 * cleared or needs no work.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Waiter

class ChannelSegment<E>(
    id: Long,
    prev: ChannelSegment<E>?,
    @JvmField val channel: kotlinx.coroutines.channels.a_2<E>?,
    pointers: Int
) : Segment<ChannelSegment<E>>(id, prev, pointers) {
    override val maxSlots: Int get() = ChannelStates.SEGMENT_SIZE
    /**
     * Holds twice SEGMENT_SIZE entries: for cell i, slot 2i is the element and slot 2i+1 the
     * state. For example, cell 3 uses slots 6 and 7.
     */
    @JvmField val data = AtomicReferenceArray<Any?>(ChannelStates.SEGMENT_SIZE * 2)
    @Suppress("UNCHECKED_CAST")
    fun getElement(index: Int): E = data.get(index * 2) as E
    /**
     * lazySet does not by itself make the write promptly visible to other threads, unlike the
     * state writes.
     */
    fun storeElement(index: Int, element: E?) { data.lazySet(index * 2, element) }
    fun getChannel(): kotlinx.coroutines.channels.a_2<E> = channel!!
    fun getState(index: Int): Any? = data.get(index * 2 + 1)

    fun setState(index: Int, value: Any?) {
        data.set(index * 2 + 1, value)
    }

    fun getAndSetState(index: Int, update: Any?): Any? = data.getAndSet(index * 2 + 1, update)
    fun casState(index: Int, from: Any?, to: Any?): Boolean = data.compareAndSet(index * 2 + 1, from, to)
    fun setElement(index: Int, element: E) { storeElement(index, element) }
    fun getAndClear(index: Int): E = getElement(index).also { clearElement(index) }
    fun clearElement(index: Int) { storeElement(index, null) }
    fun cleanUpSlot(index: Int, receiver: Boolean) {
        // For the receiver side, passes the cell's global index id * SEGMENT_SIZE + index to the
        // channel's P0. The previous segment is cleaned in either case.
        if (receiver) getChannel().P0(id * ChannelStates.SEGMENT_SIZE + index)
        cleanPrev()
    }
    override fun onCancellation(index: Int, cause: Throwable?, context: CoroutineContext) {
        // Indices at or above SEGMENT_SIZE mark a cancelled receiver and are shifted back into
        // cell range. For example, if SEGMENT_SIZE were 32, index 35 would be receiver cell 3.
        val receiver = (index >= ChannelStates.SEGMENT_SIZE)
        val i = if (receiver) index - ChannelStates.SEGMENT_SIZE else index
        // Read before any state change, because the cell is cleared below but the element is still
        // passed to invokeUndeliveredHandler.
        val element = getElement(i)
        while (true) { // CAS loop
            when (val state = getState(i)) {
                is Waiter, is WaiterEb -> { // waiting sender or receiver
                    if (casState(i, state, if (receiver) ChannelStates.STATE_CLOSED_RECEIVE else ChannelStates.STATE_CLOSED_SEND)) {
                        clearElement(i)
                        // The flag is inverted, so the channel's P0 call happens only when a
                        // sender was cancelled.
                        cleanUpSlot(i, receiver = !receiver)
                        if (receiver) getChannel().b?.invokeUndeliveredHandler(element, context)
                        return
                    }
                    // CAS unsuccessful -- the state was updated and should be retried
                }
                // Already closed: the cell is only cleared, without cleanUpSlot, and a cancelled
                // receiver's element is still reported.
                ChannelStates.STATE_CLOSED_RECEIVE, ChannelStates.STATE_CLOSED_SEND -> { // already closed -- cleanup everything
                    clearElement(i)
                    if (receiver) getChannel().b?.invokeUndeliveredHandler(element, context)
                    return
                }
                // Another thread is mid-transition, so the loop spins until the state settles.
                ChannelStates.STATE_RESUMING, ChannelStates.STATE_POISONED -> continue // state is changing -- retry
                ChannelStates.STATE_DONE, ChannelStates.STATE_RESUMED -> return // nothing to do
                ChannelStates.STATE_END -> return // the channel is already closed
                else -> error("unexpected state: $state")
            }
        }
    }
}
