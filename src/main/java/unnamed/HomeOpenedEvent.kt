/*
 * Analytics custom event for the home screen opening. It carries a user id and package name as
 * parameters and is compared by value over both fields.
 */
package unnamed

import com.lorbetor.analytics.base.CustomEvent

class HomeOpenedEvent(
        val userId: String,
        val packageName: String
) : CustomEvent {
    override val eventName: String
        get() = "Streambox Home Opened"

    /**
     * Empty values are filtered out. For example, an empty userId leaves only the "package" entry,
     * and two empty fields give an empty map.
     */
    override val parameters: Map<String, String>
        get() = mapOf(
            "userId" to userId,
            "package" to packageName
        ).filterValues {
            it.isNotEmpty()
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeOpenedEvent) return false
        return userId == other.userId && packageName == other.packageName
    }

    override fun hashCode(): Int = userId.hashCode() * 31 + packageName.hashCode()

    override fun toString(): String = "LorbeTorHomeOpened(userId=$userId, packageName=$packageName)"
}
