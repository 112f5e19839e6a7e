/*
 * Maps an API credit card to a CreditCard, replacing each null field with an empty string.
 */
package unnamed

import remote.models.ApiCreditCard

fun ApiCreditCard.toCreditCard(): CreditCard {
    return CreditCard(
        firstName = this.firstName ?: "",
        lastName = this.lastName ?: "",
        accountNumberMasked = this.maskedNumber ?: "",
        vspCustomerId = this.customerId ?: "",
    )
}
