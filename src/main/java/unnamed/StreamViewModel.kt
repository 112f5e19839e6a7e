/*
 * Hilt view model that exposes a loading flag and stream events as LiveData. The mutable sources
 * stay private, so only this class can set them.
 */
package unnamed

import androidx.lifecycle.LiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StreamViewModel @Inject constructor(
    private val streamUseCase: StreamUseCase
) : BaseViewModel() {

    private val _loading = MutableLiveValue<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _uiEvents = MutableLiveValue<Stream>()
    val uiEvents: LiveData<Stream> = _uiEvents
}
