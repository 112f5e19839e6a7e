/*
 * Gson model of a favourite check; isFavorite defaults to false, but an explicit JSON null still
 * gives null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class FavoriteResponse(
    @SerializedName("favorite") val isFavorite: Boolean? = false
)
