/*
 * Gson response that carries one nullable content string, with no parsing here.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class RelatedResultsResponse(
  @SerializedName("content") val content: String? = null
)
