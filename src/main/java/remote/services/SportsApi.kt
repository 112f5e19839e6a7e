/*
 * Retrofit interface for two sports GETs, both keyed by brand slug and platform in the path: a
 * paged featured-sports front page and the detail of one game.
 */
package remote.services

import remote.models.ApiSport
import remote.models.ApiSportItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SportsApi {

    /**
     * Gets a list of sports services.
     * @param platform Platform flavor.
     * @param brandSlug Brand slug.
     */
    @GET("guide/api/v3/{brand_slug}/{platform}/front_pages/featured-sports-demand/")
    suspend fun getSportServices(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Query("page") page: Int,
    ): ApiSport

    /**
     * league_slug and game_id fill the last two path segments, and the Int id is written in
     * decimal, so 42 gives .../scores/{league_slug}/42.
     */
    @GET("sports/api/v0/{brand_slug}/{platform}/scores/{league_slug}/{game_id}")
    suspend fun getGameDetail(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("league_slug") league_slug: String,
        @Path("game_id") game_id: Int,
    ): ApiSportItem
}
