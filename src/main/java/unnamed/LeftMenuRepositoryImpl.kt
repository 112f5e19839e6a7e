/*
 * Fetches the left menu for the app's brand slug and platform, maps it to LeftMenuItem values and
 * caches the list under one key. Slug lookups read only that cache, so they fail until getLeftMenu
 * has succeeded.
 */
package unnamed

import com.lorbetor.domain.repository.LeftMenuRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.models.map
import remote.services.LeftMenuApi
import retrofit2.HttpException

class LeftMenuRepositoryImpl @Inject constructor(
    private val appInfoProvider: AppInfoProvider,
    private val leftMenuApi: LeftMenuApi
) : LeftMenuRepository {

    companion object {
        private const val CACHE_KEY = "screens"
        private const val CACHE_SIZE = Int.MAX_VALUE
    }

    private val screenCache = ScreenCache<String, List<LeftMenuItem>>().apply { resize(CACHE_SIZE) }

    override suspend fun getLeftMenu(): Result<List<LeftMenuItem>> {
        val response = try {
            leftMenuApi.getLeftMenu(appInfoProvider.brandSlug, appInfoProvider.platform)
        } catch (e: HttpException) {
            return Result.failure(e.map())
        }

        // The cache is written only when mapping succeeds, and HTTP errors raised here are
        // converted the same way as the request's.
        val screens = try {
            response.map().also { screenCache.put(CACHE_KEY, it) }
        } catch (e: HttpException) {
            return Result.failure(e.map())
        }

        return Result.success(screens)
    }

    override fun getScreenByMenuOptions(menu: ChannelType): Result<LeftMenuItem> =
        runCatching {
            // The first item with a matching slug wins, and an empty cache or no match yields a
            // failed Result.
            screenCache[CACHE_KEY]?.firstOrNull { it.slug == menu.slug }
                ?: throw Throwable("No screen found with the given slug.")
        }
}
