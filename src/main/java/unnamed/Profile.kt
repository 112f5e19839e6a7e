/*
 * Defines the member profile, password and address models, and converts users, memberships and
 * passwords between these models and their API types. Profile bundles a User, a Password and a
 * Membership with the profile fields and exposes them through both properties and methods that
 * return the same values. Conversions from the API replace each null with 0, an empty string,
 * false or a default object; conversions to the API pass values through unchanged.
 */
package unnamed

import java.io.Serializable
import java.util.Date
import remote.models.ApiMembership
import remote.models.ApiPassword
import remote.models.ApiUser

/**
 * The member's profile: the profile section's fields, with the account ([data], the user), the
 * password change and the membership beside them. UserProfile is the same model under another
 * name. Every field has a default, so a Profile can be built from any subset. Fields must stay
 * serializable for Serializable to work.
 */
data class Profile(
    val address1: String = "",
    val address2: String = "",
    val city: String = "",
    val dateOfBirthParsed: Date? = null,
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
    val age: Int = -1,
    val hideFirstTimeModal: Boolean = false,
    val data: User = User.empty,
    val password: Password = Password.empty,
    val membership: Membership = Membership.EMPTY,
) : Serializable {

    /**
     * birthday, userAge and user are read-only aliases of dateOfBirthParsed, age and data; user()
     * and membership() return the same values.
     */
    val birthday: Date?
        get() = dateOfBirthParsed

    val userAge: Int
        get() = age

    val user: User
        get() = data

    fun user(): User = data

    /**
     * Builds an Address from four profile fields, renaming state to province and phoneNumber to
     * phone; address1 and address2 are not carried over.
     */
    fun address(): Address = Address(city = city, province = state, phone = phoneNumber, postalCode = postalCode)

    fun membership(): Membership = membership

    /**
     * empty is one shared instance holding every default, including age -1; EMPTY and default()
     * both return that same instance.
     */
    companion object {
        val empty: Profile = Profile()
        val EMPTY: Profile get() = empty
        fun default(): Profile = empty
    }
}

typealias UserProfile = Profile

/** A password change: the old password and the new one twice. */
data class Password(
    val oldPassword: String = "",
    val newPassword: String = "",
    val newPasswordConfirm: String = "",
    val passwordChanged: Boolean = false,
) : Serializable {
    companion object {
        /**
         * A shared instance with empty strings and passwordChanged set to false.
         */
        val empty: Password = Password()
    }
}

/** Where a member lives and how to reach them, read from the profile section. */
data class Address(
    val city: String = "",
    val province: String = "",
    val phone: String = "",
    val postalCode: String = "",
)

object UserMapper {
    fun toApi(user: User): ApiUser =
        ApiUser(id = user.id, firstName = user.firstName, lastName = user.lastName, email = user.email, dateJoined = user.dateJoined)

    /**
     * A null id becomes 0 and null strings become empty, so the resulting User holds no nulls.
     */
    fun fromApi(user: ApiUser): User = User(
        id = user.id ?: 0,
        firstName = user.firstName.orEmpty(),
        lastName = user.lastName.orEmpty(),
        email = user.email.orEmpty(),
        dateJoined = user.dateJoined.orEmpty(),
    )
}

object MembershipMapper {
    fun toApi(membership: Membership): ApiMembership = ApiMembership(
        active = membership.active,
        chargeBeeCustomerId = membership.chargeBeeCustomerId,
        expirationDate = membership.expirationDate,
        iosSignup = membership.iosSignup,
        showAutoRenew = membership.showAutoRenew,
        showChargeBeeUpdateCard = membership.showChargeBeeUpdateCard,
        showStopAutoRenew = membership.showStopAutoRenew,
        showUpdateCard = membership.showUpdateCard,
        showUpgrade = membership.showUpgrade,
    )

    /**
     * Null booleans become false and null strings become empty. A null currentPlan becomes
     * CurrentPlan.DEFAULT; any other value is converted with toCurrentPlanData.
     */
    fun fromApi(membership: ApiMembership): Membership = Membership(
        active = membership.active ?: false,
        chargeBeeCustomerId = membership.chargeBeeCustomerId.orEmpty(),
        currentPlan = membership.currentPlan?.toCurrentPlanData() ?: CurrentPlan.DEFAULT,
        expirationDate = membership.expirationDate.orEmpty(),
        iosSignup = membership.iosSignup ?: false,
        showAutoRenew = membership.showAutoRenew ?: false,
        showChargeBeeUpdateCard = membership.showChargeBeeUpdateCard ?: false,
        showStopAutoRenew = membership.showStopAutoRenew ?: false,
        showUpdateCard = membership.showUpdateCard ?: false,
        showUpgrade = membership.showUpgrade ?: false,
    )
}

/**
 * The argument order differs from Password's, but each value is passed by name, so every field
 * maps one to one.
 */
fun toApiPassword(password: Password): ApiPassword = ApiPassword(
    newPassword = password.newPassword,
    newPasswordConfirm = password.newPasswordConfirm,
    oldPassword = password.oldPassword,
    passwordChanged = password.passwordChanged,
)

/**
 * Null strings become empty and a null passwordChanged becomes false.
 */
fun fromApiPassword(password: ApiPassword): Password = Password(
    oldPassword = password.oldPassword.orEmpty(),
    newPassword = password.newPassword.orEmpty(),
    newPasswordConfirm = password.newPasswordConfirm.orEmpty(),
    passwordChanged = password.passwordChanged ?: false,
)
