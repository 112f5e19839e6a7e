package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * View model of the how-to video player (the graph's contentInfoPlayer, which takes no dependencies): it holds
 * only the mute state that the volume button toggles.
 */
@HiltViewModel
class ContentInfoPlayerViewModel @Inject constructor() : ViewModel() {

    private val mutedState = MutableLiveData(false)
    val muted: LiveData<Boolean> = mutedState

    fun toggleMute() {
        mutedState.value = !(mutedState.value ?: false)
    }
}
