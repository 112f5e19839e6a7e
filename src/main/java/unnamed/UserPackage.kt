/*
 * Holds a package name and slug, both empty in DEFAULT.
 */
package unnamed

data class UserPackage(
    val name: String = "",
    val slug: String = ""
) {
    companion object {
        val DEFAULT = UserPackage()
    }
}
