/*
 * Declares the Retrofit endpoints for browsing catalog content: featured front pages, genres and
 * ratings, networks, show, movie and episode details, related titles and on-demand streams. Every
 * call is a suspend function whose path starts with guide/api/ and a version segment that varies
 * per endpoint, followed by the brand slug and platform segments. For that reason every method
 * takes those two values first. Retrofit resolves each path against the base URL of the instance
 * built from this interface and maps the body onto the declared model. Paging, genre, mode and
 * network filters travel as query values, while content identifiers are path segments.
 */
package remote.services

import remote.models.ApiChannelStream
import remote.models.ApiContent
import remote.models.ApiContentDetail
import remote.models.ApiContentResponse
import remote.models.ApiEpisode
import remote.models.ApiEpisodeDetails
import remote.models.ApiGenre
import remote.models.ApiNetworkDetailResponse
import remote.models.ApiNetworksResponse
import remote.models.ApiRatingResponse
import remote.models.ApiSeasonsMode
import remote.models.MovieLinksResponse
import remote.models.RelatedMoviesResponse
import remote.models.RelatedShowsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each method's brandSlug and platformPath fill the {brand_slug} and {platform} placeholders.
 * Retrofit percent-encodes path values, so a slash inside a slug does not add a segment.
 */
interface ContentApi {

    /**
     * Fetches one page of the featured movies front page, with the page number appended as a query
     * value: page 2 gives .../featured-movies-demand/?page=2.
     */
    @GET("guide/api/v3/{brand_slug}/{platform}/front_pages/featured-movies-demand/")
    suspend fun getMovies(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") page: Int
    ): ApiContent


    /**
     * Uses the same paging as getMovies, but for the featured TV front page, and yields the same
     * ApiContent model.
     */
    @GET("guide/api/v3/{brand_slug}/{platform}/front_pages/featured-tv-demand/")
    suspend fun getTvShows(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("page") page: Int
    ): ApiContent


    /**
     * Lists the streams for an on-demand movie named by slug. Unlike most paths here, this one has
     * no trailing slash, and Retrofit sends it exactly as written.
     */
    @GET("guide/api/v5/{brand_slug}/{platform}/vod/movies/{slug}/streams")
    suspend fun getMovieStreams(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String,
    ): List<ApiChannelStream>


    /**
     * Episode streams add a required stream_format query value, which the movie stream call does
     * not send.
     */
    @GET("guide/api/v5/{brand_slug}/{platform}/vod/assets/{episode_slug}/streams")
    suspend fun getEpisodeStreams(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("episode_slug") episodeSlug: String,
        @Query("stream_format") streamFormat: String,
    ): List<ApiChannelStream>


    @GET("guide/api/v1/{brand_slug}/{platform}/shows/{slug}/")
    suspend fun getShowDetail(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String,
    ): ApiContentDetail


    @GET("guide/api/v0/{brand_slug}/{platform}/shows/{slug}/seasonepisodes_by_modes/")
    suspend fun getSeasonEpisodesByMode(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String,
    ): ApiSeasonsMode


    /**
     * Season and episode numbers are strings placed into the path as given, so season 1, episode 3
     * of slug abc becomes .../shows/abc/seasons/1/episodes/3/.
     */
    @GET("guide/api/v0/{brand_slug}/{platform}/shows/{slug}/seasons/{season_number}/episodes/{episode_number}/")
    suspend fun getEpisodeDetails(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String,
        @Path("season_number") seasonNumber: String,
        @Path("episode_number") episodeNumber: String
    ): ApiEpisodeDetails


    @GET("guide/api/v0/{brand_slug}/{platform}/show_genres/")
    suspend fun getShowGenres(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
    ): List<ApiGenre>


    @GET("guide/api/v2/{brand_slug}/{platform}/show_ratings/")
    suspend fun getTvShowRatings(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
    ): ApiRatingResponse


    /**
     * genre is nullable, and when it is null Retrofit leaves the genre parameter out, so the
     * request carries only page and mode.
     */
    @GET("guide/api/v0/{brand_slug}/{platform}/shows/")
    suspend fun getTVShowsByGenre(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("genre") genre: String?,
        @Query("page") page: Int,
        @Query("mode") mode: String,
    ): ApiContentResponse


    @GET("guide/api/v0/{brand_slug}/{platform}/movie_genres/")
    suspend fun getMovieGenres(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
    ): List<ApiGenre>


    @GET("guide/api/v2/{brand_slug}/{platform}/show_ratings/")
    suspend fun getMoviesRatings(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
    ): ApiRatingResponse


    /**
     * Mirrors getTVShowsByGenre for movies, including leaving out a null genre.
     */
    @GET("guide/api/v0/{brand_slug}/{platform}/movies/")
    suspend fun getMoviesByGenre(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("genre") genre: String?,
        @Query("page") page: Int,
        @Query("mode") mode: String,
    ): ApiContentResponse


    @GET("guide/api/v1/{brand_slug}/{platform}/networks/")
    suspend fun getNetworks(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
    ): ApiNetworksResponse


    @GET("guide/api/v2/{brand_slug}/{platform}/networks/{slug}/")
    suspend fun getNetworkDetails(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String
    ): ApiNetworkDetailResponse


    /**
     * Here the network slug is sent as the network query value rather than as a path segment, and
     * a null mode is dropped from the query.
     */
    @GET("guide/api/v2/{brand_slug}/{platform}/movies/")
    suspend fun getNetworkMovies(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("network") slug: String,
        @Query("page") page: Int,
        @Query("mode") mode: String?
    ): ApiContentResponse


    /**
     * Shows counterpart of getNetworkMovies, with the same query handling.
     */
    @GET("guide/api/v2/{brand_slug}/{platform}/shows/")
    suspend fun getNetworkShows(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Query("network") slug: String,
        @Query("page") page: Int,
        @Query("mode") mode: String?
    ): ApiContentResponse


    /**
     * Picks a season by its season_id query value instead of a season number in the path, and
     * returns that season's episodes as a plain list.
     */
    @GET("guide/api/v4/{brand_slug}/{platform}/vod/shows/{slug}/episodes")
    suspend fun getVodSeasonEpisodes(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String,
        @Query("season_id") seasonId: String,
    ): List<ApiEpisode>


    /**
     * The v4 vod detail routes for movies and shows return the same ApiContentDetail model as
     * getShowDetail and getMovieDetail, through different paths.
     */
    @GET("guide/api/v4/{brand_slug}/{platform}/vod/movies/{slug}/")
    suspend fun getVodMovieDetail(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String,
    ): ApiContentDetail

    /**
     * This path has no trailing slash, unlike getVodMovieDetail above.
     */
    @GET("guide/api/v4/{brand_slug}/{platform}/vod/shows/{slug}")
    suspend fun getVodTvShowDetail(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String
    ): ApiContentDetail

    @GET("guide/api/v0/{brand_slug}/{platform}/movies/{slug}/links/")
    suspend fun getMovieLinks(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String
    ): MovieLinksResponse

    @GET("guide/api/v1/{brand_slug}/{platform}/movies/{slug}/")
    suspend fun getMovieDetail(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String
    ): ApiContentDetail

    /**
     * The related-title lookups take the source title's slug and return results in type-specific
     * response models.
     */
    @GET("guide/api/v0/{brand_slug}/{platform}/movies/{slug}/related_movies/")
    suspend fun getRelatedMovies(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String
    ): RelatedMoviesResponse

    @GET("guide/api/v0/{brand_slug}/{platform}/shows/{slug}/related_shows/")
    suspend fun getRelatedShows(
        @Path("brand_slug") brandSlug: String,
        @Path("platform") platformPath: String,
        @Path("slug") slug: String
    ): RelatedShowsResponse
}
