/*
 * Gson model of a stream entry: numeric id with category and type strings.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiVodStream(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("type") val type: String? = null,
)
