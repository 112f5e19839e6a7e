/*
 * Loads the community page through CommunityUseCase and exposes it, with a loading flag, as
 * LiveData for the view; the ad offer QR text is read from the last page loaded.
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
 * The community page's view model (the graph's community).
 */
@HiltViewModel
class CommunityViewModel @Inject constructor(
    private val communityUseCase: CommunityUseCase
) : ViewModel() {

    private val loading = MutableLiveData<Boolean>()
    private val community = MutableLiveData<Community>()
    private var communityId: Int = 0

    fun loadingState(): LiveData<Boolean> = loading

    fun communityState(): LiveData<Community> = community

    fun setCommunityId(id: Int) {
        communityId = id
    }

    /**
     * The ad offer's QR code encodes the offer's website.
     */
    fun adOfferQrCode(): String = community.value?.offer?.websiteUrl ?: ""

    /**
     * Each call launches a new fetch in viewModelScope; loading goes true before it and false
     * after, whether or not it succeeds. On failure the previous community stays, so adOfferQrCode
     * keeps giving the old website or an empty string.
     */
    fun load() {
        viewModelScope.launch {
            loading.value = true
            communityUseCase.fetchCommunity().onSuccess { community.value = it }
            loading.value = false
        }
    }
}
