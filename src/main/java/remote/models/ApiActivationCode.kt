/*
 * Gson wrapper for an activation-code response: a status string plus a nested result object.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiActivationCode(
    @SerializedName("result") val result: Result? = null,
    @SerializedName("status") val status: String? = null
)
