/*
 * Holds a card holder's name, masked account number and customer ID; every field defaults to
 * empty.
 */
package unnamed

import java.io.Serializable

data class CreditCard(
    val firstName: String = "",
    val lastName: String = "",
    val accountNumberMasked: String = "",
    val vspCustomerId: String = "",
) : Serializable
