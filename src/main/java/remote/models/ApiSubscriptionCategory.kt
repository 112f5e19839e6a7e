/*
 * Holds a subscription category's slug and name from JSON; either may be null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSubscriptionCategory(
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("name") val name: String? = null,
)
