/*
 * Keeps the session tokens and the channel-screen first-visit flag in SharedPreferences, and the
 * activation code in a lazily created CodeCache. Token getters never return null: a missing token
 * reads as an empty string. clean removes only the three tokens, so the flag and the activation
 * code survive it.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import remote.manager.SessionManager

class SharedPreferencesSessionManager @Inject constructor(
    private val preferences: SharedPreferences
) : SessionManager {

    private companion object {
        const val VIDGO_API_TOKEN = "vidgo_api_token"
        const val AUTH_TOKEN = "auth_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val FIRST_TIME_OPEN_CHANNEL_SCREEN = "first_time_open_channel"
        const val CACHE_CODE_ACTIVATION = "code"
    }

    /**
     * Built on first access to activationCode. The default lazy mode synchronizes that first
     * creation across threads.
     */
    private val activationCodeCache: CodeCache<String, ActivationCode> by lazy {
        CodeCache()
    }

    // An absent key yields "", and orEmpty turns a null result into "" as well. A set applies
    // to the in-memory preferences at once and writes to disk asynchronously.
    override var vidgoApiToken: String
        get() = preferences.getString(VIDGO_API_TOKEN, "").orEmpty()
        set(token) = preferences.edit().putString(VIDGO_API_TOKEN, token).apply()

    override var authToken: String
        get() = preferences.getString(AUTH_TOKEN, "").orEmpty()
        set(token) = preferences.edit().putString(AUTH_TOKEN, token).apply()

    override var refreshToken: String
        get() = preferences.getString(REFRESH_TOKEN, "").orEmpty()
        set(token) = preferences.edit().putString(REFRESH_TOKEN, token).apply()

    /**
     * Defaults to true, so it reports a first visit until setIsNotFirstTimeChannelScreen stores
     * false.
     */
    override fun getIsFirstTimeOpeningChannelScreen(): Boolean {
        return preferences.getBoolean(FIRST_TIME_OPEN_CHANNEL_SCREEN, true)
    }

    // Falls back to ActivationCode.EMPTY when nothing was cached.
    override var activationCode: ActivationCode
        get() = activationCodeCache[CACHE_CODE_ACTIVATION] ?: ActivationCode.EMPTY
        set(code) = activationCodeCache.put(CACHE_CODE_ACTIVATION, code)

    override fun setIsNotFirstTimeChannelScreen() {
        // The KTX edit block applies asynchronously by default, like the token setters.
        preferences.edit { putBoolean(FIRST_TIME_OPEN_CHANNEL_SCREEN, false) }
    }

    /**
     * Removes all three token keys in one asynchronous batch. The first-visit flag and the cached
     * activation code are kept.
     */
    override fun clean() {
        preferences
            .edit()
            .remove(AUTH_TOKEN)
            .remove(REFRESH_TOKEN)
            .remove(VIDGO_API_TOKEN)
            .apply()
    }
}
