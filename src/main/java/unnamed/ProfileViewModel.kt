/*
 * Loads the profile once, when the view model is created, and exposes it as LiveData along with a
 * loading flag. A zip code update builds a copy of the current profile with the new postal code
 * and calls the use case. It then clears the loading flag and calls the caller's success or
 * failure callback. On success the copied profile is also sent to analytics.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lorbetor.analytics.Analytics
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    private val analytics: Analytics
) : BaseViewModel() {

    private val mutableProfile = MutableLiveValue<Profile>()
    val profile: LiveData<Profile> = mutableProfile

    private val mutableLoading = MutableLiveValue<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    init {
        loadProfile()
    }

    private fun loadProfile() {
        viewModelCoroutineScope.launch {
            mutableLoading.value = true
            val resultProfile = profileUseCase.fetchProfile()
            // On failure the profile keeps its previous value; only the loading flag changes.
            if (resultProfile.isSuccess) {
                mutableProfile.value = resultProfile.getOrThrow()
            }
            mutableLoading.value = false
        }
    }

    fun updateZipCode(zipCode: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val profileValue = profile.value
        // With no profile loaded yet, the method returns here: neither callback runs and the
        // loading flag stays unchanged.
        val newProfile = profileValue?.copy(postalCode = zipCode) ?: return

        mutableLoading.value = true
        viewModelCoroutineScope.launch {
            val result = profileUseCase.updateZipcode(zipCode)
            mutableLoading.value = false
            if(result.isSuccess) {
                onSuccess()
                analytics.identify(UserIdentifyEvent(newProfile.toReportRow()))
            }
            if(result.isFailure) {
                onFailure()
            }
        }
    }
}
