/*
 * Exposes the current time as a Long value behind one replaceable method.
 */
package com.lorbetor.core.clock

interface Clock {
    fun now(): Long
}
