/*
 * A single top-level BooleanState built from false and shared by every reference to it.
 */
package unnamed

val defaultState = BooleanState(false)
