/*
 * Gson model of one addon entry, covering its identity, subscription and billing flags and display
 * hints, with every field nullable.
 */
package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Prices arrive as strings rather than numbers, and `package` is backquoted because package is a
 * Kotlin keyword. addonText is Any?, so Gson fills it with whatever JSON shape arrives, such as a
 * map or list.
 */
data class ApiUserAddon(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("subscribed")
    val subscribed: Boolean? = null,
    @SerializedName("price")
    val price: String? = null,
    @SerializedName("package")
    val `package`: String? = null,
    @SerializedName("annual_price")
    val annualPrice: String? = null,
    @SerializedName("display_annual_price")
    val displayAnnualPrice: Boolean? = null,
    @SerializedName("billing_period")
    val billingPeriod: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("recurring")
    val recurring: Boolean? = null,
    @SerializedName("addon_text")
    val addonText: Any? = null,
    @SerializedName("hide")
    val hide: Boolean? = null
)
