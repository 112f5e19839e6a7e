/*
 * Gson model of profile errors: the date_of_birth key holds a list of messages.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiProfileError(
  @SerializedName("date_of_birth")
  val dateOfBirth: List<String>?
)
