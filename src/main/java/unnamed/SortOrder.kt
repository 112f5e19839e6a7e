/*
 * Names the two directions, ascending and descending, for ordering.
 */
package unnamed

enum class SortOrder { ASC, DESC }
