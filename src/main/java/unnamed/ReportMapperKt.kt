package unnamed

/**
 * The member as analytics reports them; ReportRow is the analytics user. Each field calls user(),
 * address() or membership() again rather than reading a stored value.
 */
fun Profile.toReportRow(): ReportRow =
    ReportRow(
        primaryId = user().id.toString(),
        secondaryId = user().email,
        firstName = user().firstName,
        lastName = user().lastName,
        email = user().email,
        phone = address().phone,
        postalCode = address().postalCode,
        birthday = dateOfBirth,
        gender = gender,
        chargebeeCustomerId = membership().chargeBeeCustomerId,
    )

typealias ReportRow = AnalyticsUser
