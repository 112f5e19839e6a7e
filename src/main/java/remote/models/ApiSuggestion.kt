/*
 * Carries one suggested keyword from JSON, null when the field is missing.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSuggestion(
    @SerializedName("keyword") val keyword: String? = null
)
