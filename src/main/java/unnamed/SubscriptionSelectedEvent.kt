/*
 * Reports a subscription choice as an analytics custom event, sending the name under the
 * subscriptionName parameter.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

/**
 * Custom event for tracking subscription selections.
 */
data class SubscriptionSelectedEvent(private val name: String) : CustomEvent {
    override val eventName: String
        get() = "Subscription Selected"

    override val parameters: Map<String, Any?>
        get() = mapOf("subscriptionName" to name)

    /**
     * The readable form shows the private name.
     */
    override fun toString(): String = "SubscriptionSelected(name=$name)"
}
