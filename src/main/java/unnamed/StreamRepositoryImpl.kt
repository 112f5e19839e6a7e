/*
 * Saves and reads the ad-parameter string locally. It also fetches a content type's ad parameters
 * from the API for this app's brand and platform, mapping each entry with toParam.
 */
package unnamed

import com.lorbetor.domain.repository.StreamRepository
import javax.inject.Inject
import local.StreamLocalDataSource
import remote.manager.AppInfoProvider
import remote.services.StreamsApi
import retrofit2.HttpException

class StreamRepositoryImpl @Inject constructor(
    private val appInfoProvider: AppInfoProvider,
    private val api: StreamsApi,
    private val localDataSource: StreamLocalDataSource,
) : StreamRepository {

    /**
     * runCatching turns any exception from the preference write into a failure.
     */
    override fun saveParamsLocally(params: String): Result<Unit> = runCatching { localDataSource.dAIParams = params }

    /**
     * Only HttpException becomes a failure, mapped by ErrorMapper. Other exceptions, including
     * network errors, reach the caller.
     */
    override suspend fun getParams(paramUrl: StreamParamType): Result<List<AdParam>> = try {
        Result.success(
            api.getStreamParams(appInfoProvider.brandSlug, appInfoProvider.platform, paramUrl.path).map { it.toParam() }
        )
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    }

    override suspend fun getLocalParams(): Result<String> = runCatching { localDataSource.dAIParams }
}
