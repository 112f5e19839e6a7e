package unnamed

import java.io.Serializable
import java.util.Date

/**
 * Every field has a default, so a Profile can be built from any subset. Fields must stay
 * serializable for Serializable to work.
 */
data class Profile(
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val birthday: Date? = null,
    val dateOfBirth: String = "",
    val distributorId: String = "",
    val emailVerified: Boolean = false,
    val gender: String = "",
    val nlFrequency: String = "",
    val phoneNumber: String = "",
    val postalCode: String = "",
    val state: String = "",
    val unSubNewsletter: Boolean = false,
    val unSubNotifications: Boolean = false,
    val unSubPromo: Boolean = false,
    val unSubRenew: Boolean = false,
    val userAge: Int = -1,
    val hideFirstTimeModal: Boolean = false,
    val data: User = User.empty,
) : Serializable {

    companion object {
        /**
         * One shared instance is returned on every access.
         */
        val empty: Profile = Profile()
    }
}
