/*
 * Gson model for the privacy and terms-and-conditions body texts, each nullable and null by
 * default.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiPrivacy(
  @SerializedName("SCREEN_PRIVACY_BODY")
  var screenPrivacyBody: String? = null,

  @SerializedName("SCREEN_TERMS_&_CONDITIONS_BODY")
  var screenTermsCondition: String? = null,
)
