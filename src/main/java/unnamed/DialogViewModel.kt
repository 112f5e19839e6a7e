package unnamed

import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Sign-out confirmation: confirm() ends the session, also when the dialog closes right after it;
 * the cleared auth state takes the app back to
 * the sign-in page.
 */
@HiltViewModel
class DialogViewModel @Inject constructor(
    private val analytics: Analytics,
    private val authUseCase: AuthUseCase,
) : BaseViewModel() {

    fun confirm() {
        viewModelScope.launch(NonCancellable) {
            authUseCase.signOut()
            analytics.trackCustomEvent(UserSignedOutEvent())
        }
    }
}
