/*
 * Lazily creates one coroutine scope per BaseViewModel and stores it as a tag under a fixed key
 * for reuse; a shared lock stops concurrent first calls from creating two.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private val viewModelScopeLock = SyncLock()

val BaseViewModel.viewModelScope: CoroutineScope
    get() {
        synchronized(viewModelScopeLock) {
            return getTag("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as CloseableScope?
                ?: JobFactory.create().apply {
                    setTag("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", this)
                }
        }
    }
