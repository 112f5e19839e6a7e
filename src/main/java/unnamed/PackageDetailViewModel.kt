package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Buys the paid channel package shown by the confirm-subscription dialog: its add-on is sent to the
 * billing service (as ProgramViewModel.subscribeToChannel sends it), which answers whether it is now
 * paid for.
 */
@HiltViewModel
class PackageDetailViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // The dialog's arguments, under the key PackageDetailFragment.newInstance writes.
    private val channelPackage: Package = savedStateHandle.get<Package>("channelPackage") ?: Package.empty()

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading

    private val _subscriptionCompleted = MutableLiveData<Unit>()
    val subscriptionCompleted: LiveData<Unit> = _subscriptionCompleted

    private val _subscriptionError = MutableLiveData<Unit>()
    val subscriptionError: LiveData<Unit> = _subscriptionError

    fun subscribe() {
        _loading.value = true
        viewModelScope.launch {
            profileUseCase.updateAddons(ADDON_TYPE, listOf(ADDON_CODE))
                .onSuccess { paid ->
                    if (paid) _subscriptionCompleted.value = Unit else _subscriptionError.value = Unit
                }
                .onFailure {
                    Logger.log("Could not subscribe to package ${channelPackage.slug}. ex: $it")
                    _subscriptionError.value = Unit
                }
            _loading.value = false
        }
    }

    private companion object {
        const val ADDON_TYPE = "subscriptions"
        const val ADDON_CODE = "CHN-VAL"
    }
}
