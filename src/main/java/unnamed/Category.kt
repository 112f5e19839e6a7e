/*
 * Serializable value type for a channel category: its channels, display fields, selection flags,
 * metadata and ad, each with a default.
 */
package unnamed

import java.io.Serializable

data class Category(
	val channels: List<Channel> = emptyList(),
	val icon: String = "",
	val name: String = "",
	val slug: String = "",
	val uuid: String = "",
	val isSelected: Boolean = false,
	val isActive: Boolean = false,
	val metadata: CategoryMetadata = CategoryMetadata.EMPTY,
	val ad: AdItem = AdItem.EMPTY,
) : Serializable {
	companion object {
		val EMPTY = Category()
	}
}
