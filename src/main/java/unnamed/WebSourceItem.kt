/*
 * Serializable web source record whose logoPath returns image; WebSourceItem2 names the same type.
 */
package unnamed

import java.io.Serializable

data class WebSourceItem(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
): Serializable {
    val logoPath: String
        get() = image
}

typealias WebSourceItem2 = WebSourceItem
