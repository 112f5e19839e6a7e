/*
 * Event naming a viewed screen, whose parameters default to an empty map.
 */
package com.lorbetor.analytics.base

interface ContentViewEvent : Event {
    val viewName: String
    val parameters: Map<String, Any?>
        get() = emptyMap()
}
