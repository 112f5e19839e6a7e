/*
 * Fetches sports pages and single game details from the remote API, passing the brand slug and
 * platform from AppInfoProvider, and returns them wrapped in Result. getSports resolves two
 * refresh intervals from remote config, hands them to the local data source, purges expired cache
 * entries and then maps the response with those intervals. getGameDetail reads the local cache
 * first and only calls the API on a miss, storing the mapped item afterward.
 */
package unnamed

import com.lorbetor.core.remoteConfig.RemoteConfig
import com.lorbetor.domain.repository.SportsRepository
import javax.inject.Inject
import local.SportLocalDataSource
import remote.manager.AppInfoProvider
import remote.services.SportsApi
import retrofit2.HttpException
import java.io.IOException

class SportsRepositoryImpl @Inject constructor(
    private val service: SportsApi,
    private val appInfoProvider: AppInfoProvider,
    private val sportLocalDataSource: SportLocalDataSource,
    private val remoteConfig: RemoteConfig
): SportsRepository {
    override suspend fun getSports(page: Int): Result<SportModel> = try {
        // Fetch
        val apiSport = service.getSportServices(
            brandSlug = appInfoProvider.brandSlug,
            platform = appInfoProvider.platform,
            page = page,
        )

        // Non-positive config values fall back to the defaults, so a getInt result of 0 yields
        // 17_000.
        val inProgressInterval =
            remoteConfig.getInt(KEY_IN_PROGRESS_INTERVAL).takeIf { it > 0 }
                ?: DEFAULT_IN_PROGRESS_INTERVAL
        val scheduledInterval =
            remoteConfig.getInt(KEY_SCHEDULED_INTERVAL).takeIf { it > 0 }
                ?: DEFAULT_SCHEDULED_INTERVAL

        // Init runs before cleanup, so the expiry purge happens after the data source has received
        // this call's intervals.
        sportLocalDataSource.init(inProgressInterval, scheduledInterval)

        //clean up expired cache
        sportLocalDataSource.cleanupExpiredCache()

        // Carries the same resolved intervals into the mapped result.
        val refreshTime =
            GameRefreshTime(
                inProgressRefreshInterval = inProgressInterval,
                scheduleRefreshInterval = scheduledInterval
            )

        // Transform
        Result.success(apiSport.toSport(refreshTime))

    } catch (e: HttpException) {
        // HttpException and I/O errors become a failed Result; any other exception propagates out
        // of this suspend function.
        Result.failure(e.map())
    } catch (e: IOException) {
        Result.failure(e)
    }

    override suspend fun getGameDetail(
        leagueSlug: String,
        gameId: Int,
    ): Result<SportItem> {
        return try {
            //get from cache first
            val cacheKey = "$leagueSlug$gameId"
            // A hit returns early without a network call; the key joins slug and id without a
            // separator, e.g. "nba" and 12 give "nba12".
            sportLocalDataSource.get(cacheKey)?.let { return Result.success(it) }

            // Fetch
            val apiSportItem = service.getGameDetail(
                brandSlug = appInfoProvider.brandSlug,
                platform = appInfoProvider.platform,
                league_slug = leagueSlug,
                game_id = gameId,
            )
            val sportItem = apiSportItem.toSportItem()

            // Only reached when fetch and mapping succeed, so a failure never adds a cache entry.
            sportLocalDataSource.add(cacheKey, sportItem)
            Result.success(sportItem)
        } catch (e: HttpException) {
            Result.failure(e.map())
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    companion object{
        private const val KEY_IN_PROGRESS_INTERVAL = "SPORT_GAME_DETAIL_IN_PROGRESS_REFRESH_INTERVAL_IN_MILLISECOND"
        private const val KEY_SCHEDULED_INTERVAL = "SPORT_GAME_DETAIL_SCHEDULED_REFRESH_INTERVAL_IN_MILLISECOND"
        private const val DEFAULT_IN_PROGRESS_INTERVAL = 17_000
        private const val DEFAULT_SCHEDULED_INTERVAL = 255_000
    }
}
