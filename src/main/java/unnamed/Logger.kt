package unnamed

import android.util.Log

/**
 * The app's log: messages go to the platform log under the app's tag.
 */
object Logger {
    internal const val TAG = "Lorbetor"

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    fun e(t: Throwable, message: String? = null) {
        Log.e(TAG, message, t)
    }

    /** An error, or a message formatted with its arguments. */
    fun logError(error: Any?, vararg args: Any?) {
        Log.e(TAG, if (error is String) error.format(*args) else error.toString())
    }
}
