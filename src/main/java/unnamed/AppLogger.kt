package unnamed

import android.util.Log

/** The app's log: warnings and errors under one tag. */
object AppLogger {
    private const val TAG = "Lorbetor"

    fun logWarning(message: String) {
        Log.w(TAG, message)
    }

    fun logError(message: String) {
        Log.e(TAG, message)
    }

    fun error(message: String) = logError(message)
}
