/*
 * Serializable holder for a list of streams; EMPTY is one shared instance with no streams.
 */
package unnamed

import java.io.Serializable

data class Media(
    val streams: List<VodStreamInfo> = emptyList()
): Serializable{
    companion object {
        val EMPTY = Media(streams = emptyList())
    }
}
