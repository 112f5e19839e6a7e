package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * State the guide screen shares with its play-now dialog: whether the dialog shows, the two confirm
 * dialogs it can raise (stop a recording, delete a recording) and the logo colours found so far.
 */
class EpgEventSink(private val scope: CoroutineScope) {

    var isPlayNowVisible by mutableStateOf(false)
        private set

    private var dismissVisible by mutableStateOf(false)
    private var closeVisible by mutableStateOf(false)
    private val colors = mutableStateMapOf<String, Color>()

    fun showPlayNow() {
        isPlayNowVisible = true
    }

    fun hidePlayNow() {
        isPlayNowVisible = false
    }

    /** Asks to confirm stopping the recording. */
    fun close() {
        dismissVisible = true
    }

    /** Asks to confirm deleting the recording. */
    fun closeAndConfirm() {
        closeVisible = true
    }

    fun showDismiss(): Boolean = dismissVisible

    fun hideDismiss() {
        dismissVisible = false
    }

    fun showClose(): Boolean = closeVisible

    fun hideClose() {
        closeVisible = false
    }

    /** Dominant colour of each logo, by logo address. */
    fun logoColors(): Map<String, Color> = colors

    /** Stores [color] for [logo]; the palette reports off the main thread, so it is posted to [scope]. */
    fun applyPalette(logo: String, color: Color) {
        scope.launch { colors[logo] = color }
    }
}

@Composable
fun rememberEpgEventSink(): EpgEventSink {
    val scope = rememberCoroutineScope()
    return remember { EpgEventSink(scope) }
}
