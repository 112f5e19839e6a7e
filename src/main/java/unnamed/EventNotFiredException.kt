/*
 * Exception for an analytics event that couldn't be fired, with the event's runtime class name
 * quoted in the message.
 */
package unnamed

import com.lorbetor.analytics.base.Event

class EventNotFiredException(event: Event) : UnsupportedOperationException() {
    override val message = "couldn't fire \"${event.javaClass.name}\" event"
}
