/*
 * Controls a device refresh for a home screen through the injected RecordingManager. onDeviceInfo
 * starts a refresh and then polls its status, publishing progress to count while a scan runs and
 * setting enabled to true otherwise. onDeviceDisconnected stops the refresh and cancels the
 * polling. The two entry points share refreshJob, and failures from the start and stop calls are
 * only logged.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class LorbetorHomeViewModel @Inject constructor(
    private val lorbetorHomeUseCase: RecordingManager
) : BaseViewModel() {

    private var refreshJob: Job? = null

    private val _count = MutableLiveValue<Int>()
    val count: LiveData<Int> = _count

    private val _enabled = MutableLiveValue<Boolean>()
    val enabled: LiveData<Boolean> = _enabled

    private fun restartRefresh(deviceInfo: DeviceInfo3) {
        // Cancelling the previous poller keeps at most one polling loop running per view model.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // Poll the refresh status every two seconds while the scope is active
            while (isActive) {
                // The delay comes before the request, so the first status check happens two
                // seconds after start, and polling keeps going until the job is cancelled.
                delay(2000)
                try {
                    val refreshStatus = lorbetorHomeUseCase.getRefreshStatus(deviceInfo).getOrThrow()
                    when {
                        refreshStatus.scanInProgress -> {
                            _count.value = refreshStatus.progress
                        }
                        else -> _enabled.value = true
                    }
                } catch (e: Throwable) {
                    // A failed poll is logged and the loop continues with the next tick.
                    Logger.log("Could not get refresh status. ex: $e")
                }
            }
        }
    }

    private class LoggingExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log("Could not execute the given action. ex: $exception")
        }
    }

    private val exceptionHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

    fun onDeviceInfo(deviceInfo: DeviceInfo3) {
        viewModelScope.launch(exceptionHandler) {
            // getOrThrow throws on failure, which skips restartRefresh and routes the error to the
            // logging handler.
            lorbetorHomeUseCase.startRefresh(deviceInfo).getOrThrow()
            restartRefresh(deviceInfo)
        }
    }

    fun onDeviceDisconnected(deviceInfo: DeviceInfo3) {
        // NonCancellable detaches this coroutine from the scope's job, so the stop request still
        // runs while the scope is being cancelled.
        viewModelScope.launch(kotlinx.coroutines.NonCancellable + exceptionHandler) {
            lorbetorHomeUseCase.stopRefresh(deviceInfo).getOrThrow()
            // Polling is cancelled only after stopRefresh succeeds; if it throws, the poller keeps
            // running.
            refreshJob?.cancel()
        }
    }

    companion object
}
