/*
 * Serializable set of search filter lists and web sources, all empty by default; DEFAULT is one
 * shared instance built from those defaults.
 */
package unnamed

import java.io.Serializable

data class SearchModes(
    val contentLabels: List<String> = emptyList(),
    val modes: List<String> = emptyList(),
    val subscriptionServices: List<String> = emptyList(),
    val webSources: ItemSources = ItemSources()

): Serializable {
    companion object {
        val DEFAULT: SearchModes = SearchModes()
    }

}
