package unnamed

/**
 * Each field calls user(), address() or membership() again rather than reading a stored value.
 */
fun Profile.toReportRow(): ReportRow =
    ReportRow(
        id = user().id.toString(),
        fullName = user().name,
        surname = user().surname,
        email = user().email,
        country = address().country,
        province = address().province,
        city = address().country,
        subscriptionPlan = membership().plan,
        phone = address().phone,
    )
