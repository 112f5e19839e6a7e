/*
 * Converts profiles between the app's UserProfile and the remote ApiProfile in both directions.
 * toApiProfile copies fields across and turns an empty dateOfBirth into null. toUserProfile
 * replaces nulls with empty strings or false and derives a parsed birth date and an age from
 * dateOfBirth.
 */
package unnamed

import remote.models.ApiProfile

fun UserProfile.toApiProfile(): ApiProfile {
    return ApiProfile(
        address1 = address1,
        address2 = address2,
        city = city,
        dateOfBirth = dateOfBirth.takeIf { it.isNotEmpty() },
        distributorId = distributorId,
        emailVerified = emailVerified,
        gender = gender,
        nlFrequency = nlFrequency,
        phoneNumber = phoneNumber,
        postalCode = postalCode,
        state = state,
        unSubNewsletter = unSubNewsletter,
        unSubNotifications = unSubNotifications,
        unSubPromo = unSubPromo,
        unSubRenew = unSubRenew,
    )
}

fun ApiProfile.toUserProfile(): UserProfile {
    // dateOfBirth is parsed twice with ISO_8601_UTC. age is -1 rather than 0 when dateOfBirth is
    // null or parseDate returns null, marking a missing or unparsable date. A null dateOfBirth
    // becomes "" here, which toApiProfile turns back into null. hideFirstTimeModal,
    // dateOfBirthParsed and age are not passed by toApiProfile.
    return UserProfile(
        address1 = address1.orEmpty(),
        address2 = address2.orEmpty(),
        city = city.orEmpty(),
        dateOfBirth = dateOfBirth.orEmpty(),
        distributorId = distributorId.orEmpty(),
        emailVerified = emailVerified ?: false,
        gender = gender.orEmpty(),
        nlFrequency = nlFrequency.orEmpty(),
        phoneNumber = phoneNumber.orEmpty(),
        postalCode = postalCode.orEmpty(),
        state = state.orEmpty(),
        unSubNewsletter = unSubNewsletter ?: false,
        unSubNotifications = unSubNotifications ?: false,
        unSubPromo = unSubPromo ?: false,
        unSubRenew = unSubRenew ?: false,
        dateOfBirthParsed = dateOfBirth?.parseDate(DateFormatSpec.ISO_8601_UTC),
        age = dateOfBirth
            ?.parseDate(DateFormatSpec.ISO_8601_UTC)
            ?.let { it.yearsBetween() }
            ?: -1,
        hideFirstTimeModal = hideFirstTimeModal ?: false,
    )
}
