/*
 * Holds the actor page's state: loadActorDetails raises the loading flag, awaits the use case,
 * then publishes either the details or Unit as an error signal, and lowers the flag in both cases.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The actor page's view model (the graph's actorDetail): loads one actor's details and filmography.
 */
@HiltViewModel
class ActorDetailViewModel @Inject constructor(
    private val actorUseCase: ActorUseCase
) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    private val detailsState = MutableLiveData<ActorDetails>()
    private val errorState = MutableLiveData<Unit>()

    fun loading(): LiveData<Boolean> = loadingState

    fun actorDetails(): LiveData<ActorDetails> = detailsState

    fun errorEvent(): LiveData<Unit> = errorState

    /**
     * Each call starts its own coroutine in viewModelScope, cancelled when the view model is
     * cleared; a failure leaves earlier details in place.
     */
    fun loadActorDetails(actorSlug: String) {
        viewModelScope.launch {
            loadingState.value = true
            actorUseCase.getActor(actorSlug)
                .onSuccess { detailsState.value = it }
                .onFailure { errorState.value = Unit }
            loadingState.value = false
        }
    }

    /**
     * False before any details arrive and when shows is null or empty; == true turns the nullable
     * chain into a plain Boolean.
     */
    fun hasTvShows(): Boolean = detailsState.value?.shows?.isNotEmpty() == true

    fun hasMovies(): Boolean = detailsState.value?.movies?.isNotEmpty() == true
}
