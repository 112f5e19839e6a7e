package unnamed

import com.lorbetor.domain.repository.SubscriptionsRepository
import javax.inject.Inject

/**
 * The streaming services of the bundle: the list with the user's own marked, adding and removing
 * one, and a service's movies and shows page by page (each page paired with whether a next one
 * exists).
 */
class SubscriptionsUseCase @Inject constructor(
    private val subscriptionsRepository: SubscriptionsRepository
) {
    suspend fun getSubscriptions(): Result<List<Subscription>> =
        subscriptionsRepository.getMySubscriptions()

    suspend fun subscribe(slug: String): Result<Pair<Boolean, List<Subscription>>> =
        subscriptionsRepository.addSubscription(slug)

    suspend fun unsubscribe(slug: String): Result<Pair<Boolean, List<Subscription>>> =
        subscriptionsRepository.removeSubscription(slug)

    suspend fun fetchMovies(slug: String, pageSize: Int, page: Int = 1): Result<Pair<List<ContentItem>, Boolean>> =
        subscriptionsRepository.getSubscriptionMovies(slug, pageSize, page, emptyList(), null, null, null, null)

    suspend fun fetchTvShows(slug: String, pageSize: Int, page: Int = 1): Result<Pair<List<ContentItem>, Boolean>> =
        subscriptionsRepository.getSubscriptionTvShows(slug, pageSize, page, emptyList(), null, null, null, null)
}
