package remote.services

import remote.models.ApiActor
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Each argument is URL-encoded into its own path segment; the result may be null.
 */
interface ActorsApi {

    /**
     * Gets information of an actor.
     *
     * @param brandSlug Brand slug.
     * @param platform Platform.
     * @param actor Actor id provided.
     * @return Success - [ApiActor].
     *
     */
    @GET("guide/api/v2/{brand_slug}/{platform}/actors/{actor}/")
    suspend fun getActors(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platform: String,
        @Path("actor") actor: String,
    ): ApiActor?
}
