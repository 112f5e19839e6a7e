/*
 * Implements the recording repository over a remote recording API. Each method sends its own slugs
 * along with the platform, brand slug and a version value read from the injected app info
 * provider, then wraps the outcome in a Result. HTTP error responses are passed through
 * ErrorMapper before becoming a failure. The stream lookup sends the V8 channels version, and
 * every other call sends the V7 version. The methods share no state beyond the two injected
 * dependencies.
 */
package unnamed

import com.lorbetor.domain.repository.RecordingRepository
import javax.inject.Inject
import remote.manager.AppInfoProvider
import remote.services.RecordingApi
import retrofit2.HttpException
import java.io.IOException

class RecordingRepositoryImpl @Inject constructor(
    private val api: RecordingApi,
    private val appInfoProvider: AppInfoProvider
) : RecordingRepository {

    override suspend fun getRecodingStream(
        packageSlug: String,
        epgSlug: String
    ): Result<List<ChannelStream>> {
        // Only HTTP error responses and network errors become a failure; coroutine cancellation
        // and mapping exceptions still propagate to the caller.
        return try {
            val response = api.getRecodingStream(
                platform = appInfoProvider.platform,
                packageSlug = packageSlug,
                epgSlug = epgSlug,
                brandSlug = appInfoProvider.brandSlug,
                version = appInfoProvider.channelsV8Version
            )

            Result.success(
                response.streams?.mapNotNull {
                    it?.toDomainStreamSimple()
                } ?: emptyList()
            )

        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun getRecordings(packageSlug: String): Result<List<Recording>> {
        return try {
            val response = api.getRecordings(
                platform = appInfoProvider.platform,
                packageSlug = packageSlug,
                brandSlug = appInfoProvider.brandSlug,
                version = appInfoProvider.channelsV7Version
            )

            Result.success(
                response.map { RecordingStatusMapper.toDomainRecording(it).let { r -> r.copy(channel = r.channel.copy(packageSlug = packageSlug)) } }
            )

        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun removeRecording(
        packageSlug: String,
        epgSlug: String
    ): Result<Unit> {
        return try {
            // Any response from the remove call is ignored, so success here only means that no
            // exception was thrown.
            api.removeRecording(
                platform = appInfoProvider.platform,
                packageSlug = packageSlug,
                epgSlug = epgSlug,
                brandSlug = appInfoProvider.brandSlug,
                version = appInfoProvider.channelsV7Version
            )

            Result.success(Unit)

        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    override suspend fun deleteRecording(slug: String?): Result<Unit> {
        return try {
            // The nullable slug is passed to the API as given. Only HttpException is caught in
            // this method, so an IOException reaches the caller instead of becoming a failed
            // Result.
            api.deleteRecording(
                platform = appInfoProvider.platform,
                slug = slug,
                brandSlug = appInfoProvider.brandSlug,
                version = appInfoProvider.channelsV7Version
            )

            Result.success(Unit)

        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        }
    }

    override suspend fun recordEpg(
        packageSlug: String,
        epgSlug: String,
    ): Result<Recording> {
        return try {
            val response = api.recordEpg(
                platform = appInfoProvider.platform,
                packageSlug = packageSlug,
                epgSlug = epgSlug,
                brandSlug = appInfoProvider.brandSlug,
                version = appInfoProvider.channelsV7Version
            )

            Result.success(
                response.toRecordingModel()
            )

        } catch (e: HttpException) {
            Result.failure(ErrorMapper.map(e))
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}
