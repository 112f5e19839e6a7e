/*
 * Gson-mapped error body carrying a list of error message strings.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class UpdateProfileErrorDetail(
    @SerializedName("errorMessage")
    val errorMessage: List<String>
)
