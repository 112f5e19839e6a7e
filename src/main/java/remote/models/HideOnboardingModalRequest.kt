/*
 * Gson request body whose only field, hide_first_time_modal, defaults to true.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class HideOnboardingModalRequest(
  @SerializedName("hide_first_time_modal") private val hideFirstTimeModal: Boolean = true
)
