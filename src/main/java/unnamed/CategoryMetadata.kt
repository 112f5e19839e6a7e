/*
 * A serializable wrapper of one category string, with a shared default instance.
 */
package unnamed

import java.io.Serializable

data class CategoryMetadata(
    val category: String = "",
) : Serializable {
    companion object {
        val EMPTY: CategoryMetadata = CategoryMetadata()
    }
}
