package unnamed

import android.os.Handler
import android.os.Looper

/** Runs player callbacks on the main thread, now or after a delay. */
object MainThreadScheduler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(action: () -> Unit) {
        handler.post(action)
    }

    fun postDelayed(delayMs: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMs)
    }
}
