/*
 * Gson model of a channel in search results, carrying its listing fields, an lcn kept as a string,
 * the programs found for it as ApiEpgProgram items and an upgrade_required flag; each is null when
 * its key is absent or null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSearchChannel(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("media_type") val mediaType: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("lcn") val lcn: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("programs") val programs: List<ApiEpgProgram>? = null,
    @SerializedName("upgrade_required") val upgradeRequired: Boolean? = null,
)
