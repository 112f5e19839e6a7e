/*
 * Builds a CompletableDeferred as a JobCompletableDeferred that can be attached to an optional
 * parent Job.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

internal fun <T> CompletableDeferred(parent: Job?): CompletableDeferred<T> {
    return JobCompletableDeferred(parent)
}
