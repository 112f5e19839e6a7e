package unnamed

import android.util.Log

/**
 * Stand-in for the crash log service (not rebuilt here): each event goes to the device log and is
 * kept in order.
 */
class EventLogger private constructor() {
    private val events = mutableListOf<String>()

    fun sendEvent(event: String) {
        events.add(event)
        Log.i(TAG, event)
    }

    companion object {
        private const val TAG = "EventLogger"
        private val instance = EventLogger()

        fun getInstance(): EventLogger = instance
    }
}
