/*
 * Gson model of an error body: a detail message and date_of_birth messages.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiErrorDetail(
    @SerializedName("date_of_birth") val dateOfBirth: List<String>? = null,
    @SerializedName("detail") val detail: String? = null,
)
