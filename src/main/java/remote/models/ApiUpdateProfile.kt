/*
 * Gson model of a profile update reply with a status string, a message list and a nested errors
 * object, all nullable.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiUpdateProfile(
    @SerializedName("messages")
    val messages: List<String>? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("errors")
    val errors: ApiErrorDetail? = null
)
