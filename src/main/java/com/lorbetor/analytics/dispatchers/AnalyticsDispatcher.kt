package com.lorbetor.analytics.dispatchers

import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.analytics.base.CustomEvent
import com.lorbetor.analytics.base.Event
import com.lorbetor.analytics.base.IdentifyEvent
import unnamed.EventNotFiredException

/**
 * Analytics.track goes through track, but its other methods call the specific functions directly,
 * so overriding track does not affect those.
 */
interface AnalyticsDispatcher {
    val dispatcherName: String

    // This function is used to initialize the dispatcher.
    fun init()

    // Routes the event to the matching track function; other event types throw.
    fun track(event: Event) {
        // First match wins: an event that is both CustomEvent and ContentViewEvent goes only to
        // trackCustomEvent.
        when (event) {
            is CustomEvent -> trackCustomEvent(event)
            is ContentViewEvent -> trackContentView(event)
            is IdentifyEvent -> trackIdentify(event)
            else -> throw EventNotFiredException(event)
        }
    }

    // This function is used to track an identify event
    fun trackIdentify(identify: IdentifyEvent)

    //This function is used to track custom events.
    fun trackCustomEvent(event: CustomEvent)

    // This function is used to track custom events asynchronously.
    fun trackAsyncCustomEvent(event: suspend () -> CustomEvent)

    // This function is used to track when a user resets their identity.
    fun trackReset()

    //This function is used to track content views
    fun trackContentView(contentView: ContentViewEvent)
}
