/*
 * Gson model of a brand lookup result, holding the brand plus two domain strings read from
 * upper-case JSON keys.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class BrandResponse(
    @SerializedName("brand") val brand: ApiBrand? = null,
    @SerializedName("DOMAIN") val domain: String? = null,
    @SerializedName("SOTALCLOUD_API_DOMAIN") val soCloudApiDomain: String? = null
)
