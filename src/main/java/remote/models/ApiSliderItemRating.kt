/*
 * Gson-mapped rating pair holding a name and a value, both as strings.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSliderItemRating(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("value")
    val value: String? = null
)
