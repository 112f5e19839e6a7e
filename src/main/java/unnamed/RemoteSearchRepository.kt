package unnamed

import com.lorbetor.domain.repository.SearchRepository
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import remote.manager.AppInfoProvider
import remote.models.RelatedResultsResponse
import remote.services.SearchApi
import retrofit2.HttpException

class RemoteSearchRepository @Inject constructor(
    private val searchApi: SearchApi,
    private val appInfoProvider: AppInfoProvider
) : SearchRepository {

    override suspend fun getRelatedResults(query: String): Result<String> {
        return try {
            val response = searchApi.getRelatedResults(
                platform = appInfoProvider.platform,
                query = query
            )
            
            // The raw byte stream is decoded as UTF-8 through an 8192-character buffer; use closes
            // the reader once the loop exits, whether it ends by break, cancellation or exception.
            val reader = BufferedReader(InputStreamReader(response.byteStream(), Charsets.UTF_8), 8192)
            val responseText = StringBuilder()
            
            // Process the stream
            reader.use {
            // Blocking readLine calls run on the IO dispatcher, and checking isActive lets a
            // cancelled coroutine stop between lines.
            withContext(Dispatchers.IO) {
                while (isActive) {
                    // A null line marks the end of the stream.
                    val line = reader.readLine() ?: break
                    // Blank separators and any line without this prefix are ignored.
                    if (line.startsWith("data:")) {
                        try {
                            // For "data: {...}" this leaves "{...}"; a line that is exactly
                            // "data:" has only five characters, so substring throws and is caught
                            // below.
                            val jsonData = line.substring(6) // Remove "data: " prefix
                            val dataChunk = Gson().fromJson(jsonData.trim(), RelatedResultsResponse::class.java)
                            responseText.append(dataChunk.content)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            }
            
            // If no data line parsed, this succeeds with an empty string.
            Result.success(responseText.toString())
        } catch (e: HttpException) {
            // An IOException from reading the stream is not caught here and reaches the caller.
            Result.failure(e.toDomainException())
        }
    }

    override suspend fun getSearchMetadata(query: String): Result<List<SearchItem>> {
        return try {
            val response = searchApi.getSearchMetadata(
                platform = appInfoProvider.platform,
                query = query
            )
            
            // Mapping keeps the server's order, one suggestion-free item per response element.
            Result.success(response.map { 
                SearchMetadataMapper.map(it) 
            })
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }

    override suspend fun getSearchSuggestions(query: String): Result<List<Suggestion>> {
        return try {
            val response = searchApi.getSearchSuggestions(
                platform = appInfoProvider.platform,
                queryText = query
            )
            
            Result.success(response.map { 
                SuggestionMapper.map(it) 
            })
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }

    /**
     * Takes no query; only the platform is sent.
     */
    override suspend fun getTrendingSearchSuggestions(): Result<List<Suggestion>> {
        return try {
            val response = searchApi.getTrendingSearchSuggestions(
                platform = appInfoProvider.platform
            )
            
            Result.success(response.map { 
                SuggestionMapper.map(it) 
            })
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }

    override suspend fun searchActor(query: String): Result<List<ActorDetails>> {
        return try {
            // Only the first 25 matches are fetched, and no later page is ever requested.
            val response = searchApi.getActors(
                platform = appInfoProvider.platform,
                query = query,
                page = 1,
                pageSize = 25
            )
            
            // A null results list yields an empty list. Null entries are dropped before mapping,
            // then mapped values equal to ActorDetails.empty() are removed; 25 results with 2
            // nulls and 1 empty mapping give 22 actors.
            val actors = response.results?.mapNotNull { actor ->
                actor?.let { ActorMapper.map(it) }
            }?.filter { it != ActorDetails.empty() } ?: emptyList()
            
            Result.success(actors)
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }

    override suspend fun searchChannels(query: String): Result<List<Channel3>> {
        return try {
            val response = searchApi.getChannels(
                platform = appInfoProvider.platform,
                query = query,
                page = 1,
                pageSize = 25
            )
            
            // Same filtering as actors, but each entry converts through toSearchChannel and is
            // compared with Channel3.empty().
            val channels = response.results?.mapNotNull { channel ->
                channel?.let { it.toSearchChannel() }
            }?.filter { it != Channel3.empty() } ?: emptyList()
            
            Result.success(channels)
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }

    override suspend fun searchMovies(query: String): Result<List<Content>> {
        return try {
            val response = searchApi.getMovies(
                platform = appInfoProvider.platform,
                query = query,
                page = 1,
                pageSize = 25
            )
            
            // Movies and shows share ContentMapper, and both discard anything equal to
            // Content.empty().
            val movies = response.results?.mapNotNull { content ->
                content?.let { ContentMapper.map(it) }
            }?.filter { it != Content.empty() } ?: emptyList()
            
            Result.success(movies)
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }

    override suspend fun searchShows(query: String): Result<List<Content>> {
        return try {
            val response = searchApi.getShows(
                platform = appInfoProvider.platform,
                query = query,
                page = 1,
                pageSize = 25
            )
            
            val shows = response.results?.mapNotNull { content ->
                content?.let { ContentMapper.map(it) }
            }?.filter { it != Content.empty() } ?: emptyList()
            
            Result.success(shows)
        } catch (e: HttpException) {
            Result.failure(e.toDomainException())
        }
    }
}
