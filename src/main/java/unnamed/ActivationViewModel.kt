/*
 * Drives the phone sign-in screen: the init block fetches an activation code once, publishes it
 * and clears the loading flag, then polls verification on the same coroutine in viewModelScope, so
 * polling stops when the view model is cleared. A failed fetch is only logged, leaving isLoading
 * true.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sign-in with a phone: fetches an activation code, then asks every pollingInterval seconds
 * whether it was entered at the activation URL, until the device is signed in or the code
 * expires.
 */
@HiltViewModel
class ActivationViewModel @Inject constructor(
    private val authUseCase: AuthUseCase,
    private val analytics: Analytics,
) : BaseViewModel() {

    private val mutableActivationCode = MutableLiveValue<ActivationCode>()
    val activationCode: LiveData<ActivationCode> = mutableActivationCode

    private val mutableLoading = MutableLiveValue(true)
    val isLoading: LiveData<Boolean> = mutableLoading

    init {
        viewModelScope.launch {
            authUseCase.getActivationCode()
                .onSuccess { code ->
                    mutableActivationCode.value = code
                    mutableLoading.value = false
                    waitForActivation(code)
                }
                .onFailure { Logger.error("Error getting activation code. ex: $it") }
        }
    }

    private suspend fun waitForActivation(code: ActivationCode) {
        // Seconds to milliseconds, at least one second: pollingInterval 5 gives 5000 ms, and 0 or
        // negative gives 1000 ms.
        val interval = code.pollingInterval.coerceAtLeast(1) * 1000L
        var waited = 0L
        // Checks run after each wait, so expiresIn 7 with a 5000 ms interval checks at 5 s and 10
        // s, and expiresIn 0 or less never checks. A failed verification just waits for the next
        // round; when time runs out the loop ends without signalling anything.
        while (waited < code.expiresIn * 1000L) {
            delay(interval)
            waited += interval
            if (authUseCase.verifyActivationCode(code.activationCode, code.deviceCode).isSuccess) {
                analytics.trackCustomEvent(SignInEvent())
                return
            }
        }
    }
}
