/*
 * Holds a deeplink's id, key, name and image; every field has a default.
 */
package unnamed

data class DeeplinkInfo(
    val id: Int = 0,
    val key: String = "",
    val name: String = "",
    val image: String = "",
) {
    override fun toString(): String {
        return "DeeplinkInfo(id=$id, key=$key, name=$name, image=$image)"
    }
}
