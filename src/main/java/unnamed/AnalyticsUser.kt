package unnamed

/**
 * The signed-in user as the analytics dispatchers identify them: ids and the profile's traits, an
 * empty string where the profile has none.
 */
data class AnalyticsUser(
    val primaryId: String = "",
    val secondaryId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val postalCode: String = "",
    val birthday: String = "",
    val gender: String = "",
    val chargebeeCustomerId: String = "",
)
