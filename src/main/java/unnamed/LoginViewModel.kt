/*
 * Drives a login screen through LiveData for loading, busy, error text, login type, logo URL and
 * success state. Construction starts a brand fetch that fills the logo URL. sendVerificationCode
 * and signIn both raise busy, then run the use-case call in a coroutine and report results through
 * callbacks or LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateNotYetValidException
import javax.inject.Inject
import javax.net.ssl.SSLException
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val signInUseCase: SignInUseCase,
    private val authUseCase: AuthUseCase,
    private val brandUseCase: BrandFetcher,
    private val analytics: Analytics,
) : BaseViewModel() {

    /**
     * Starts as true, so loading is shown until toggleLoading flips it.
     */
    private val _loading = MutableLiveData(true)

    val loading: LiveData<Boolean> = _loading

    private val _success = MutableLiveData<Boolean>()

    val success: LiveData<Boolean> = _success

    private val _errorText = MutableLiveData<String>()

    val errorText: LiveData<String> = _errorText

    private val _busy  = MutableLiveData<Boolean>()

    val busy: LiveData<Boolean> = _busy

    private val _loginType = MutableLiveData<LoginType>()

    val loginType: LiveData<LoginType> = _loginType

    private val _topLogoUrl = MutableLiveData<String>()

    val topLogoUrl: LiveData<String> = _topLogoUrl

    init {
        // Only a successful brand result updates the logo URL; a failure leaves it unset and
        // reports nothing.
        viewModelScope.launch {
            brandUseCase.getBrand().onSuccess { _topLogoUrl.value = it.logo.ensureHttps() }
        }
    }

    fun setLoginType(loginType: LoginType) {
        _loginType.value = loginType
    }

    /**
     * Busy is set before launching, and the returned result is cleared only inside apply. If
     * sendVerificationCode itself throws, onFailure only logs the exception.
     */
    fun sendVerificationCode(email: String, onSuccess: () -> Unit ){
        _busy.value = true
        viewModelCoroutineScope.launch {
            runCatching {
                authUseCase.sendVerificationCode(email).apply {
                    _busy.value = false
                    // onSuccess runs only when the returned result holds no exception. A failed
                    // result sets the error text.
                    exceptionOrNull().run {
                        if (this == null){
                            onSuccess()
                        } else {
                            _errorText.value = ErrorMapper.message(this)
                        }
                    }
                }
            }.onFailure {
                Logger.error("Error sending verification code. ex: $it")
            }
        }
    }

    /**
     * On success only the sign-in event is tracked and busy is left as is; busy is cleared and
     * onError called only on failure.
     */
    fun signIn(email: String, password: String, onError: (String, String) -> Unit ) {
        _busy.value = true
        viewModelCoroutineScope.launch {
            signInUseCase.signIn(email, password).onSuccess {
                analytics.trackCustomEvent(SignInEvent())
            }.onFailure { exception ->
                _busy.value = false
                // SSL and certificate exceptions get the SSL_ERROR title but keep the mapped
                // message, so a certificate failure shows a fixed title with detail from
                // ErrorMapper.
                when(exception){
                    is SSLException, is CertPathValidatorException, is CertificateNotYetValidException -> onError(AuthError.SSL_ERROR.title(), ErrorMapper.message(exception))
                    else -> onError(ErrorMapper.title(exception), ErrorMapper.message(exception))
                }
            }
        }
    }

    fun toggleLoading(){
        // A null value becomes false, so toggling from an unset state gives false, not true.
        _loading.value = _loading.value?.not() ?: false
    }
}
