/*
 * Analytics custom event that reports its fixed event name.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

class UserSignedOutEvent : CustomEvent {
    override val eventName: String = "User Signed Out"

}
