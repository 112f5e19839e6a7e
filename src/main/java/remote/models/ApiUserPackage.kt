/*
 * Gson model of a user's package: slug, name, active flag and its add-ons as plain strings.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiUserPackage(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("is_active") val isActive: Boolean? = null,
    @SerializedName("addons") val addons: List<String>? = null,
)
