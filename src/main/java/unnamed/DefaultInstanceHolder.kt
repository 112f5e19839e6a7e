/*
 * Holds one shared BooleanState, created with false when the object is first accessed.
 */
package unnamed

object DefaultInstanceHolder {
    val sharedInstance = BooleanState(false)
}
