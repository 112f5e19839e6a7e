/*
 * Gson wrapper for one response's user, profile, password and membership sections; any section
 * missing from the JSON stays null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiProfileData(
  @SerializedName("user")
  val user: ApiUser? = null,
  @SerializedName("profile")
  val profile: ApiProfile? = null,
  @SerializedName("password")
  val password: ApiPassword? = null,
  @SerializedName("membership")
  val membership: ApiMembership? = null
)
