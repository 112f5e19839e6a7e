package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The sports hub's view model (the graph's sportsHome): loads the featured sports page and, on request,
 * one game's current detail, which is how a shown game's score is refreshed.
 */
@HiltViewModel
class SportsHomeViewModel @Inject constructor(
    private val sportsUseCase: SportsUseCase
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val sport = MutableLiveData<SportModel>()

    fun loadingLiveData(): LiveData<Boolean> = loading

    fun sportLiveData(): LiveData<SportModel> = sport

    /**
     * The refresh intervals of the page last loaded, the defaults before that.
     */
    fun refreshTime(): GameRefreshTime = sport.value?.gameRefreshTime ?: GameRefreshTime()

    fun load() {
        viewModelScope.launch {
            loading.value = true
            sportsUseCase.getSports(FIRST_PAGE).onSuccess { sport.value = it }
            loading.value = false
        }
    }

    /**
     * Emits the game's detail once it is fetched; a failed fetch emits nothing.
     */
    fun gameDetailLiveData(leagueSlug: String, id: Int): LiveData<GameDetail> = liveData {
        sportsUseCase.getGameDetail(leagueSlug, id).onSuccess { emit(it) }
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
