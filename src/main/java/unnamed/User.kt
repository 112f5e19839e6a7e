package unnamed

import java.io.Serializable

/**
 * The account's user, as the profile endpoint gives it: its id, name and e-mail.
 */
data class User(
    val id: Int = 0,
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val dateJoined: String = "",
) : Serializable {
    companion object {
        val empty: User = User()
    }
}
