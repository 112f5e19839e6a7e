/*
 * Gson model that wraps a single optional value read from the x-keyos-authorization JSON key.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ExtraHeaders(
    @SerializedName("x-keyos-authorization") val xKeyOsAuthorization: String? = null
)
