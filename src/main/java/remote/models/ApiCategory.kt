/*
 * Gson model of a channel category: its channels, icon, name, slug, uuid and metadata.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiCategory(
    @SerializedName("channels") val channels: List<ApiChannel>? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("metadata") val metadata: ApiCategoryMetadata? = null,
)
