/*
 * Holds a context string and pushes its current value to every registered observer whenever it is
 * set. setManualContext stores its value as a fallback and puts the marker into the context field.
 * From then on setContext changes nothing. getContext returns the fallback whenever the marker is
 * present or the context is null.
 */
package unnamed

class ContextState : StateNotifier() {

    private var context: String? = null
    private var defaultContext: String? = null

    fun notifyObservers() {
        if (observers.isNotEmpty()) {
            val data = com.bugsnag.android.r.n(getContext())
            for (callback in observers) {
                callback.onStateChange(data)
            }
        }
    }

    fun getContext(): String? {
        val ctx = context
        // Identity comparison is enough because the marker is one constant instance. For example,
        // after setManualContext("A"), setContext("B") is skipped and this returns "A".
        return if (ctx !== BUGSNAG_MANUAL_CONTEXT) {
            ctx ?: defaultContext
        } else {
            defaultContext
        }
    }

    fun setContext(context: String?) {
        if (this.context !== BUGSNAG_MANUAL_CONTEXT) {
            this.context = context
            notifyObservers()
        }
    }

    fun setManualContext(context: String?) {
        defaultContext = context
        this.context = BUGSNAG_MANUAL_CONTEXT
        notifyObservers()
    }

    companion object {

        /**
         * Marks that the context was set manually; later calls to setContext are ignored.
         */
        private const val BUGSNAG_MANUAL_CONTEXT = "__BUGSNAG_MANUAL_CONTEXT__"
    }
}
