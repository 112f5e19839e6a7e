/*
 * Gson model of content flags: a status string, new, free and upgrade-required.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiFlags(
    @SerializedName("status") val status: String? = null,
    @SerializedName("is_new") val isNew: Boolean? = null,
    @SerializedName("is_free") val isFree: Boolean? = null,
    @SerializedName("upgrade_required") val upgradeRequired: Boolean? = null,
)
