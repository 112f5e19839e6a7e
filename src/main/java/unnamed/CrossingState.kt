/*
 * An internal enum with three states: crossed, not crossed and collapsed.
 */
package unnamed

internal enum class CrossingState {
    CROSSED,
    NOT_CROSSED,
    COLLAPSED,
}
