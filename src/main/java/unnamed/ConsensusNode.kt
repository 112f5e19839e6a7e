/*
 * A descriptor that settles on one decision shared by all threads, stored in a volatile field that
 * is changed through a field updater. propose computes a proposal through decideFor only while the
 * node is still undecided, then calls onDecided with whichever decision won.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
abstract class ConsensusNode<T> : OperationDescriptor() {
    @Volatile
    private var _consensus: Any? = ConsensusState.UNDECIDED

    @Suppress("UNCHECKED_CAST")
    override fun propose(affected: Any?): Any? {
        var consensus = CONSENSUS_UPDATER.get(this)
        // If two threads both see UNDECIDED, both compute a proposal, but only one is stored; the
        // loser gets the winner's decision back from decideConsensus.
        if (consensus === ConsensusState.UNDECIDED) {
            val proposal = decideFor(affected as T)
            consensus = decideConsensus(proposal)
        }
        // This runs on every propose call, including calls made after the decision was already
        // fixed.
        onDecided(affected as T, consensus)
        return consensus
    }

    abstract fun decideFor(affected: T): Any?
    abstract fun onDecided(affected: T, consensus: Any?)

    // Stores the decision unless one was already made; returns the decision in effect.
    fun decideConsensus(decision: Any?): Any? {
        val current = CONSENSUS_UPDATER.get(this)
        if (current !== ConsensusState.UNDECIDED) return current
        // A failed compare-and-set means another thread stored its decision first, so the field is
        // read again to return that decision.
        return if (CONSENSUS_UPDATER.compareAndSet(this, ConsensusState.UNDECIDED, decision)) decision
        else CONSENSUS_UPDATER.get(this)
    }

    companion object  {
        @JvmField val CONSENSUS_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater<ConsensusNode<*>, Any?>(ConsensusNode::class.java, Any::class.java, "_consensus")
    }
}
