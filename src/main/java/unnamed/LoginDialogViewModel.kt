/*
 * Keeps the sign-in dialog's UI state in LiveData the view observes: loading, the eye toggle and
 * the selected mode. signIn sets loading, runs the use case's sign-in in viewModelScope, reports
 * through one of its two callbacks and then clears loading.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * State of the premium live service's sign-in dialog: the selected tab, the password eye and the
 * sign-in call through the service's own auth use case.
 */
@HiltViewModel
class LoginDialogViewModel @Inject constructor(
    private val vidgoUseCase: VidgoUseCase,
) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _eyeIcon = MutableLiveData(false)
    val eyeIcon: LiveData<Boolean> = _eyeIcon

    private val _authMode = MutableLiveData(AuthMode.SIGN_IN)
    val authMode: LiveData<AuthMode> = _authMode

    fun setAuthMode(mode: AuthMode) {
        _authMode.value = mode
    }

    fun onEyeClicked() {
        // A null value counts as false, so the first click turns the eye on and each later click
        // flips it.
        _eyeIcon.value = _eyeIcon.value != true
    }

    fun signIn(email: String, password: String, onSuccess: () -> Unit, onFailed: (String) -> Unit) {
        // Set before launching, so loading is already true when signIn returns; like any LiveData
        // value setter it must run on the main thread.
        _loading.value = true
        viewModelScope.launch {
            vidgoUseCase.signIn(email, password)
                .onSuccess { onSuccess() }
                .onFailure { onFailed(ErrorMapper.message(it)) }
            // Reached after whichever callback ran, so loading returns to false on success and
            // failure alike.
            _loading.value = false
        }
    }
}
