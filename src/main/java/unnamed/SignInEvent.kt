/*
 * A CustomEvent with the fixed name for a user sign-in.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

class SignInEvent : CustomEvent {
    override val eventName: String = "User Signed In"
}
