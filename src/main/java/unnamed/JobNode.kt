package unnamed

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Incomplete

/**
 * Completion node registered on a [job]; disposing it removes the node from that job.
 */
public abstract class JobNode : CancelHandler(), DisposableHandle, Incomplete {

    public override val isActive: Boolean get() = true
    public override val list: NodeList? get() = null

    /** Unsubscribes from [job] */
    public override fun dispose() {
        // job must be assigned before dispose or toString, or lateinit access throws.
        job.b0(this)
    }

    lateinit var job: kotlinx.coroutines.o

    override fun toString(): String =
        "${ClassNameUtil.simpleName(this)}@${ClassNameUtil.hexAddress(this)}" +
                "[job@${ClassNameUtil.hexAddress(job)}]"
}
