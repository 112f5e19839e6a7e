/*
 * Forwards content queries (listings, details, related titles, links, genres and networks) to the
 * injected ContentRepository and returns whatever it returns. Its only logic moves forward through
 * a series. getNextEpisodeStream finds the episode after the current one in the same season. At
 * the end of a season it hands off to getNextSeasonStart, which fetches the next season's episodes
 * through getVodEpisodesBySeason. Both paths get the episode's stream from StreamUseCase and use
 * ChannelStream.default when that lookup fails.
 */
package unnamed

import com.lorbetor.domain.repository.ContentRepository
import javax.inject.Inject

/**
 * UseCase for retrieving Vod Content Data.
 * This acts as a mediator between the ContentRepository and ViewModels.
 *
 * @property contentRepository The content repository for fetching content data.
 * @property streamUseCase Resolves the stream of an episode.
 */
class ContentUseCase @Inject constructor(
    private val contentRepository: ContentRepository,
    private val streamUseCase: StreamUseCase
) {

    /**
     * Each getter from here down passes its arguments unchanged to the repository method of the
     * same name, and page, mode and slug are not checked here.
     */
    suspend fun getMovies(page: Int) = contentRepository.getMovies(page)

    suspend fun getTvShows(page: Int) = contentRepository.getTvShows(page)

    suspend fun getSeasonsMode(slug: String) = contentRepository.getSeasonsMode(slug)

    suspend fun getVodEpisodesBySeason(seasonId: String, slug: String) =
        contentRepository.getVodEpisodesBySeason(seasonId, slug)

    suspend fun getVodMovieDetails(slug: String) = contentRepository.getVodMovieDetails(slug)

    suspend fun getVodTvShowDetails(slug: String) = contentRepository.getVodTvShowDetails(slug)

    suspend fun getRelatedMovies(slug: String) = contentRepository.getRelatedMovies(slug)

    suspend fun getRelatedShows(slug: String) = contentRepository.getRelatedShows(slug)

    suspend fun getTvShowDetails(slug: String) = contentRepository.getTvShowDetails(slug)

    suspend fun getMovieDetails(slug: String) = contentRepository.getMovieDetails(slug)

    suspend fun getTvShowLinks(slug: String, seasonNumber: String, episodeNumber: String): Result<MovieLinks?> =
        contentRepository.getTvShowLinks(slug, seasonNumber, episodeNumber)

    suspend fun getMovieLinks(slug: String) = contentRepository.getMovieLinks(slug)

    suspend fun getMovieGenres() = contentRepository.getMovieGenres()

    suspend fun getMoviesByGenre(genre: String?, page: Int, mode: String) =
        contentRepository.getMoviesByGenre(genre, page, mode)

    suspend fun getTvShowsGenres() = contentRepository.getTvShowsGenres()

    suspend fun getTVShowsByGenre(genre: String?, page: Int, mode: String) =
        contentRepository.getTVShowsByGenre(genre, page, mode)

    suspend fun getNetworkDetails(slug: String) = contentRepository.getNetworkDetails(slug)

    suspend fun getNetworkMovies(slug: String, page: Int, mode: String) =
        contentRepository.getNetworkMovies(slug, page, mode)

    suspend fun getNetworkShows(slug: String, page: Int, mode: String) =
        contentRepository.getNetworkShows(slug, page, mode)

    suspend fun getNextEpisodeStream(
        currentEpisode: Episode,
        currentSeason: SeasonInfo,
        currentSeries: ContentDetail
    ): Triple<Episode, SeasonInfo, ChannelStream?> {

        // Episodes are matched by slug rather than by identity, so a copied Episode with the same
        // slug is still found, and the first match wins if slugs repeat.
        val currentEpisodeIndex = currentSeason.episodes.indexOfFirst {
            it.slug == currentEpisode.slug
        }

        if (currentEpisodeIndex == -1)
            throw Throwable("The given episode does not belong to the given season")

        // For a season of three episodes, index 2 is lastIndex, so the call moves to the next
        // season instead of reading the missing index 3.
        if (currentEpisodeIndex == currentSeason.episodes.lastIndex)
            return getNextSeasonStart(currentSeason,currentSeries)

        val nextEpisode = currentSeason.episodes[currentEpisodeIndex + 1]
        // A failed stream lookup does not stop the call: the next episode is still returned,
        // paired with ChannelStream.default.
        val stream = streamUseCase.getEpisodeStream(nextEpisode.slug).getOrDefault(ChannelStream.default)
        return Triple(nextEpisode, currentSeason, stream)
    }

    // Moves on to the season after the current one and resolves the stream of its starting episode.
    private suspend fun getNextSeasonStart(
        currentSeason: SeasonInfo,
        currentSeries: ContentDetail
    ): Triple<Episode, SeasonInfo, ChannelStream?> {

        val currentSeasonIndex = currentSeries.season.indexOfFirst {
            it.slug == currentSeason.slug
        }

        if (currentSeasonIndex == -1)
            throw Throwable("The given season does not belong to the given show")

        // When the current season is the final one, the call throws a Throwable, so callers get an
        // exception rather than a null result.
        if (currentSeasonIndex == currentSeries.season.lastIndex)
            throw Throwable("the given season is the last season of the given show")

        val newSeason = currentSeries.season[currentSeasonIndex + 1]
        // The season id is turned into a string for the repository call, and a failed fetch is
        // rethrown here by getOrThrow, unlike the stream failures, which fall back to a default.
        val episodes = getVodEpisodesBySeason(newSeason.id.toString(), currentSeries.slug).getOrThrow()
        // The last element of the fetched list is chosen, and an empty list makes last() throw
        // NoSuchElementException.
        val newEpisode = episodes.last()
        val bestStream = streamUseCase.getEpisodeStream(newEpisode.slug).getOrDefault(ChannelStream.default)
        return Triple(newEpisode, newSeason, bestStream)
    }
}

/** The name the graph gives this use case. */
typealias SeasonProgressionRepository = ContentUseCase
