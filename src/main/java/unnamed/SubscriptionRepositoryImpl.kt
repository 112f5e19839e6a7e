/*
 * Provides subscription data by combining a remote subscriptions API with a local store. Every
 * remote call sends the brand slug and platform from appInfoProvider. The caller's subscription
 * list comes from the local store when it holds entries, and from the API otherwise, with the
 * result saved back. Adding or removing a subscription changes the local store only after the
 * server confirms it. Movie and TV show pages come straight from the API as content items with a
 * next-page flag.
 */
package unnamed

import com.lorbetor.domain.repository.SubscriptionsRepository

import local.SubscriptionsLocalDataSource

import remote.manager.AppInfoProvider
import remote.services.SubscriptionsApi

import retrofit2.HttpException

import java.io.IOException
import javax.inject.Inject

class SubscriptionRepositoryImpl @Inject constructor(
    private val service: SubscriptionsApi,
    private val appInfoProvider: AppInfoProvider,
    private val subscriptionsLocalDataSource: SubscriptionsLocalDataSource
) : SubscriptionsRepository {

    /**
     * A null results field yields an empty list rather than an error.
     */
    private suspend fun fetchSubscriptionServices(): List<Subscription> {
        return service.getSubscriptionServices(
            appInfoProvider.brandSlug,
            appInfoProvider.platform
        ).results?.map { it.toSubscriptionModel() } ?: emptyList()
    }

    override suspend fun getMySubscriptions(): Result<List<Subscription>> {
        // HttpException is mapped to a domain error and an I/O error is returned as is; any other
        // exception reaches the caller.
        return try {
            val cached = subscriptionsLocalDataSource.get()
            // An empty cached list counts as a miss. If the store holds nothing, each call goes to
            // the network.
            if (cached.isNotEmpty()) {
                return Result.success(cached)
            }
            val result = fetchSubscriptionServices()
            // Saves the fetched list so later calls are served from the store. Nothing here clears
            // or refreshes it, so remote changes show up only through addSubscription and
            // removeSubscription.
            subscriptionsLocalDataSource.set(result)
            Result.success(result)
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun addSubscription(slug: String): Result<Pair<Boolean, List<Subscription>>> {
        return try {
            val result = service.addSubscription(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                slug
            )
            // Only the exact string "ok" counts as success. Any other status still returns
            // Result.success, with the flag set to false and the store left untouched.
            val isSuccess = result.status == "ok"
            if (isSuccess) {
                subscriptionsLocalDataSource.add(slug)
            }
            // The list always comes from the local store after the optional add, so the caller
            // sees the stored state whether or not the server accepted the change.
            Result.success(Pair(isSuccess, subscriptionsLocalDataSource.get()))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun removeSubscription(slug: String): Result<Pair<Boolean, List<Subscription>>> {
        return try {
            val result = service.removeSubscription(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                slug
            )
            // The same status rule as addSubscription applies. The slug leaves the local store
            // only on "ok".
            val isSuccess = result.status == "ok"
            if (isSuccess) {
                subscriptionsLocalDataSource.remove(slug)
            }
            // As with adding, the store is read after the optional removal.
            Result.success(Pair(isSuccess, subscriptionsLocalDataSource.get()))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun getSubscriptionMovies(
        slug: String,
        pageSize: Int,
        page: Int,
        genreSlugs: List<String>,
        mode: String?,
        ordering: String?,
        rating: String?,
        genres: List<String>?
    ): Result<Pair<List<ContentItem>, Boolean>> {
        return try {
            // Null results give an empty page, and null entries inside results are dropped by
            // mapNotNull. For example, [a, null, b] maps to two items.
            val response = service.getMovieSubscription(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                slug,
                page,
                mode,
                ordering,
                pageSize,
                rating,
                genres
            )
            // The flag tells whether a next page exists
            Result.success(Pair(
                response.results?.mapNotNull { movie -> movie?.let { MovieMapper.toContentItem(it) } } ?: emptyList(),
                !response.next.isNullOrEmpty()
            ))
        } catch (e: HttpException) {
            Result.failure(ErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun getSubscriptionTvShows(
        slug: String,
        pageSize: Int,
        page: Int,
        genreSlugs: List<String>,
        mode: String?,
        ordering: String?,
        rating: String?,
        genres: List<String>?
    ): Result<Pair<List<ContentItem>, Boolean>> {
        return try {
            // Entries go through the same MovieMapper.toContentItem path used for movies, and
            // receive the same null filtering.
            val response = service.getTvShowSubscription(
                appInfoProvider.brandSlug,
                appInfoProvider.platform,
                slug,
                page,
                mode,
                ordering,
                pageSize,
                rating,
                genres
            )
            // The flag tells whether a next page exists
            Result.success(Pair(
                response.results?.mapNotNull { movie -> movie?.let { MovieMapper.toContentItem(it) } } ?: emptyList(),
                !response.next.isNullOrEmpty()
            ))
        } catch (e: HttpException) {
            // The error mapping matches the other methods, so callers handle every call's failures
            // the same way.
            Result.failure(ErrorMapper.toDomainError(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}
