package unnamed

/**
 * The plans a show's seasons are offered under on the detail screen.
 */
enum class SubscriptionType {
    FREE,
    SUBSCRIBED,
    PREMIUM
}
