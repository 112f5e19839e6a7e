/*
 * An internal singleton with no members or state of its own.
 */
package unnamed

internal object EmptyHolder2 {
}
