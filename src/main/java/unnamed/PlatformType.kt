/*
 * Maps platform names to enum values by their description string.
 */
package unnamed

enum class PlatformType(val description: String) {
    EMPTY(""),
    ANDROID("android"),
    C("c"),
    REACTNATIVEJS("reactnativejs");

    companion object {
        /**
         * Returns the entry whose description matches exactly, with case counting, or null if none
         * does.
         */
        fun fromDescription(desc: String): PlatformType? {
            return values().firstOrNull {
                it.description == desc
            }
        }
    }
}
