/*
 * Gson sign-in body with username, password, device name and client id; the fields are private,
 * but Gson still serializes them.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("username") private val username: String? = null,
    @SerializedName("password") private val password: String? = null,
    @SerializedName("device_name") private val deviceName: String? = null,
    @SerializedName("client_id") private val clientId: String? = null
)
