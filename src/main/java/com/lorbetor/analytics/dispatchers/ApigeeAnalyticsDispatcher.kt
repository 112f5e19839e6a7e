/*
 * Sends analytics events through a repository, mapping content-view, custom and identify events
 * into EventData records. Each send runs in its own coroutine on a shared scope, so the track
 * calls return before delivery. Failures go to the optional exceptionHandler, not the caller.
 * Identify events are assembled as a string map from whichever user fields are present.
 */
package com.lorbetor.analytics.dispatchers

import com.lorbetor.analytics.Analytics
import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.analytics.base.CustomEvent
import com.lorbetor.analytics.base.Event
import com.lorbetor.analytics.base.IdentifyEvent
import com.lorbetor.domain.repository.ApigeeRepository
import kotlinx.coroutines.launch
import unnamed.AnalyticsDispatchException
import unnamed.ApigeeConfig
import unnamed.EventData
import unnamed.AppCoroutineScope
import unnamed.EventMapper
import unnamed.ifNotNull
import unnamed.parseIsoLocalDate
import unnamed.yearsBetween

class ApigeeAnalyticsDispatcher(
        private val apigeeRepository: ApigeeRepository
) : AnalyticsDispatcher {

    /**
     * Receives send failures; while null, failures are silently dropped.
     */
    var exceptionHandler: Analytics.ExceptionHandler? = null

    private fun dispatch(apigeeEvent: EventData, event: Event) {
        AppCoroutineScope.launch {
            try {
                apigeeRepository.sendEvent(apigeeEvent)
            } catch (e: Exception) {
                // Wraps the failure with this dispatcher and the source event so the handler can
                // tell which dispatcher and event failed.
                exceptionHandler?.onException(AnalyticsDispatchException(this@ApigeeAnalyticsDispatcher, event, e))
            }
        }
    }

    override fun init() {

    }

    override val dispatcherName: String
        get() = "Apigee"

    override fun track(event: Event) {
        super.track(event)
    }

    override fun trackAsyncCustomEvent(event: suspend () -> CustomEvent) {
        AppCoroutineScope.launch {
            try {
                // The event is built inside the coroutine, so an exception thrown while building
                // it is caught here as well.
                val customEvent = event()
                apigeeRepository.sendEvent(EventMapper.fromCustom(customEvent))
            } catch (e: Exception) {
                // The raw exception is passed unwrapped, since no built Event may exist to attach.
                exceptionHandler?.onException(e)
            }
        }
    }

    override fun trackContentView(contentView: ContentViewEvent) {
        dispatch(EventMapper.fromContentView(contentView), contentView)
    }

    override fun trackCustomEvent(event: CustomEvent) {
        dispatch(EventMapper.fromCustom(event), event)
    }

    override fun trackIdentify(identify: IdentifyEvent) {
        val user = identify.user
        val map = mutableMapOf<String, String>()
        val dob = user.birthday.parseIsoLocalDate()

        map["event_name"] = "identify"
        ifNotNull(user.firstName) {
            ifNotNull(user.lastName) {
                // Set only when both first and last name are present; a lone first or last name
                // adds no "name" entry.
                map["name"] = "${user.firstName} ${user.lastName}"
            }
        }
        ifNotNull(user.email) {
            map["email"] = it
        }
        ifNotNull(user.phone) {
            map["phone"] = it
        }
        ifNotNull(user.postalCode) {
            map["postal_code"] = it
        }
        // "age" is added only when the birthday parses to a date.
        if (dob != null) {
            map["age"] = dob.yearsBetween().toString()
        }

        ifNotNull(user.chargebeeCustomerId) {
            map["chargebee_customer_id"] = it
        }

        ifNotNull(user.gender) {
            map["gender"] = it
        }
        // The identify payload is sent only when the customer id is non-empty; otherwise the built
        // map is discarded.
        if (user.chargebeeCustomerId.isNotEmpty()) {
            dispatch(EventData(ApigeeConfig.identifyEventType(), ApigeeConfig.identifyEventName(), map), identify)
        }
    }

    override fun trackReset() {
    }
}
