package remote.services

import remote.models.ApiSweepstakes
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Platform comes before brand in the parameters but after it in the URL; Retrofit binds by name.
 * startedPlaying discards the body and throws HttpException on a non-2xx status.
 */
interface SweepstakesApi {
    /**
     * Gets information about the video trigger used to allow the user to participate in the
     * promotion.
     */
    @GET("sweepstakes/api/v3/{brand_slug}/{platform}/trigger")
    suspend fun canPlay(
        @Path("platform") platform: String,
        @Path("brand_slug") brandSlug: String,
    ): ApiSweepstakes

    /**
     * Sends a message to the server that the user has started the video trigger. This allows the
     * user to participate in the promotion.
     */
    @GET("sweepstakes/api/v3/{brand_slug}/{platform}/started-playing")
    suspend fun startedPlaying(
        @Path("platform") platform: String,
        @Path("brand_slug") brandSlug: String,
    )
}
