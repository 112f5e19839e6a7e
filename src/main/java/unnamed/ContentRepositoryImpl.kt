/*
 * Implements ContentRepository on top of ContentApi, covering movies, TV shows, networks, genres,
 * ratings, streams and episodes. Every request also carries the brand slug and platform, read from
 * AppInfoProvider on each call. Each method makes one suspend API call, maps the response to
 * domain types and wraps it in Result.success. Only HttpException is caught and turned into
 * Result.failure through ErrorMapper, so any other exception reaches the caller. Paged methods
 * return the items together with a flag saying whether the server reported a next page.
 */
package unnamed

import com.lorbetor.domain.repository.ContentRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.ContentApi
import retrofit2.HttpException

/**
 * Holds no state of its own beyond the two injected dependencies, so calls are independent and can
 * run in any order.
 */
class ContentRepositoryImpl @Inject constructor(
    private val contentApi: ContentApi,
    private val appInfoProvider: AppInfoProvider
) : ContentRepository {

    override suspend fun getMovieDetails(slug: String): Result<ContentDetail> {
        return try {
            val response = contentApi.getMovieDetail(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            Result.success(ContentDetailMapper.toDomain(response))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    /**
     * Each genre in the response is mapped one by one, so an empty response gives a successful
     * empty list rather than a failure.
     */
    override suspend fun getMovieGenres(): Result<List<Genre>> {
        return try {
            val response = contentApi.getMovieGenres(appInfoProvider.brandSlug, appInfoProvider.platform)
            Result.success(response.map { GenreMapper.toDomain(it) })
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getMovieLinks(slug: String): Result<MovieLinks> {
        return try {
            val response = contentApi.getMovieLinks(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            // A response with no sources block still succeeds, returning a MovieLinks built with
            // its defaults, so callers must treat that case as "no links" rather than expect a
            // failure.
            Result.success(response.sources?.toDomain() ?: MovieLinks())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    /**
     * Unlike getStream for episodes, this call passes no format argument to the API.
     */
    override suspend fun getMovieStream(slug: String): Result<List<Stream>> {
        return try {
            val response =
                contentApi.getMovieStreams(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            Result.success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getMovies(page: Int): Result<Pair<ContentState, Boolean>> {
        return try {
            val response = contentApi.getMovies(appInfoProvider.brandSlug, appInfoProvider.platform, page)
            // hasMore is true while the response names a next page.
            val (state, hasMore) = response.toContentState()
            // The destructured pair is rebuilt into a new Pair only to match the declared return
            // type.
            Result.success(state to hasMore)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getMoviesByGenre(
        genre: String?, page: Int, mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>> {
        return try {
            // Genre and mode are lowercased before sending, so "Action" becomes "action"; a null
            // genre stays null and is passed on as is.
            val resp = contentApi.getMoviesByGenre(
                appInfoProvider.brandSlug, appInfoProvider.platform, genre?.lowercase(), page, mode.lowercase()
            )
            // A missing results list becomes an empty list, so a page with no results still
            // succeeds.
            val items = resp.results?.map { it.toCarouselItem() } ?: emptyList()
            // The flag is true only when next is neither null nor empty, e.g. next = "" gives
            // false and ends paging just like null.
            Result.success(Pair(items, !resp.next.isNullOrEmpty()))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getMoviesRatings(): Result<List<Rating>> {
        return try {
            val ratingApi = contentApi.getMoviesRatings(appInfoProvider.brandSlug, appInfoProvider.platform)
            // Ratings are mapped straight from the response's ratings list with no null fallback,
            // unlike the paged methods.
            val ratings = ratingApi.ratings.map { it.toDomain() }
            Result.success(ratings)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getNetworkDetails(slug: String): Result<NetworkDetail> {
        return try {
            val response =
                contentApi.getNetworkDetails(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            Result.success(response.toDomain())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    /**
     * Shares the paging rule of getMoviesByGenre, but mode is not lowercased here and an empty
     * mode means no sort.
     */
    override suspend fun getNetworkMovies(
        slug: String, page: Int, mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>> {
        return try {
            // An empty mode is sent as null, so "" drops the sort, while "popular" is passed
            // through with its case unchanged.
            val sort = mode.takeIf { it.isNotEmpty() }
            val resp =
                contentApi.getNetworkMovies(appInfoProvider.brandSlug, appInfoProvider.platform, slug, page, sort)
            val items = resp.results?.map { it.toCarouselItem() } ?: emptyList()
            // Same next-page rule as the genre methods: an absent or empty next marks the last
            // page.
            Result.success(Pair(items, !resp.next.isNullOrEmpty()))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getNetworkShows(
        slug: String, page: Int, mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>> {
        return try {
            // Same rule as getNetworkMovies: an empty mode becomes a null sort.
            val sort = mode.takeIf { it.isNotEmpty() }
            val resp =
                contentApi.getNetworkShows(appInfoProvider.brandSlug, appInfoProvider.platform, slug, page, sort)
            val items = resp.results?.map { it.toCarouselItem() } ?: emptyList()
            Result.success(Pair(items, !resp.next.isNullOrEmpty()))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getNetworks(): Result<List<NetworkDetail>> {
        return try {
            val response = contentApi.getNetworks(appInfoProvider.brandSlug, appInfoProvider.platform)
            // A null results list yields an empty network list instead of a failure.
            Result.success(response.results?.map { it.toDomain() } ?: emptyList())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getRelatedMovies(slug: String): Result<List<ContentSection>> {
        return try {
            val response = contentApi.getRelatedMovies(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            // Reads the response's relatedShows field; when it is null the result is an empty
            // section list.
            Result.success(response.relatedShows?.map { it.toDomain() } ?: emptyList())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getRelatedShows(slug: String): Result<List<ContentSection>> {
        return try {
            val response = contentApi.getRelatedShows(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            // A null relatedShows list yields an empty section list, as in getRelatedMovies.
            Result.success(response.relatedShows?.map { it.toDomain() } ?: emptyList())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getSeasonsMode(slug: String): Result<ContentPackages> {
        return try {
            val response =
                contentApi.getSeasonEpisodesByMode(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            Result.success(response.toDomain())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getStream(episodeSlug: String): Result<List<Stream>> {
        return try {
            // Passes the fixed literal "dash" as the fourth argument, so episode streams are
            // always requested with that value.
            val response = contentApi.getEpisodeStreams(
                appInfoProvider.brandSlug, appInfoProvider.platform, episodeSlug, "dash"
            )
            Result.success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getTVShowsByGenre(
        genre: String?, page: Int, mode: String
    ): Result<Pair<List<CarouselItem>, Boolean>> {
        return try {
            // Mirrors getMoviesByGenre: genre and mode are lowercased, and a null genre is sent as
            // null.
            val resp = contentApi.getTVShowsByGenre(
                appInfoProvider.brandSlug, appInfoProvider.platform, genre?.lowercase(), page, mode.lowercase()
            )
            val items = resp.results?.map { it.toCarouselItem() } ?: emptyList()
            // Has more pages only when next is non-empty.
            Result.success(Pair(items, !resp.next.isNullOrEmpty()))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getTvShowDetails(slug: String): Result<ContentDetail> {
        return try {
            val response = contentApi.getShowDetail(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            Result.success(ContentDetailMapper.toDomain(response))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getTvShowLinks(
        slug: String, seasonNumber: String, episodeNumber: String
    ): Result<MovieLinks> {
        return try {
            // Season and episode numbers are passed on as strings without parsing or checks, so
            // their format is left to the server.
            val response = contentApi.getEpisodeDetails(
                appInfoProvider.brandSlug, appInfoProvider.platform, slug, seasonNumber, episodeNumber
            )
            // A missing sources block gives a default MovieLinks, as in getMovieLinks.
            Result.success(response.sources?.toDomain() ?: MovieLinks())
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getTvShowRatings(): Result<List<Rating>> {
        return try {
            val ratingApi = contentApi.getTvShowRatings(appInfoProvider.brandSlug, appInfoProvider.platform)
            // Maps ratings the same way as getMoviesRatings, only against the show endpoint.
            val ratings = ratingApi.ratings.map { it.toDomain() }
            Result.success(ratings)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getTvShows(page: Int): Result<Pair<ContentState, Boolean>> {
        return try {
            val response = contentApi.getTvShows(appInfoProvider.brandSlug, appInfoProvider.platform, page)
            // Same rule as getMovies.
            val (state, hasMore) = response.toContentState()
            Result.success(state to hasMore)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getTvShowsGenres(): Result<List<Genre>> {
        return try {
            val response = contentApi.getShowGenres(appInfoProvider.brandSlug, appInfoProvider.platform)
            // Uses the same GenreMapper as getMovieGenres, so both genre lists share one domain
            // shape.
            Result.success(response.map { GenreMapper.toDomain(it) })
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getVodEpisodesBySeason(
        seasonId: String, slug: String
    ): Result<List<Episode>> {
        return try {
            // The API receives slug before seasonId, the reverse of this method's parameter order,
            // so callers must not swap the arguments when changing either signature.
            val response = contentApi.getVodSeasonEpisodes(
                appInfoProvider.brandSlug, appInfoProvider.platform, slug, seasonId
            )
            // Each episode is mapped in response order; an empty response gives a successful empty
            // list.
            Result.success(response.map { it.toDomain() })
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getVodMovieDetails(slug: String): Result<ContentDetail> {
        return try {
            val response =
                contentApi.getVodMovieDetail(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            // Same mapper as getMovieDetails, only the endpoint differs.
            Result.success(ContentDetailMapper.toDomain(response))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun getVodTvShowDetails(slug: String): Result<ContentDetail> {
        return try {
            val response =
                contentApi.getVodTvShowDetail(appInfoProvider.brandSlug, appInfoProvider.platform, slug)
            // Same mapper as getTvShowDetails; HTTP errors go through ErrorMapper like every other
            // method here.
            Result.success(ContentDetailMapper.toDomain(response))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }
}
