/*
 * Gson model that wraps a single nullable description read from JSON.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class HdHomeDevBaseUrl(
  @SerializedName("description") val description: String? = null
)
