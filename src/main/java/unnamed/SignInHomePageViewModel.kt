package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The sign-in landing page: whether its sign-up button shows, as the remote config says.
 */
@HiltViewModel
class SignInHomePageViewModel @Inject constructor(
    private val authUseCase: AuthUseCase
) : BaseViewModel() {

    private val signUpAvailableMutable = MutableLiveValue(false)
    val signUpAvailable: LiveData<Boolean> = signUpAvailableMutable

    init {
        viewModelScope.launch {
            // A flag that can't be read hides the button.
            signUpAvailableMutable.value = authUseCase.getSignUpAvailability().getOrDefault(false)
        }
    }
}
