/*
 * Event that carries the user passed to dispatchers for identification.
 */
package com.lorbetor.analytics.base

import unnamed.AnalyticsUser

interface IdentifyEvent: Event {
    val user: AnalyticsUser
}
