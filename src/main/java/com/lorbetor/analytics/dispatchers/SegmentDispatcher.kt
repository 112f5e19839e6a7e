/*
 * Forwards analytics events from the app to a Segment Analytics client. init() must run before any
 * track method, because the client is a lateinit field set only there. Asynchronous custom events
 * are resolved and sent on AppCoroutineScope, and their failures are logged. Identify events turn
 * the user profile into Traits and are sent only when a Chargebee customer id exists.
 */
package com.lorbetor.analytics.dispatchers

import android.content.Context
import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.analytics.base.CustomEvent
import com.lorbetor.analytics.base.IdentifyEvent
import com.segment.analytics.Analytics
import com.segment.analytics.Traits
import kotlinx.coroutines.launch
import unnamed.AppCoroutineScope
import unnamed.EventParams
import unnamed.Logger
import unnamed.ifPresent
import unnamed.parseIsoLocalDate
import unnamed.yearsBetween

class SegmentDispatcher(
    private val context: Context,
    private val key: String
) : AnalyticsDispatcher {
    override val dispatcherName: String
        get() = "Segments"

    /**
     * Reading this before init() throws UninitializedPropertyAccessException.
     */
    private lateinit var segmentAnalytics: Analytics

    override fun init() {
        segmentAnalytics = Analytics.Builder(
            context,
            key
        ).b().build()
    }

    /**
     * Returns at once. The event lambda runs inside the coroutine, so any exception it throws is
     * caught and logged rather than reaching the caller.
     */
    override fun trackAsyncCustomEvent(event: suspend () -> CustomEvent) {
        AppCoroutineScope.launch {
            try {
                val customEvent = event()
                segmentAnalytics.z(customEvent.eventName, toCustomParams(customEvent))
            } catch (t: Exception) {
                Logger.e(t)
            }
        }
    }

    override fun trackContentView(contentView: ContentViewEvent) {
        segmentAnalytics.w(contentView.viewName, toContentViewParams(contentView))
    }

    override fun trackCustomEvent(event: CustomEvent) {
        segmentAnalytics.z(event.eventName, toCustomParams(event))
    }

    override fun trackIdentify(identify: IdentifyEvent) {
        val user = identify.user
        val traits = Traits()
        val birthday = user.birthday.parseIsoLocalDate()
        // The combined name trait is set only when both first and last name are present.
        user.firstName.ifPresent {
            user.lastName.ifPresent {
                traits.q("${user.firstName} ${user.lastName}")
            }
        }
        user.email.ifPresent { traits.o(it) }
        user.phone.ifPresent { traits.r(it) }
        user.postalCode.ifPresent { traits.putValue("postal_code", it) }
        // Birthday and age are added only when parsing yields a non-null date.
        birthday?.let {
            traits.putBirthday(birthday)
            traits.putValue("age", birthday.yearsBetween())
        }
        user.chargebeeCustomerId.ifPresent { traits.putValue("chargebee_customer_id", it) }
        user.gender.ifPresent { traits.p(it) }
        // Without a Chargebee customer id, the traits built above are discarded and nothing is
        // sent.
        user.chargebeeCustomerId.ifPresent { chargebeeId ->
            segmentAnalytics.k(chargebeeId, traits, null)
        }
    }

    override fun trackReset() {
        segmentAnalytics.r()
    }

    /**
     * Copies each parameter pair into a new EventParams, so empty parameters give an empty
     * EventParams.
     */
    private fun toContentViewParams(event: ContentViewEvent): EventParams {
        val eventParams = EventParams()
        event.parameters.forEach { eventParams.put(it.key, it.value) }
        return eventParams
    }

    private fun toCustomParams(event: CustomEvent): EventParams {
        val eventParams = EventParams()
        event.parameters.forEach { eventParams.put(it.key, it.value) }
        return eventParams
    }

}
