/*
 * Gson response that holds the card_info list of ApiCreditCard entries, which may be null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class PaymentMethodsResponse(
  @SerializedName("card_info")
  val cardInfo: List<ApiCreditCard>? = null
)
