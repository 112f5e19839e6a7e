/*
 * Holds one record decoded from JSON by Gson, each property bound to the snake_case key named in
 * its SerializedName annotation, so the Kotlin names can differ from the wire names.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null,
 * and an absent weight or dvr reads as null rather than zero or false.
 */
data class ApiPackage(
    @SerializedName("button_txt") val buttonTxt: String? = null,
    @SerializedName("button_url") val buttonUrl: String? = null,
    @SerializedName("cc_total_text") val ccTotalText: String? = null,
    @SerializedName("default_video") val defaultVideo: String? = null,
    @SerializedName("dvr") val dvr: Boolean? = null,
    @SerializedName("dvr_limit_minutes") val dvrLimitMinutes: Int? = null,
    @SerializedName("failed_transaction_text") val failedTransactionText: String? = null,
    @SerializedName("header_text") val headerText: String? = null,
    @SerializedName("is_default") val isDefault: Boolean? = null,
    @SerializedName("logo") val logo: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("price") val price: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("sotalcloud_required") val sotalcloudRequired: Boolean? = null,
    @SerializedName("subscribed") val subscribed: Boolean? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("weight") val weight: Int? = null,
)
