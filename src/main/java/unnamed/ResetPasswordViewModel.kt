package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Asks the server to e-mail a password reset link; email holds the address it was sent to.
 */
@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
    private val authUseCase: AuthUseCase,
) : BaseViewModel() {

    private val mutableEmail = MutableLiveValue<String>()
    val email: LiveData<String> = mutableEmail

    fun requestReset(email: String, error: () -> Unit) {
        mutableEmail.value = email
        viewModelScope.launch {
            // A failed call and an answer other than "ok" both count as an error.
            if (authUseCase.resetPassword(email).getOrDefault(false).not()) {
                error()
            }
        }
    }
}
