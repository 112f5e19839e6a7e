package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope

/** The tabs of the recordings and favorites dialog. */
enum class LibraryTab { RECORDINGS, FAVORITES }

/**
 * State of the recordings and favorites dialog: the tab shown and the recording or favorite whose
 * details (the play-now dialog) are open over it.
 */
class EventClearable(private val scope: CoroutineScope) {

    var selectedTab by mutableStateOf(LibraryTab.RECORDINGS)
        private set

    var isDetailsVisible by mutableStateOf(false)
        private set

    var channel by mutableStateOf(Channel2.EMPTY)
        private set

    var program by mutableStateOf(EpgProgram.EMPTY)
        private set

    var recording by mutableStateOf(Recording.EMPTY)
        private set

    var favorite by mutableStateOf(Favorite.EMPTY)
        private set

    fun showRecordings() {
        selectedTab = LibraryTab.RECORDINGS
    }

    fun showFavorites() {
        selectedTab = LibraryTab.FAVORITES
    }

    /** Opens the details of [item] on its channel and program. */
    fun openRecording(item: Recording) {
        recording = item
        favorite = Favorite.EMPTY
        channel = item.channel
        program = item.epg
        isDetailsVisible = true
    }

    /** Opens the details of the favorite channel [item]. */
    fun openFavorite(item: Favorite) {
        favorite = item
        recording = Recording.EMPTY
        channel = item.toPlaybackItem()
        program = EpgProgram.EMPTY
        isDetailsVisible = true
    }

    fun dismissDetails() {
        isDetailsVisible = false
    }
}
