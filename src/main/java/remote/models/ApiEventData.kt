/*
 * Gson model of an event; Gson reads payload numbers into Any as Double.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiEventData(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("payload") val payload: Map<String,Any>? = null,
)
