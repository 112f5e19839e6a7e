/*
 * Keeps the subtitle choice as one SharedPreferences string under the SUBTITLES key.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import local.ProfilePreferenceLocalSource

/** The user's closed-caption choice, in preferences; NONE until one is made. */
class ProfilePreferenceLocalSourceImpl @Inject constructor(
    private val prefs: SharedPreferences,
) : ProfilePreferenceLocalSource {

    /**
     * Saved as the constant's name; a missing key, or a name matching no SubtitleState, reads back
     * as NONE, and the setter's edit applies asynchronously rather than committing.
     */
    override var currentSubtitlePreference: SubtitleState
        get() = prefs.getString(SUBTITLES, null)
            ?.let { name -> SubtitleState.entries.firstOrNull { it.name == name } }
            ?: SubtitleState.NONE
        set(value) = prefs.edit { putString(SUBTITLES, value.name) }

    private companion object {
        const val SUBTITLES = "subtitle_preference"
    }
}
