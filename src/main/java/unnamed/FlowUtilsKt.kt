package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

// Collectors that already handle their own context are returned unwrapped
fun <T> FlowCollector<T>.createSafeCollector(emitContext: CoroutineContext): FlowCollector<T> = when (this) {
	is ChannelFlowCollector<*>, is SafeCollectorMarker -> this
	else -> ContextPreservingCollector(this, emitContext)
}

/**
 * Runs block in newContext without dispatching. It starts on the caller's thread and may return
 * its result synchronously.
 */
suspend fun <T, V> withContextUndispatched(
	newContext: CoroutineContext,
	value: V,
	countOrElement: Any = threadContextElements(newContext),
	block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { continuation ->
	// The thread context of newContext is installed only while the block runs
	val oldState = updateThreadContext(newContext, countOrElement)
	try {
		block.startCoroutineUninterceptedOrReturn(value, ContextContinuation(continuation, newContext))
	} finally {
		// This runs even if block throws, so the caller's thread context is never left replaced.
		restoreThreadContext(newContext, oldState)
	}
}
