/*
 * Picks the SearchResults list matching a search category; any category not listed yields an empty
 * list.
 */
package unnamed

fun SearchViewModel.SearchResults.selectItems(type: SearchCategory): List<Any> = when (type) {
    SearchCategory.CHANNELS -> channels as List<Any>
    SearchCategory.MOVIES   -> movies as List<Any>
    SearchCategory.SHOWS    -> shows as List<Any>
    SearchCategory.ACTORS   -> actors as List<Any>
    else                    -> emptyList<Any>()
}
