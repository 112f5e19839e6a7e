/*
 * Gson-mapped username and password pair; either stays null when absent.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSotalCloudAuth(
    @SerializedName("username")
    val username: String? = null,
    @SerializedName("password")
    val password: String? = null
)
