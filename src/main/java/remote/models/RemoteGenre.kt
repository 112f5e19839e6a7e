/*
 * Gson genre model holding a nullable name and slug.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class RemoteGenre(
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null
)
