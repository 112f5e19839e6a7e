package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Base of the app's view models. A player screen's view model hands in the sweepstakes use case:
 * the promotion's card is then offered while the player plays, as long as the promotion allows
 * it.
 */
abstract class BaseViewModel(private val sweepstakesUseCase: SweepstakesGateway? = null) : ViewModel() {

    private val sweepstakesVisibleMutable = MutableLiveData<Boolean>()
    val sweepstakesVisible: LiveData<Boolean> = sweepstakesVisibleMutable

    /** The plan URL the card's QR code encodes. */
    private val posterUrlMutable = MutableLiveData<String>()
    val posterUrl: LiveData<String> = posterUrlMutable

    private var showJob: Job? = null

    init {
        setSweepstakesVisible(true)
    }

    /**
     * Hiding is immediate; showing asks the promotion first, and its start is reported when the
     * card shows.
     */
    fun setSweepstakesVisible(visible: Boolean) {
        val sweepstakes = sweepstakesUseCase ?: return
        if (!visible) {
            showJob?.cancel()
            sweepstakesVisibleMutable.value = false
            return
        }
        showJob?.cancel()
        showJob = viewModelScope.launch {
            if (!sweepstakes.canShow().getOrDefault(false)) return@launch
            posterUrlMutable.value = sweepstakes.getPlanUrl()
            sweepstakesVisibleMutable.value = true
            sweepstakes.startedPlaying()
        }
    }
}

/**
 * The view model's own scope, cancelled when the view model is cleared.
 */
val ViewModel.viewModelCoroutineScope: CoroutineScope
    get() = viewModelScope
