/*
 * Keeps one ad-parameter string in shared preferences under a single key.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import local.StreamLocalDataSource

/** The ad parameters of the streams, in preferences. */
class StreamLocalDataSourceImpl @Inject constructor(
    private val prefs: SharedPreferences,
) : StreamLocalDataSource {

    /**
     * A missing key reads as an empty string. Writes go through edit, which applies them
     * asynchronously.
     */
    override var dAIParams: String
        get() = prefs.getString(DAI_PARAMS, "").orEmpty()
        set(value) = prefs.edit { putString(DAI_PARAMS, value) }

    /**
     * After clean, the next read returns an empty string.
     */
    override fun clean() {
        prefs.edit { remove(DAI_PARAMS) }
    }

    private companion object {
        const val DAI_PARAMS = "dai_params"
    }
}
