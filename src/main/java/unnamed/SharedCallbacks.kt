/*
 * A no-op InspectorInfo consumer and a mutable flag that defaults to false.
 */
package unnamed

val consumer: (InspectorInfo) -> Unit = {
    // no-op
}

var enabled: Boolean = false
