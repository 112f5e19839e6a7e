package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.lorbetor.features.epg.presentation.viewmodel.EpgError

/**
 * The guide's error dialog: the failed favorite or recording action it tells of, if any.
 */
class EpgActionHandler {

    var error by mutableStateOf<EpgError?>(null)
        private set

    val hasError: Boolean
        get() = error != null

    fun showError(error: EpgError) {
        this.error = error
    }

    fun dismiss() {
        error = null
    }
}

@Composable
fun rememberEpgActionHandler(): EpgActionHandler = remember { EpgActionHandler() }
