package com.lorbetor.analytics

import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.analytics.base.CustomEvent
import com.lorbetor.analytics.base.Event
import com.lorbetor.analytics.base.IdentifyEvent
import com.lorbetor.analytics.dispatchers.AnalyticsDispatcher
import unnamed.AnalyticsDispatchException

/**
 * Init runs once on each dispatcher, in the order given, at construction.
 */
class Analytics(vararg val dispatchers: AnalyticsDispatcher) {
    var exceptionHandler: ExceptionHandler? = null

    init {
        dispatchers.forEach { it.init() }
    }

    interface ExceptionHandler {
        fun onException(exception: Exception)
    }

    // This method is used to track an identify event
    fun identify(identifyEvent: IdentifyEvent) {
        // Not caught, unlike track: a throwing dispatcher stops the later ones.
        dispatchers.forEach { it.trackIdentify(identifyEvent) }
    }

    //This method is used to track any event
    fun track(vararg events: Event) {
        // Caught per dispatcher so one failure doesn't skip the rest; with no exceptionHandler the
        // error is dropped.
        events.forEach { event ->
            dispatchers.forEach { dispatcher ->
                try {
                    dispatcher.track(event)
                } catch (e: Exception) {
                    exceptionHandler?.onException(AnalyticsDispatchException(dispatcher, event, e))
                }
            }
        }
    }

    //This method is used to track content views
    fun trackContentView(contentView: ContentViewEvent) {
        dispatchers.forEach { it.trackContentView(contentView) }
    }

    //This method is used to track custom events.
    fun trackCustomEvent(event: CustomEvent) {
        dispatchers.forEach { it.trackCustomEvent(event) }
    }

    // This method is used to track custom events asynchronously.
    fun trackAsyncCustomEvent(event: suspend () -> CustomEvent) {
        // Each dispatcher gets its own wrapper, so the supplier runs once per dispatcher that
        // invokes it.
        dispatchers.forEach { dispatcher -> dispatcher.trackAsyncCustomEvent { event.invoke() } }
    }
}
