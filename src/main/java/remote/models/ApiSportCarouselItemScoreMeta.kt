package remote.models

import com.google.gson.annotations.SerializedName

/**
 * Datos de marcador de un ítem de carrusel.
 */
data class ApiSportCarouselItemScoreMeta(
    @SerializedName("home_team_score") val homeTeamScore: String? = null,   // Opcional - marcador local
    @SerializedName("away_team_score") val awayTeamScore: String? = null,   // Opcional - marcador visitante
    @SerializedName("home_team_runs") val homeTeamRuns: String? = null,     // Opcional - carreras anotadas por el equipo local
    @SerializedName("away_team_runs") val awayTeamRuns: String? = null      // Opcional - carreras anotadas por el equipo visitante
)
