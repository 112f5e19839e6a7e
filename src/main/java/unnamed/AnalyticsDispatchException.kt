/*
 * Runtime exception for failed analytics delivery; the second constructor names the dispatcher and
 * the event's class, and keeps the failure as the cause.
 */
package unnamed

import com.lorbetor.analytics.base.Event
import com.lorbetor.analytics.dispatchers.AnalyticsDispatcher

class AnalyticsDispatchException : RuntimeException {
    constructor(message: String?, cause: Throwable?) : super(message, cause)
    constructor(dispatcher: AnalyticsDispatcher, event: Event, t: Throwable) : this(
        "${dispatcher.dispatcherName} dispatcher couldn't fire \"${event.javaClass.name}\" event",
        t
    )
}
