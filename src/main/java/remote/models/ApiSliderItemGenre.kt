/*
 * Gson-mapped genre entry with one optional name string.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSliderItemGenre(
    @SerializedName("name")
    val name: String? = null
)
