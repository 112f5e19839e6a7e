/*
 * Gson request body naming the model and slug to favorite.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class SetFavoriteRequest(
    @SerializedName("model") private val model: String? = null,
    @SerializedName("slug") private val slug: String? = null
)
