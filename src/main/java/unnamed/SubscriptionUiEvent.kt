/*
 * Closed set of one-off events for a subscription screen. It holds three signals with no payload,
 * an error whose type defaults to GENERIC, and the package, cards and logos needed to confirm a
 * subscription.
 */
package unnamed

sealed class SubscriptionUiEvent {

    data object OnSubscriptionAdded : SubscriptionUiEvent()

    data object OnSubscriptionRemoved : SubscriptionUiEvent()

    data object OnPlayNetwork : SubscriptionUiEvent()

    data class Error(val type: ErrorType = ErrorType.GENERIC) : SubscriptionUiEvent()

    data class ConfirmSubscriptionData(
        val channelPackage: Package,
        val paymentInformation: List<CreditCard>,
        val channelsLogos: List<String>
    ) : SubscriptionUiEvent()
}
