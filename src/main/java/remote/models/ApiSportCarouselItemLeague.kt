package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Liga de un ítem de carrusel.
 */
data class ApiSportCarouselItemLeague(
    @SerializedName("name") val name: String? = null,              // Opcional - nombre de la liga
    @SerializedName("slug") val slug: String? = null               // Opcional - identificador de la liga
)
