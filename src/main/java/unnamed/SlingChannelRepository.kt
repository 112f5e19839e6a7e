/*
 * Implements SlingRepository by delegating device discovery and live channels to a session
 * manager, recordings to a setup use case, the saved box and cached channels to local data
 * sources, and Air TV lookup to ChannelsApi. Every method reports its outcome as a Result, with
 * storage calls wrapped by runCatching or try/catch. Cached channel reads and writes run on
 * Dispatchers.IO and are keyed by the Sling home source slug.
 */
package unnamed

import android.util.Log
import com.lorbetor.domain.repository.SlingRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import local.ChannelsLocalDataSource
import local.SlingLocalDataSource
import remote.services.ChannelsApi

class SlingChannelRepository @Inject constructor(
    private val clientProvider: SlingChannelsManager,
    private val channelsLocal: ChannelsLocalDataSource,
    private val slingLocal: SlingLocalDataSource,
    private val slingDvr: SlingSetupUseCase,
    private val slingClient: SlingSessionManager,
    private val channelsApi: ChannelsApi,
) : SlingRepository {
    override suspend fun getNearbyDevices(): Result<List<DeviceInfo>> =
        slingClient.discoverDevices()

    override fun getSlingBox(): Result<SavedSlingBox> = runCatching { slingLocal.slingBox }

    override fun setSlingBox(slingBox: SavedSlingBox): Result<Unit> {
        return runCatching {
            slingLocal.slingBox = slingBox
        }
    }

    override suspend fun getChannels(deviceInfo: DeviceInfo): Result<List<Channel2>> {
        // A failed Sling channel fetch fails the whole Result via getOrThrow; only the Air TV step
        // falls back, and on success the list is the API response mapped by ChannelMapper2.
        return runCatching {
            val slingChannels = slingClient.getChannels().getOrThrow()
            // Falls back to the plain Sling channels when the Air TV lookup fails
            val sourceFilteredChannels = try {
                val air = slingChannels.toAirTvEpgRequests()
                channelsApi.getAirTvChannels(air).map(ChannelMapper2::map)
            } catch (t: Throwable) {
                Log.d(TAG, "Failed to get Air TV channels: $t")
                slingChannels
            }
            sourceFilteredChannels
        }
    }

    override suspend fun getLocalChannels(): Result<List<Channel2>> = withContext(Dispatchers.IO) {
        return@withContext try {
            val channels = channelsLocal.getChannels(HomeSource.SLING.slug)
            Result.success(channels)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun setChannels(channels: List<Channel2>): Result<Unit> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                // Deleting before inserting makes this a replacement of the cached Sling set
                // rather than an append.
                channelsLocal.deleteChannels(HomeSource.SLING.slug)
                channelsLocal.setChannels(channels)
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }

    override suspend fun cleanChannels(): Result<Unit> = withContext(Dispatchers.IO) {
        return@withContext try {
            channelsLocal.deleteChannels(HomeSource.SLING.slug)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun record(program: EpgProgram): Result<Recording> =
        slingDvr.createRecording(program)

    /**
     * Completed recordings come first, then scheduled ones; a failing call adds an empty list
     * instead of failing the result, so if completed fails and two are scheduled, two are
     * returned.
     */
    override suspend fun getRecordings(): Result<List<Recording>> = runCatching {
        val recordings = mutableListOf<Recording>()
        recordings += slingDvr.getRecordings().getOrElse { emptyList() }
        recordings += slingDvr.getScheduledRecordings().getOrElse { emptyList() }
        recordings
    }

    /**
     * Exceptions thrown by the use case become a failure, like a failed Result it returns.
     */
    override suspend fun deleteRecording(dvrId: String): Result<Unit> = try {
        slingDvr.deleteRecording(dvrId)
    } catch (t: Throwable) {
        Result.failure(t)
    }

    private companion object {
        private const val TAG = "SlingRepositoryImpl"
    }
}
