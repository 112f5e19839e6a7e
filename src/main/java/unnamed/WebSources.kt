/*
 * A Serializable holder of four web source lists, each empty by default; EMPTY is an all-default
 * instance.
 */
package unnamed

import java.io.Serializable

data class WebSources(
    val authenticated: List<WebSourceItem> = emptyList(),
    val ppv: List<WebSourceItem> = emptyList(),
    val free: List<WebSourceItem> = emptyList(),
    val subscriptions: List<WebSourceItem> = emptyList(),
) : Serializable {
    val subscription: List<WebSourceItem>
        get() = subscriptions

    companion object {
        val EMPTY = WebSources()
    }
}
