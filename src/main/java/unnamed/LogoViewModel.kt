package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The splash screen's brand logo.
 */
@HiltViewModel
class LogoViewModel @Inject constructor(
    private val brandUseCase: BrandFetcher
) : BaseViewModel() {

    private val imageUrlMutable = MutableLiveValue<String>()
    val imageUrl: LiveData<String> = imageUrlMutable

    init {
        viewModelScope.launch {
            // A brand that can't be loaded leaves the splash without a logo.
            brandUseCase.getBrand().onSuccess { brand ->
                if (brand.logo.isNotEmpty()) {
                    imageUrlMutable.value = brand.logo.ensureHttps()
                }
            }
        }
    }
}
