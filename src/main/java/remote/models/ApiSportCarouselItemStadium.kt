/*
 * Gson fills this stadium record from JSON. Every property is nullable and defaults to null, so
 * any key missing from the payload stays null.
 */
package remote.models

import com.google.gson.annotations.SerializedName

data class ApiSportCarouselItemStadium(
    @SerializedName("name") val name: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("slug") val slug: String? = null,
    @SerializedName("stadium_id") val stadiumId: Int? = null,
)
