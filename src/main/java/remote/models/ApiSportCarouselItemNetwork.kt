package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Broadcast network of a carousel item; any field missing from the response stays null.
 */
data class ApiSportCarouselItemNetwork(
    @SerializedName("network") val network: String? = null,          // Opcional - nombre de la red de transmisión
    @SerializedName("image") val image: String? = null,              // Opcional - imagen de la red
    @SerializedName("url") val url: String? = null                   // Opcional - link de la red
)
