package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * Base of the app's view models.
 */
abstract class BaseViewModel : ViewModel()

/**
 * The view model's own scope, cancelled when the view model is cleared.
 */
val ViewModel.viewModelCoroutineScope: CoroutineScope
    get() = viewModelScope
