package unnamed

import android.content.SharedPreferences
import javax.inject.Inject
import remote.manager.SessionManager

class SharedPreferencesSessionManager @Inject constructor(
    private val preferences: SharedPreferences
) : SessionManager {

    private companion object {
        /**
         * These key names locate stored values; renaming one leaves existing data unreachable.
         */
        const val VIDGO_API_TOKEN = "vidgo_api_token"
        const val AUTH_TOKEN = "auth_token"
        const val REFRESH_TOKEN = "refresh_token"
        const val FIRST_TIME_OPEN_CHANNEL_SCREEN = "first_time_open_channel"
        const val CACHE_CODE_ACTIVATION = "code"
    }

    /**
     * Held only in memory, never in preferences; built on first use.
     */
    private val activationCodeCache: CodeCache<String, ActivationCode> by lazy {
        CodeCache()
    }

    override fun getVidgoApiToken(): String {
        // An absent key yields "", and orEmpty turns a null result into "" as well.
        return preferences.getString(VIDGO_API_TOKEN, "").orEmpty()
    }

    override fun getAuthToken(): String {
        return preferences.getString(AUTH_TOKEN, "").orEmpty()
    }

    override fun getRefreshToken(): String {
        return preferences.getString(REFRESH_TOKEN, "").orEmpty()
    }

    override fun getIsFirstTimeOpeningChannelScreen(): Boolean {
        // True until setIsNotFirstTimeChannelScreen stores false.
        return preferences.getBoolean(FIRST_TIME_OPEN_CHANNEL_SCREEN, true)
    }

    override fun getActivationCode(): ActivationCode {
        // Falls back to ActivationCode.Empty when nothing was cached.
        return activationCodeCache[CACHE_CODE_ACTIVATION] ?: ActivationCode.Empty
    }

    override fun setVidgoApiToken(token: String) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.edit().putString(VIDGO_API_TOKEN, token).apply()
    }

    override fun setAuthToken(token: String) {
        preferences.edit().putString(AUTH_TOKEN, token).apply()
    }

    override fun setRefreshToken(token: String) {
        preferences.edit().putString(REFRESH_TOKEN, token).apply()
    }

    override fun setIsNotFirstTimeChannelScreen() {
        preferences.update { putBoolean(FIRST_TIME_OPEN_CHANNEL_SCREEN, false) }
    }

    override fun setActivationCode(code: ActivationCode) {
        activationCodeCache.put(CACHE_CODE_ACTIVATION, code)
    }

    /**
     * Removes only the three tokens; the channel-screen flag and the activation code stay.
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
