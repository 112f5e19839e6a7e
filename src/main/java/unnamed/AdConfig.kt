/*
 * Serializable ad configuration with empty defaults, plus AdsMapper building one from an API
 * response.
 */
package unnamed

import java.io.Serializable
import remote.models.ApiConfigAdResponse

/** An ad configuration (of the guide's position) with its ads. */
data class AdConfig(
    val slug: String = "",
    val name: String = "",
    val position: String = "",
    val ads: List<AdItem> = emptyList(),
) : Serializable

object AdsMapper {
    /**
     * A null response, or null fields in it, yield empty strings and an empty ads list; each ad is
     * converted by toAdModel.
     */
    fun toAdConfig(response: ApiConfigAdResponse?): AdConfig = AdConfig(
        slug = response?.slug.orEmpty(),
        name = response?.name.orEmpty(),
        position = response?.position.orEmpty(),
        ads = response?.ads.orEmpty().map { it.toAdModel() },
    )
}
