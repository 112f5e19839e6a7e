package unnamed

/**
 * The profile as analytics identifies the user: the user's id, name and e-mail and the profile's
 * traits.
 */
fun Profile.toReportRow(): AnalyticsUser =
    AnalyticsUser(
        primaryId = data.id.toString(),
        firstName = data.firstName,
        lastName = data.lastName,
        email = data.email,
        phone = phoneNumber,
        postalCode = postalCode,
        birthday = dateOfBirth,
        gender = gender,
    )
