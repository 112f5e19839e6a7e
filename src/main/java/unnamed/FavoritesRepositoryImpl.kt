/*
 * Serves the user's favorites (channels, movies, movie genres, networks and shows) from a remote
 * API and keeps a local copy of each list. Each fetch method reads the local store first when a
 * first page (page 0 or 1) is asked for, and calls the API only when that store is empty or a
 * later page is needed. A first page fetched from the API is then written back to the store. The
 * public get methods delegate to those fetch methods, and the sync methods call them with page 0.
 * After an add or remove succeeds on the server, set updates the matching local list, loading that
 * list first if it is empty.
 */
package unnamed

import com.lorbetor.domain.repository.FavoritesRepository
import javax.inject.Inject
import local.FavoritesLocalDataSource
import local.FavoriteType
import remote.manager.AppInfoProvider
import remote.models.SetFavoriteRequest
import remote.services.FavoritesApi
import retrofit2.HttpException

/**
 * Implementation of FavoritesRepository.
 * Uses local caching for favorites data.
 */
class FavoritesRepositoryImpl @Inject constructor(
    private val api: FavoritesApi,
    private val appInfoProvider: AppInfoProvider,
    private val localDataSource: FavoritesLocalDataSource
) : FavoritesRepository {
    
    /**
     * Sync and cache channel favorites.
     */
    suspend fun syncChannelFavorites() {
        // Page 0 goes through the first-page cache check, so the API is called only when the
        // stored CHANNELS list is empty. Otherwise the cached items are read and written back
        // unchanged. A failed result leaves the store untouched.
        val result = fetchChannelFavorites(0)
        if (result.isSuccess) {
            localDataSource.setFavorites(FavoriteType.CHANNELS, result.getOrThrow().items)
        }
    }
    
    /**
     * Sync and cache movie favorites.
     */
    suspend fun syncMovieFavorites() {
        // Same flow as the channel sync, but movie lists go through the movie-specific getter and
        // setter of the local store.
        val result = fetchMovieFavorites(0)
        if (result.isSuccess) {
            localDataSource.setMovieFavorites(FavoriteType.MOVIES, result.getOrThrow().items)
        }
    }
    
    /**
     * Sync and cache movie genre favorites.
     */
    suspend fun syncMovieGenreFavorites() {
        val result = fetchMovieGenreFavorites(0)
        if (result.isSuccess) {
            localDataSource.setFavorites(FavoriteType.MOVIE_GENRES, result.getOrThrow().items)
        }
    }

    /**
     * Sync and cache network favorites.
     */
    suspend fun syncNetworkFavorites() {
        val result = fetchNetworkFavorites(0)
        if (result.isSuccess) {
            localDataSource.setFavorites(FavoriteType.NETWORKS, result.getOrThrow().items)
        }
    }
    
    /**
     * Sync and cache show favorites.
     */
    suspend fun syncShowFavorites() {
        // Shows use their own store methods under TV_SHOWS, which VOD_SHOW also maps to in
        // applyFavoriteLocally.
        val result = fetchShowFavorites(0)
        if (result.isSuccess) {
            localDataSource.setShowFavorites(FavoriteType.TV_SHOWS, result.getOrThrow().items)
        }
    }
    
    override suspend fun getAllFavorites(): Result<FavoritesBundle> {
        return try {
            // Unlike the per-type fetches, this combined call has no local cache and nothing it
            // returns is stored.
            val response = api.getAllFavorites(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform
            )
            
            Result.success(response.toFavorites())
        } catch (e: HttpException) {
            // Only HttpException is turned into a failed Result here. Any other exception thrown
            // by the call or by toFavorites reaches the caller.
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun getFavoritesChannels(page: Int): Result<PagedResult<Favorite>> {
        // Kept as a thin delegate so the same cache-aware logic also serves the sync methods.
        return fetchChannelFavorites(page)
    }

    /**
     * Fetch channel favorites with local caching.
     */
    suspend fun fetchChannelFavorites(page: Int): Result<PagedResult<Favorite>> {
        return try {
            // Any page of 1 or less counts as the first page, so 0, 1 and negative numbers all
            // read and write the same cached list.
            if (page <= 1) {
                val cached = localDataSource.getFavorites(FavoriteType.CHANNELS)
                // An empty stored list is treated as a miss. If a user has no channel favorites,
                // every first-page request therefore goes to the API.
                if (cached.isNotEmpty()) {
                    // A cache hit has no server paging data, so the result is built from the item
                    // count and two zeros. For example, 12 cached channels give PageInfo(12, 0, 0)
                    // with those 12 items.
                    return Result.success(PagedResult(PageInfo(cached.size, 0, 0), cached))
                }
            }
            
            val response = api.getFavoriteChannels(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform,
                pageNumber = page
            )
            
            // A null entry in the response becomes Favorite.default rather than being dropped. The
            // mapped list keeps one item per slot the server sent, and any placeholders are cached
            // along with the real items.
            val pagedResult = response.mapResults { dto ->
                dto?.toFavorite() ?: Favorite.default
            }

            // Cache the fetched results
            if (page <= 1) localDataSource.setFavorites(FavoriteType.CHANNELS, pagedResult.items)
            
            Result.success(pagedResult)
        } catch (e: HttpException) {
            // Local-store calls in the try block are covered only if they throw HttpException. Any
            // other exception propagates.
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun getFavoritesMovies(page: Int): Result<PagedResult<MovieFavorite>> {
        return fetchMovieFavorites(page)
    }

    /**
     * Fetch movie favorites with local caching.
     */
    suspend fun fetchMovieFavorites(page: Int): Result<PagedResult<MovieFavorite>> {
        return try {
            if (page <= 1) {
                val cached = localDataSource.getMovieFavorites(FavoriteType.MOVIES)
                if (cached.isNotEmpty()) {
                    return Result.success(PagedResult(PageInfo(cached.size, 0, 0), cached))
                }
            }

            val response = api.getFavoriteMovies(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform,
                pageNumber = page
            )

            // Null movie entries become MovieFavorite.DEFAULT, so the page keeps its length.
            val pagedResult = response.mapResults { dto ->
                dto?.toDomain() ?: MovieFavorite.DEFAULT
            }

            // Stores the items of a first page just fetched under the MOVIES type.
            if (page <= 1) localDataSource.setMovieFavorites(FavoriteType.MOVIES, pagedResult.items)

            Result.success(pagedResult)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun getFavoriteMovieGenres(page: Int): Result<PagedResult<Favorite>> {
        return fetchMovieGenreFavorites(page)
    }

    /**
     * Fetch movie genre favorites with local caching.
     */
    suspend fun fetchMovieGenreFavorites(page: Int): Result<PagedResult<Favorite>> {
        return try {
            if (page <= 1) {
                val cached = localDataSource.getFavorites(FavoriteType.MOVIE_GENRES)
                if (cached.isNotEmpty()) {
                    return Result.success(PagedResult(PageInfo(cached.size, 0, 0), cached))
                }
            }
            
            // Uses the same page rule as the other lists. A genre page above 1 always goes to the
            // API and is never stored.
            val response = api.getFavoriteMovieGenres(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform,
                pageNumber = page
            )
            
            val pagedResult = response.mapResults { dto ->
                dto?.toDomain() ?: Favorite.default
            }
            
            // Cache the fetched results
            if (page <= 1) localDataSource.setFavorites(FavoriteType.MOVIE_GENRES, pagedResult.items)
            
            Result.success(pagedResult)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun getFavoriteNetworks(page: Int): Result<PagedResult<Favorite>> {
        return fetchNetworkFavorites(page)
    }

    /**
     * Fetch network favorites with local caching.
     */
    suspend fun fetchNetworkFavorites(page: Int): Result<PagedResult<Favorite>> {
        return try {
            if (page <= 1) {
                val cached = localDataSource.getFavorites(FavoriteType.NETWORKS)
                if (cached.isNotEmpty()) {
                    return Result.success(PagedResult(PageInfo(cached.size, 0, 0), cached))
                }
            }

            val response = api.getFavoriteNetworks(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform,
                pageNumber = page
            )

            // Network entries are converted with toNetworkInfo, and null entries become
            // Favorite.default.
            val pagedResult = response.mapResults { dto ->
                dto?.toNetworkInfo() ?: Favorite.default
            }

            // Stores the items of a first page just fetched under the NETWORKS type.
            if (page <= 1) localDataSource.setFavorites(FavoriteType.NETWORKS, pagedResult.items)

            Result.success(pagedResult)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun getFavoritesShows(page: Int): Result<PagedResult<ShowFavorite>> {
        return fetchShowFavorites(page)
    }

    /**
     * Fetch show favorites with local caching.
     */
    suspend fun fetchShowFavorites(page: Int): Result<PagedResult<ShowFavorite>> {
        return try {
            if (page <= 1) {
                val cached = localDataSource.getShowFavorites(FavoriteType.TV_SHOWS)
                if (cached.isNotEmpty()) {
                    return Result.success(PagedResult(PageInfo(cached.size, 0, 0), cached))
                }
            }
            
            val response = api.getFavoriteShows(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform,
                pageNumber = page
            )
            
            // Null show entries become ShowFavorite.DEFAULT before the first page is cached.
            val pagedResult = response.mapResults { dto ->
                dto?.toDomain() ?: ShowFavorite.DEFAULT
            }
            
            // Cache the fetched results
            if (page <= 1) localDataSource.setShowFavorites(FavoriteType.TV_SHOWS, pagedResult.items)
            
            Result.success(pagedResult)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun isFavorite(model: StreamType, slug: String): Result<Boolean> {
        return try {
            // Always asks the server, even when the local lists already hold this slug.
            val response = api.isFavorite(
                brandSlug = appInfoProvider.brandSlug,
                platformPath = appInfoProvider.platform,
                type = model.value,
                slug = slug
            )

            // A missing isFavorite field in the response counts as not a favorite, so the result
            // is success(false) rather than a failure.
            Result.success(response.isFavorite ?: false)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }
    
    override suspend fun set(model: StreamType, slug: String, isFavorite: Boolean, favorite: Favorite): Result<Boolean> {
        return try {
            // The add and remove calls send the same request body, and isFavorite alone picks the
            // endpoint.
            val request = SetFavoriteRequest(
                model = model.value,
                slug = slug
            )
            
            val response = if (isFavorite) {
                api.add(
                    brandSlug = appInfoProvider.brandSlug,
                    platformPath = appInfoProvider.platform,
                    apiSetFavoriteRequest = request
                )
            } else {
                api.remove(
                    brandSlug = appInfoProvider.brandSlug,
                    platformPath = appInfoProvider.platform,
                    apiSetFavoriteRequest = request
                )
            }
            
            // Success requires the status to equal "ok" exactly, including case. Any other status
            // yields success(false) and leaves the local store as it was.
            val success = response.status == "ok"
            if (success) {
                // The local list changes only after the server confirms. If the request throws,
                // the cache is not updated ahead of the server.
                applyFavoriteLocally(model, slug, isFavorite, favorite)
            }
            Result.success(success)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.fromHttpException(e))
        }
    }

    /**
     * Mirrors a successful add/remove into the local cache, loading the
     * matching data set first if it has not been cached yet.
     */
    suspend fun applyFavoriteLocally(
        model: StreamType,
        slug: String,
        isFavorite: Boolean,
        favorite: Favorite
    ) {
        // The two VOD variants share the lists of their plain counterparts, so a favorited
        // VOD_MOVIE lands in MOVIES.
        val target = when (model) {
            StreamType.MOVIE -> FavoriteType.MOVIES
            StreamType.SHOW -> FavoriteType.TV_SHOWS
            StreamType.CHANNEL -> FavoriteType.CHANNELS
            StreamType.NETWORK -> FavoriteType.NETWORKS
            StreamType.MOVIE_GENRE -> FavoriteType.MOVIE_GENRES
            StreamType.VOD_SHOW -> FavoriteType.TV_SHOWS
            StreamType.VOD_MOVIE -> FavoriteType.MOVIES
            // Stream formats and NONE have no favorites list of their own and map to UNKNOWN.
            StreamType.NONE, StreamType.DASH, StreamType.HLS, StreamType.TS, StreamType.SMOOTH_STREAMING,
            StreamType.UNKNOWN -> FavoriteType.UNKNOWN
        }

        // An empty list is reloaded before the change is applied, so a single add or remove is not
        // stored as the whole list. The reload runs after the server change, so the fetched list
        // may already reflect it.
        if (localDataSource.isDataSetEmpty(target)) {
            // The sync goes through the first-page fetch, which calls the API here because the
            // list was just seen to be empty. A failed sync leaves the list empty, and the add or
            // remove still runs.
            when (target) {
                FavoriteType.MOVIES -> syncMovieFavorites()
                FavoriteType.TV_SHOWS -> syncShowFavorites()
                FavoriteType.CHANNELS -> syncChannelFavorites()
                FavoriteType.NETWORKS -> syncNetworkFavorites()
                // UNKNOWN falls into the empty branch below, so nothing is loaded for it. The add
                // or remove is still passed to the store with that type.
                FavoriteType.MOVIE_GENRES -> syncMovieGenreFavorites()
                else -> {}
            }
        }

        // The same Favorite object is passed for every type, including movies and shows, whose
        // lists are otherwise read and written with their own item types.
        if (isFavorite) {
            localDataSource.addFavorite(target, slug, favorite)
        } else {
            localDataSource.removeFavorite(target, slug, favorite)
        }
    }
}
