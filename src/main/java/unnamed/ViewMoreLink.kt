/*
 * Holds a view-more link and its slug, and derives a genre and, for network pages, a network name
 * from them at construction. The genre comes from the URL when a known pattern matches, and
 * otherwise from the slug.
 */
package unnamed

import java.io.Serializable

data class ViewMoreLink(val link: String, val slug: String) : Serializable {

    /**
     * Computed once at construction. A link containing network/info with no genre found gets its
     * second-to-last path segment, so a/info/abc/ gives abc.
     */
    var network: String? = if(isNetworkLink()) parseNetwork(link) else null

    val genre: String = resolveGenre(link)

    companion object {
        val EMPTY = ViewMoreLink("", "")
    }

    private fun parseNetwork(url: String): String {
        val network =  url.split("/").dropLast(1).lastOrNull() ?: ""
        return if(network.contains("hulu")) "hulu" else network
    }

    private fun parseGenreFromUrl(url: String): String {
        return if (url.contains("/sp/")) {
            // Takes the text after the last /movies- and drops its final character, so
            // movies-comedy/ gives comedy. Without /movies-, the whole URL loses its last
            // character.
            val genre = (url.split("/movies-").lastOrNull() ?: "/").dropLast(1)
            when {
                genre.contains("sci-fi") -> "science-fiction"
                genre.contains("documentaries") -> "documentary"
                else -> {
                    genre
                }
            }
        } else if (url.contains("/by_genre/")) {
            val urlArray = url.split("/")
            urlArray.lastOrNull()?.takeIf { it.isNotEmpty() } ?: urlArray.dropLast(1).lastOrNull() ?: ""
        } else if (url.contains("&genre=")) {
            url.split("&genre=").lastOrNull() ?: ""
        } else if(url.contains("/?genre=")) {
            // Keeps the first &-separated piece that has no =, so /?genre=drama&x=1 gives drama.
            url.split("/?genre=").lastOrNull()?.split("&")?.firstOrNull { !it.contains("=") } ?: ""
        } else {
            ""
        }
    }

    private fun extractGenre(slug: String): String {
        return if (slug.contains("genre")) {
            slug.split("-genre-").lastOrNull() ?: ""
        } else ""
    }

    fun isCrackle() = link.contains("crackle")

    fun isNetworkLink(): Boolean {
        val urlGenre = resolveGenre(link)
        return link.contains("network/info") && urlGenre.isEmpty()
    }

    private fun resolveGenre(link: String): String {
        val urlGenre = parseGenreFromUrl(link)
        return urlGenre.ifEmpty { extractGenre(slug) }
    }
}
