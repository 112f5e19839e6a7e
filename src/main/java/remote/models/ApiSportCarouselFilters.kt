package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Filtros de consulta de un carrusel.
 */
data class ApiSportCarouselFilters(
    @SerializedName("status") val status: List<String>? = null, // Opcional - filtra por estado
    @SerializedName("league") val league: List<String>? = null, // Opcional - filtra por ligas
    @SerializedName("teams") val teams: List<String>? = null, // Opcional - filtra por equipos
    @SerializedName("state") val state: List<String>? = null, // Opcional - filtra por estado/provincia/región
    @SerializedName("city") val city: List<String>? = null, // Opcional - filtra por ciudades
    @SerializedName("date_time") val dateTime: String? = null, // Opcional - filtra por fecha y hora específica
    @SerializedName("date_time_delta_past") val dateTimeDeltaPast: String? = null, // Opcional - rango relativo hacia el pasado
    @SerializedName("date_time_delta_future") val dateTimeDeltaFuture: String? = null, // Opcional - rango relativo hacia el futuro
    @SerializedName("channels") val channels: List<String>? = null // Opcional - filtra por canales
)
