/*
 * Named custom event whose extra parameters default to an empty map.
 */
package com.lorbetor.analytics.base

interface CustomEvent : Event {
    val eventName: String
    val parameters: Map<String, Any?>
        get() = emptyMap()
}
