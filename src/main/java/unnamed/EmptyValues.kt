/*
 * Holds two shared, once-created empty values: an EmptyHolder(0) and a zero-length LongArray.
 */
package unnamed

object EmptyValues {
    val placeholder = EmptyHolder(0)
    val emptyLongArray = LongArray(0)
}
