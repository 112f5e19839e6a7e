/*
 * Passes the dialog's reads and writes of the subtitle preference straight to ProfileUseCase,
 * keeping no state of its own.
 */
package unnamed

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The closed-captions dialog's view model: the profile's subtitle preference. */
@HiltViewModel
class ClosedCaptionsViewModel @Inject constructor(
    private val profileUseCase: ProfileUseCase,
) : BaseViewModel() {

    /**
     * A failed Result comes back unchanged, and the dialog then falls back to SubtitleState.NONE.
     */
    suspend fun fetchSubtitlePreference(): Result<SubtitleState> = profileUseCase.fetchSubtitlePreference()

    suspend fun setSubtitlePreference(subtitleState: SubtitleState): Result<Unit> =
        profileUseCase.setSubtitlePreference(subtitleState)
}
