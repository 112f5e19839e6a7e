/*
 * Wraps SearchRepository so callers can search actors, channels, movies and shows, and fetch
 * trending suggestions and search metadata. Every call except the channel search returns the
 * repository's Result unchanged. searchChannels also matches each returned program to the given
 * recordings by key and drops hidden programs.
 */
package unnamed

import com.lorbetor.domain.repository.SearchRepository
import javax.inject.Inject

class SearchUseCase @Inject constructor(
    private val repository: SearchRepository
) {
    suspend fun searchActors(query: String): Result<List<Actor>> =
        repository.searchActor(query)

    suspend fun searchChannels(
        query: String,
        recordings: List<Recording>
    ): Result<List<Channel3>> {
        val result = repository.searchChannels(query)
        // On failure or an empty recordings list the repository result is returned untouched, so
        // hidden programs are filtered out only when at least one recording is supplied.
        if (result.isFailure || recordings.isEmpty()) return result
        return Result.success(
            result.getOrThrow().map { channel ->
                channel.copy(
                    programs = channel.programs
                        .map { show ->
                            val rec = findRecording(show, recordings)
                            // A program whose recordingKey matches no recording gets an empty
                            // cmdUrl and status UNKNOWN.
                            show.copy(
                                cmdUrl = rec?.cmdUrl ?: "",
                                recordingStatus = rec?.status ?: RecordingStatus.UNKNOWN
                            )
                        }
                        .filter { !it.isHidden }
                )
            }
        )
    }

    suspend fun searchMovies(query: String): Result<List<Content>> =
        repository.searchMovies(query)

    // First recording whose cmdUrl matches the program's recording key, or null.
    private fun findRecording(epgProgram: EpgProgram, recordings: List<Recording>): Recording? =
        recordings.find { it.cmdUrl == epgProgram.recordingKey }

    suspend fun getTrendingSearchSuggestions(): Result<List<Suggestion>> =
        repository.getTrendingSearchSuggestions()

    suspend fun getSearchMetadata(query: String): Result<List<SearchMetadata>> =
        repository.getSearchMetadata(query)

    suspend fun searchShows(query: String): Result<List<Content>> =
        repository.searchShows(query)
}
