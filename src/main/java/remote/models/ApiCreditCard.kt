/*
 * Gson model of a stored card: holder name, masked number and customer id.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiCreditCard(
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("masked_number") val maskedNumber: String? = null,
    @SerializedName("customer_id") val customerId: String? = null,
)
