/*
 * Gson model of a user record; fields stay null when their keys are absent, and date_joined stays
 * an unparsed string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiUser(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("date_joined")
    val dateJoined: String? = null
)
