/*
 * Binds three password strings and a password_changed flag to their JSON keys through Gson, and
 * every field is nullable and defaults to null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiPassword(
    @SerializedName("new_password") val newPassword: String? = null,
    @SerializedName("new_password_confirm") val newPasswordConfirm: String? = null,
    @SerializedName("old_password") val oldPassword: String? = null,
    @SerializedName("password_changed") val passwordChanged: Boolean? = null
)
