/*
 * Defines a cancellation exception that holds an optional Job and can produce copies of itself
 * through CopyableThrowable.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CopyableThrowable
import kotlinx.coroutines.Job

/**
 * Cancellation exception that carries the [job] it relates to.
 */
public class JobCancellationException(
    message: String,
    @JvmField @Transient public val job: Job?
) : CancellationException(message),
    CopyableThrowable<JobCancellationException> {

    public constructor(message: String) : this(message, null)

    override fun createCopy(): JobCancellationException {
        // The copy keeps the same job and records this instance as its cause; a null message
        // becomes an empty string.
        val copy = JobCancellationException(message ?: "", job)
        copy.initCause(this)
        return copy
    }
}
