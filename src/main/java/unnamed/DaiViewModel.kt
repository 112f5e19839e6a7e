package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * DAI screen: the ad insertion parameters the player saved for the last stream it played.
 */
@HiltViewModel
class DaiViewModel @Inject constructor(
    private val channelsUseCase: ChannelGuideInteractor,
) : BaseViewModel() {

    private val mutableParams = MutableLiveValue("")
    val params: LiveData<String> = mutableParams

    init {
        viewModelScope.launch {
            channelsUseCase.getLocalParams().onSuccess { mutableParams.value = it }
        }
    }
}
