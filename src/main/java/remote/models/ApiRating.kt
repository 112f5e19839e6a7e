/*
 * Gson model for one rating entry: its slug and name, both nullable.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiRating(
  @SerializedName("slug")
  val slug: String? = null,

  @SerializedName("name")
  val name: String? = null,
)
