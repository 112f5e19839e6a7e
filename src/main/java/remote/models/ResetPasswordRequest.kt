package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Both fields are private, so values are fixed at construction and read by Gson.
 */
data class ResetPasswordRequest(
    @SerializedName("email") private val email: String? = null,
    @SerializedName("confirm_url") private val confirmUrl: String? = null
) {
    companion object {
        // The brand slug turns into a host name by replacing dashes with dots.
        fun buildConfirmUrl(brandSlug: String): String =
            "https://${brandSlug.replace("-", ".")}/members/password/reset/confirm/"
    }
}
