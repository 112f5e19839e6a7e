/*
 * Calls the sweepstakes API with the app's platform and brand slug, and wraps each reply in a
 * Result. HTTP errors go through ErrorMapper before becoming failures, while I/O errors are passed
 * on unchanged; other exceptions are not caught.
 */
package unnamed

import com.lorbetor.domain.repository.SweepstakesRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.SweepstakesApi
import retrofit2.HttpException
import java.io.IOException

class SweepstakesRepositoryImpl @Inject constructor(
    private val api: SweepstakesApi,
    private val appInfoProvider: AppInfoProvider,
) : SweepstakesRepository {

    override fun getBaseUrl(): String = NetworkModule.BaseUrls.api

    override suspend fun canShow(): Result<Boolean> = try {
        // A missing details block or canPlay value counts as false.
        Result.success(api.canPlay(appInfoProvider.platform, appInfoProvider.brandSlug).details?.canPlay ?: false)
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }

    override suspend fun startedPlaying(): Result<Unit> = try {
        Result.success(api.startedPlaying(appInfoProvider.platform, appInfoProvider.brandSlug))
    } catch (e: HttpException) {
        Result.failure(ErrorMapper.map(e))
    } catch (e: IOException) {
        Result.failure(e)
    }
}
