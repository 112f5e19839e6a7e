/*
 * Moshi-mapped record of package names, a status string and content labels, which also implements
 * java.io.Serializable.
 */
package remote.models

import com.squareup.moshi.Json
import java.io.Serializable

data class Flags(
  @Json(name = "packages") val packages: List<String>? = listOf(),
  @Json(name = "status") val status: String? = "",
  @Json(name = "content_labels") val contentLabels: List<String>? = listOf()
) : Serializable
