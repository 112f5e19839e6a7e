/*
 * Takes the root position straight from view's x and y values.
 */
package unnamed

internal fun LayoutCoordinates.positionInRoot(): Offset {
    return Offset(view.x, view.y)
}
