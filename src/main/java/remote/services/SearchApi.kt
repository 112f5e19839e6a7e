/*
 * Retrofit interface that builds search requests: each method is a GET under search/api/v5 with
 * the platform filling the path and, in all but the trending call, the user's text sent as the q
 * query parameter. Suggestions and metadata are decoded into lists. The four search_by_type calls
 * return one page of typed results wrapped in ApiDefaultResponse. Related results come back as a
 * raw body for the caller to read.
 */
package remote.services

import okhttp3.ResponseBody
import remote.models.ApiActor
import remote.models.ApiDefaultResponse
import remote.models.ApiSearchChannel
import remote.models.ApiSearchContent
import remote.models.ApiSearchMetadata
import remote.models.ApiSuggestion
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

interface SearchApi {
    // get search suggestions
    @GET("search/api/v5/{platform}/suggestion/")
    suspend fun getSearchSuggestions(
        @Path("platform") platform: String,
        @Query("q") queryText: String,
    ): List<ApiSuggestion>

    /**
     * The trending flag is fixed in the relative URL's query string, which Retrofit keeps, and no
     * q parameter is sent.
     */
    @GET("search/api/v5/{platform}/suggestion/?trending=true")
    suspend fun getTrendingSearchSuggestions(
        @Path("platform") platform: String,
    ): List<ApiSuggestion>

    @GET("search/api/v5/{platform}/search_metadata/")
    suspend fun getSearchMetadata(
        @Path("platform")
        platform: String,
        @Query("q") query: String,
    ): List<ApiSearchMetadata>

    @Streaming
    @GET("search/api/v5/{platform}/related_results/")
    suspend fun getRelatedResults(
        @Path("platform") platform: String, @Query("q") query: String,
    ): ResponseBody

    /**
     * page and page_size are sent exactly as given, with no range check here, so paging limits are
     * left to the server.
     */
    @GET("search/api/v5/{platform}/search_by_type/movies/")
    suspend fun getMovies(
        @Path("platform") platform: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiDefaultResponse<ApiSearchContent>

    @GET("search/api/v5/{platform}/search_by_type/shows/")
    suspend fun getShows(
        @Path("platform") platform: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiDefaultResponse<ApiSearchContent>

    @GET("search/api/v5/{platform}/search_by_type/channels/")
    suspend fun getChannels(
        @Path("platform") platform: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiDefaultResponse<ApiSearchChannel>

    /**
     * Same paging parameters as the other search_by_type calls, but the items decode as ApiActor.
     */
    @GET("search/api/v5/{platform}/search_by_type/actors/")
    suspend fun getActors(
        @Path("platform") platform: String,
        @Query("q") query: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
    ): ApiDefaultResponse<ApiActor>
}
