package unnamed

import java.io.Serializable

/** DRM licence server and the authorization header sent to it. */
data class StreamAuth(
    val serverUrl: String = "",
    val authorization: String = "",
) : Serializable {
    companion object {
        private val EMPTY = StreamAuth()
        fun empty(): StreamAuth = EMPTY
        fun defaultAuth(): StreamAuth = EMPTY
    }
}
