/*
 * A serializable network record whose fields all default to empty strings; Empty is a single
 * shared instance built from those defaults.
 */
package unnamed

import java.io.Serializable

data class NetworkDetail(
    val image: String = "",
    val country: String = "",
    val description: String = "",
    val name: String = "",
    val url: String = "",
    val slug: String = ""
) : Serializable {
    companion object {
        val Empty = NetworkDetail()
    }
}
