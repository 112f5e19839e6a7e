/*
 * Fetches the community page for the app's brand slug and platform and wraps the result in a
 * Kotlin Result.
 */
package unnamed

import com.lorbetor.domain.repository.CommunityRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.CommunityApi
import retrofit2.HttpException
import java.io.IOException

class CommunityRepositoryImpl @Inject constructor(
    private val api: CommunityApi,
    private val appInfoProvider: AppInfoProvider,
) : CommunityRepository {

    /**
     * HTTP errors become app errors through ErrorMapper and IOExceptions are returned unchanged as
     * failures; any other exception still propagates to the caller.
     */
    override suspend fun getCommunity(): Result<Community> = try {
        Result.success(api.getCommunity(appInfoProvider.brandSlug, appInfoProvider.platform).toProfileSnapshot())
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
