package unnamed

import android.app.Application

/**
 * Stand-in for the crash reporter the app starts with (a reporting service isn't rebuilt here): it
 * keeps the application and the signed-in user that reports would carry.
 */
object AppInitializer {
    var application: Application? = null
        private set

    /**
     * Id, e-mail and name of the user that reports are filed for; null until one signs in.
     */
    var user: Triple<String, String, String>? = null
        private set

    fun init(application: Application) {
        this.application = application
    }

    fun cleanup(id: String, email: String, name: String) {
        user = Triple(id, email, name)
    }
}
