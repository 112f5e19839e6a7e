/*
 * Gson model of a category's metadata, holding only its category string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiCategoryMetadata(
    @SerializedName("category") val category: String? = null,
)
