/*
 * Gson model of search metadata: a type and name paired with a count.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSearchMetadata(
    @SerializedName("type") val type: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("count") val count: Int? = null,
)
