/*
 * Fetches the profile through ProfileUseCase and exposes two LiveData values: a loading flag and
 * three menu entries (phone number, address, ZIP code). load fetches only while no entries are
 * held, and refresh fetches every time. Each fetch sets the flag true, replaces the entries on
 * success or logs the error on failure, then sets the flag false. A failed fetch keeps the earlier
 * entries.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.lorbetor.watch.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * My profile: the profile's entries as a menu, of which the ZIP code can be changed.
 */
@HiltViewModel
class ZipCodeDialogViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
) : BaseViewModel() {

    /**
     * Starts true, so an observer shows a loader even before the first fetch begins.
     */
    private val mutableLoading = MutableLiveValue(true)
    private val mutableMenuItems = MutableLiveValue<List<ProfileMenuItem>>()

    fun loading(): LiveData<Boolean> = mutableLoading

    fun menuItems(): LiveData<List<ProfileMenuItem>> = mutableMenuItems

    /**
     * Loads once; refresh() loads again after the ZIP code changed.
     */
    fun load() {
        // Null means no fetch has succeeded yet, so after a failed first fetch the next load tries
        // again.
        if (mutableMenuItems.value == null) refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            mutableLoading.value = true
            // For the address, empty parts are dropped before joining. For example, address1 "1
            // Main St", city "" and state "CA" give "1 Main St, CA", and three empty parts give an
            // empty string.
            profileUseCase.fetchProfile()
                .onSuccess { profile ->
                    mutableMenuItems.value = listOf(
                        ProfileMenuItem(R.string.profile_phone_number, profile.phoneNumber, type = ProfileMenuItemType.PHONE_NUMBER),
                        ProfileMenuItem(
                            R.string.profile_address,
                            listOf(profile.address1, profile.city, profile.state).filter { it.isNotEmpty() }.joinToString(", "),
                            type = ProfileMenuItemType.ADDRESS,
                        ),
                        ProfileMenuItem(R.string.profile_zip_code, profile.postalCode, type = ProfileMenuItemType.ZIP_CODE),
                    )
                }
                .onFailure { Logger.error("Error loading profile. ex: $it") }
            // Reached after either the success or the failure handling, so the loader does not
            // stay on after an error.
            mutableLoading.value = false
        }
    }
}
