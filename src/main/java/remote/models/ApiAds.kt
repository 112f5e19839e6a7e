/*
 * Gson model of one ad: its text, image, video and link, its display rate, its created and updated
 * times as strings, and its kind.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing key leaves null, and Gson also gives
 * null for a type value not in ApiAdsType.
 */
data class ApiAds(
    @SerializedName("active") val active: Boolean? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("created") val created: String? = null,
    @SerializedName("display_rate") val displayRate: Int? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("link") val link: String? = null,
    @SerializedName("object_slug") val objectSlug: String? = null,
    @SerializedName("type") val type: ApiAdsType? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("updated") val updated: String? = null,
    @SerializedName("video") val video: String? = null,
    @SerializedName("additional_data") val additionalData: ApiAdditionalData? = null,
)
