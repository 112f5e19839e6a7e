/*
 * Analytics event recording that a subscription was unselected, reporting its name under the
 * subscriptionName parameter.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

class SubscriptionUnselectedEvent(
    private val name: String
) : CustomEvent {

    override val eventName: String
        get() = "Subscription Unselected"

    override val parameters: Map<String, Any>
        get() = mapOf("subscriptionName" to name)

}
