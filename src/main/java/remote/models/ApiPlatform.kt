/*
 * Decodes one entry from JSON through Gson, mapping each snake_case key to a camelCase property,
 * and all seven properties are nullable with null defaults, so absent keys stay null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiPlatform(
    @SerializedName("app_bundle") val appBundle: String? = null,
    @SerializedName("app_id") val appId: String? = null,
    @SerializedName("app_url") val appUrl: String? = null,
    @SerializedName("display_mode") val displayMode: String? = null,
    @SerializedName("platform") val platform: String? = null,
    @SerializedName("platform_active") val platformActive: Boolean? = null,
    @SerializedName("platform_path") val platformPath: String? = null,
)
