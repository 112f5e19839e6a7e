/*
 * Analytics event named "Movie Selected" that carries the movie name, rating, genres and source
 * names. Its parameter map is rebuilt on each read.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

data class MovieSelected(
    private val movieName: String,
    private val rating: String,
    private val genres: List<String>,
    private val sourceNames: List<String>
) : CustomEvent {
    override val eventName: String
        get() = "Movie Selected"

    override val parameters: Map<String, Any>
        get() {
            val params: Map<String, Any> = mapOf(
                "movieName" to movieName,
                "rating" to rating,
                "genres" to genres,
                "sourceNames" to sourceNames,
            )

            // Only parameters with a non-empty value are reported.
            return LinkedHashMap<String, Any>().apply {
                // LinkedHashMap keeps the order movieName, rating, genres, sourceNames for the
                // entries that pass.
                params.forEach { param -> if (!isEmpty(param.value)) this.put(param.key, param.value) }
            }
        }
}
