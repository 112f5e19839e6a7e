/*
 * Gson model holding a status, the regular addon list and a free-form addonText value typed Any?.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiUserAddons(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("regular_addons")
    val regularAddons: List<ApiUserAddon>? = null,
    @SerializedName("addon_text")
    val addonText: Any? = null
)
