/*
 * Carries an AnalyticsUser as the user of an analytics IdentifyEvent.
 */
package unnamed

import com.lorbetor.analytics.base.IdentifyEvent

class UserIdentifyEvent(override val user: AnalyticsUser) : IdentifyEvent
