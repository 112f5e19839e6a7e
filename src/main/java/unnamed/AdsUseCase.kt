package unnamed

import com.lorbetor.domain.repository.AdsRepository
import javax.inject.Inject
import kotlin.random.Random

/**
 * The guide's ads: [load] fetches the ad configuration again, [loadAd] uses the one already
 * fetched. Each call picks one active ad, the more often the higher its display rate.
 */
class AdsUseCase @Inject constructor(
    private val repository: AdsRepository,
    private val random: Random = Random.Default,
) {
    suspend fun load(): Result<AdItem> = repository.fetchAdsChannels().mapCatching { pick(it) }

    suspend fun loadAd(): Result<AdItem> {
        val cached = repository.getAdsChannels() ?: return load()
        return runCatching { pick(cached) }
    }

    private fun pick(config: AdConfig): AdItem {
        val ads = config.ads.filter { it.active }
        if (ads.isEmpty()) throw NoSuchElementException("No active ad in ${config.slug}")
        val total = ads.sumOf { it.displayRate.coerceAtLeast(0) }
        if (total == 0) return ads[random.nextInt(ads.size)]
        var roll = random.nextInt(total)
        return ads.first { ad ->
            roll -= ad.displayRate.coerceAtLeast(0)
            roll < 0
        }
    }
}
