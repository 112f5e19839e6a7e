/*
 * Holds one search suggestion keyword, empty unless given.
 */
package unnamed

data class SearchSuggestion(
    val keyword: String = ""
)
