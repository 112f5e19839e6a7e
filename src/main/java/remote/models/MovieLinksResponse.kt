/*
 * Gson response that wraps the sources object as ApiWebSourceDeeplinks, or null when absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class MovieLinksResponse(
  @SerializedName("sources")
  val sources: ApiWebSourceDeeplinks? = null
)
