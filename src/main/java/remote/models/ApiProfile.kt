/*
 * Gson model for a user's profile, mapping snake_case JSON keys to address, birth date, contact
 * details and opt-out flags.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Each field is a nullable val that defaults to null, so a key missing from the JSON leaves it
 * null. For the Boolean flags, null therefore differs from false. The state field has no
 * annotation, so Gson matches the JSON key state by the field name.
 */
data class ApiProfile(
  @SerializedName("address_1")
  val address1: String? = null,

  @SerializedName("address_2")
  val address2: String? = null,

  @SerializedName("city")
  val city: String? = null,

  @SerializedName("date_of_birth")
  val dateOfBirth: String? = null,

  @SerializedName("distributor_id")
  val distributorId: String? = null,

  @SerializedName("email_verified")
  val emailVerified: Boolean?= null,

  @SerializedName("gender")
  val gender: String? = null,

  @SerializedName("nl_frequency")
  val nlFrequency: String? = null,

  @SerializedName("phone_number")
  val phoneNumber: String? = null,

  @SerializedName("postal_code")
  val postalCode: String? = null,

  val state: String? = null,

  @SerializedName("unsub_newsletter")
  val unSubNewsletter: Boolean? = null,

  @SerializedName("unsub_notifications")
  val unSubNotifications: Boolean? = null,

  @SerializedName("unsub_promo")
  val unSubPromo: Boolean? = null,

  @SerializedName("unsub_renew")
  val unSubRenew: Boolean? = null,

  @SerializedName("hide_first_time_modal")
  val hideFirstTimeModal: Boolean? = null,
)
