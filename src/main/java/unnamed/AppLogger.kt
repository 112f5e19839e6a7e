package unnamed

import android.util.Log

/** The app's log under another name: warnings, and errors handed on to [Logger]. */
object AppLogger {
    fun logWarning(message: String) {
        Log.w(Logger.TAG, message)
    }

    fun logError(message: String) = Logger.error(message)

    fun error(message: String) = Logger.error(message)
}
