/*
 * Signals cancellation of a Job, and instances compare equal by message, job and cause. The job
 * field is marked transient, so Java serialization skips it.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.Job

public class JobCancellationException2(
    message: String,
    cause: Throwable?,
    @JvmField @Transient public val job: Job
) : CancellationException(message), CopyableThrowable<JobCancellationException2> {

    /**
     * The cause is attached only when one is given, because the superclass constructor takes just
     * a message.
     */
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException2 &&
                other.message == message &&
                other.job == job &&
                other.cause == cause


    /**
     * The !! always holds, because the constructor requires a non-null message. The hash uses the
     * same three fields that equals compares.
     */
    override fun hashCode(): Int =
        (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)


    public override fun toString(): String =
        super.toString() + "; job=" + job

    // skips stack trace recording
    public override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }

    // never copied
    public override fun createCopy(): JobCancellationException2? = null
}
