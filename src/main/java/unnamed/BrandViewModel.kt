/*
 * Fetches the brand once when the view model is created and exposes its logo URL, forced to https,
 * through read-only LiveData that starts as an empty string.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BrandViewModel @Inject constructor(
    private val brandUseCase: BrandFetcher
) : BaseViewModel() {

    private val brandName = MutableLiveValue("")
    val brandNameLive: LiveData<String>
        get() = brandName

    init {
        loadBrandName()
    }

    private fun loadBrandName() {
        viewModelScope.launch {
            try {
                // A failed result falls back to the empty brand; thrown errors are only logged and
                // leave the value unchanged.
                val brand = brandUseCase.getBrand().getOrDefault(Brand.empty())
                val logoUrl = brand.logo.ensureHttps()
                brandName.value = logoUrl
            } catch (e: Throwable) {
                Logger.e(e, "Failed to get brand info")
            }
        }
    }
}
