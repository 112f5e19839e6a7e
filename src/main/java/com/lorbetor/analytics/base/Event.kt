/*
 * Marker type for every event; dispatchers route each one by its subtype.
 */
package com.lorbetor.analytics.base

interface Event
