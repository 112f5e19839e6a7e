/*
 * Fetches the ad configuration with two API calls and keeps the latest mapped result in an
 * in-memory cache, which getAdsChannels reads back.
 */
package unnamed

import com.lorbetor.domain.repository.AdsRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.AdsApi
import retrofit2.HttpException

class AdsRepositoryImpl @Inject constructor(
    private val api: AdsApi,
    private val appInfoProvider: AppInfoProvider
) : AdsRepository {

    private val channelCache = InMemoryCache<String, AdConfig>()

    /**
     * Reads the key that fetchAdsChannels writes, so it only sees data after a successful fetch.
     */
    override suspend fun getAdsChannels(): AdConfig? = channelCache.get("")

    override suspend fun fetchAdsChannels(): Result<AdConfig> {
        return try {
            val res = api.getAdsConfig(appInfoProvider.brandSlug, appInfoProvider.slashedPlatform)
            // A null config list is treated as empty, so no matching position fails before the
            // second request is made.
            val item = res.orEmpty().firstOrNull { it.position == "" }
                ?: return Result.failure(Exception("No epg position found"))

            val response = api.getAdsChannels(
                appInfoProvider.brandSlug,
                appInfoProvider.slashedPlatform,
                item.slug.orEmpty()
            )
            val adConfig = AdsMapper.toAdConfig(response)
            // The cache is written only after mapping succeeds, so any failure leaves the earlier
            // value in place.
            channelCache.put("", adConfig)
            Result.success(adConfig)
        } catch (e: HttpException) {
            // Only HTTP errors become a failed Result; other exceptions reach the caller.
            Result.failure(ErrorMapper.map(e))
        }
    }
}
