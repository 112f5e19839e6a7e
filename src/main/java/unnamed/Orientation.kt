/*
 * Names the two layout orientations, vertical and horizontal.
 */
package unnamed

enum class Orientation { Vertical, Horizontal }
