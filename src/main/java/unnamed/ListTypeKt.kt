/*
 * True if any item has the given category. An empty list gives false.
 */
package unnamed

fun List<SearchItem>.containsType(type: SearchCategory): Boolean =
    any { item -> item.category == type }
