/*
 * Wraps the callback-based SlingClient library in suspend functions that each return a Result.
 * Each operation starts a library request, stores its requestId and sets an in-progress state,
 * then hands CoroutineWaiter a condition that stays true until a callback replaces that state. The
 * callback methods match incoming request ids against the stored ones and write Success or
 * Failure, which the waiting function then turns into a Result. startSession creates the session
 * on first use and registers it with a box found by discoverDevices, and getChannels needs that
 * session to exist.
 */
package unnamed

import com.lorbetor.domain.repository.ProfileRepository
import com.renvito.slingPlayer.slingClient.SlingAsync
import com.renvito.slingPlayer.slingClient.SlingBaseData
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams
import com.renvito.slingPlayer.slingClient.SlingCallback
import com.renvito.slingPlayer.slingClient.SlingChannelInfo
import com.renvito.slingPlayer.slingClient.SlingClient
import com.renvito.slingPlayer.slingClient.SlingReceiverInfo
import com.renvito.slingPlayer.slingClient.SlingRequestStatus
import com.renvito.slingPlayer.slingClient.SlingSession
import com.renvito.slingPlayer.slingClient.SlingSessionConstants
import com.renvito.slingPlayer.slingClient.SlingStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import local.SlingLocalDataSource

/**
 * As a singleton it is the callback for every request made here, so its id and status fields are
 * shared by all callers.
 */
@Singleton
class SlingSessionManager @Inject constructor(
    private val slingRepository: SlingLocalDataSource,
    private val profileRepository: ProfileRepository,
    private val slingBoxConfiguration: SlingSetupHandler,
    private val params: SlingConfigParams,

    ) : SlingCallback.SessionCallback, SlingCallback.SessionRequestCallback ,
    SlingCallback.SlingClientCallback {
    /**
     * Created by startSession when null, and set back to null only when a matching unregister
     * result reports success.
     */
    var session: SlingSession? = null
        private set
    private var sessionState: SessionState = SessionState.NotStarted
    /**
     * Each request kind keeps its own id, with -1 meaning none pending, so the callbacks can tell
     * responses apart.
     */
    private var sessionRequestId: Int = -1

    private var channelsStatus: LoadState = LoadState.NotStarted
    private var channelsRequestId: Int = -1

    private var discoverStatus: DiscoverStatus = DiscoverStatus.NotStarted
    private var discoverRequestId: Int = -1

    private var unregisterStatus: SyncResult = SyncResult.NotStarted
    private var unregisterRequestId: Int = -1

    private var initStatus: InitStatus = InitStatus.NotStarted
    private var initRequestId: Int = -1



    /**
     * Succeeds only if OnSlingRequestResponse(status, data) has stored a Success state by the time
     * the 3-second wait returns.
     */
    suspend fun discoverDevices(): Result<List<DeviceInfo>> {
        val response = SlingClient.discoverLanBoxes(this@SlingSessionManager)
        if (response == null) {
            return Result.failure(Throwable("Failed to discover devices"))
        }
        discoverStatus = DiscoverStatus.InProgress
        discoverRequestId = response.requestId

        CoroutineWaiter.waitFor(
            condition = { discoverStatus == DiscoverStatus.InProgress },
            target = { discoverStatus },
            timeoutSeconds = 3
        )

        // If the callback mapped two boxes, the Result holds those two DeviceInfo entries; a
        // Failure, or a state still InProgress, becomes a failure.
        return when (val status = discoverStatus) {
            is DiscoverStatus.Success -> Result.success(status.devices)
            else -> Result.failure(Throwable("Failed to discover devices"))
        }
    }

    /**
     * While session is still null, response is null and the method fails at once.
     */
    suspend fun getChannels(): Result<List<Channel2>> {
        val response = session?.getConfiguredChannels(this@SlingSessionManager)
        if (response == null) {
            return Result.failure(Throwable("Failed to get channels"))
        }

        // A failure code on the immediate response ends the call without waiting for a callback.
        if (response.code == SlingSessionConstants.ESlingRequestResultCode.ESlingRequestRequestStatusFailure.value) {
            return Result.failure(Throwable("Failed to get channels"))
        }

        channelsRequestId = response.requestId
        // An id of -1 is the value that means none pending, so it is rejected before any wait.
        if (channelsRequestId == -1) {
            return Result.failure(Throwable("Failed to get channels"))
        }

        channelsStatus = LoadState.InProgress

        CoroutineWaiter.waitFor(
            condition = { channelsStatus == LoadState.InProgress },
            target = { channelsStatus },
            timeoutSeconds = 3
        )


        return when (val status = channelsStatus) {
            is LoadState.Success -> Result.success(status.channels)
            else -> Result.failure(Throwable("Failed to get channels"))
        }
    }

    suspend fun initSlingClient(): Result<Unit> {
        SlingClient.setAvoidUICallback(false)
        val response = SlingClient.init(params, this@SlingSessionManager)
        if (response == null) {
            return Result.failure(Throwable("Failed to initialize Sling client"))
        }
        initRequestId = response.requestId

        if (initRequestId == -1) {
            return Result.failure(Throwable("Failed to initialize Sling client"))
        }

        initStatus = InitStatus.InProgress
        CoroutineWaiter.waitFor(
            condition = { initStatus == InitStatus.InProgress },
            target = { initStatus },
            timeoutSeconds = 3
        )

        // Only the Success written by OnSlingRequestResult counts; Failure, or a state still
        // InProgress, fails.
        return if (initStatus == InitStatus.Success) {

            Result.success(Unit)
        } else {
            Result.failure(Throwable("Failed to initialize Sling client"))
        }
    }

    /**
     * An immediate success code returns Connected without waiting; otherwise it waits for
     * OnSlingRequestResult to move sessionState off NotStarted, then pauses two seconds before
     * returning Success.
     */
    suspend fun startSession(): Result<SessionState> {
        if (session == null) {
            session = SlingClient.createSlingSession()
        }

        // A failed discovery counts as an empty list, so the session is still registered, with
        // null box params.
        val slingLanBoxDevices = discoverDevices().getOrElse { emptyList() }.filter {
            it.type == DeviceType.SLING
        }

        // The first discovered box is used for the session
        var boxParams: SlingBoxIdentityParams? = null
        if (slingLanBoxDevices.isNotEmpty()) {
            // Reads back the receiver info that OnSlingRequestResponse stores under this key for
            // each discovered device.
            boxParams = (slingLanBoxDevices.first().extras["slingReceiverInfo"] as SlingReceiverInfo).GetBoxParams()
        }

        session?.registerSession( boxParams, this@SlingSessionManager)

        // Reset before start, so a Success or Failure left from an earlier attempt cannot end the
        // wait at once.
        sessionState = SessionState.NotStarted

        val sessionStartResponse = session?.start()
        if (sessionStartResponse == null) {
            return Result.failure(Throwable("Failed to start session"))
        }
        sessionRequestId = sessionStartResponse.requestId

        if (sessionRequestId == -1) {
            return Result.failure(Throwable("Failed to start session"))
        }

        if (sessionStartResponse.code == SlingSessionConstants.ESlingRequestResultCode.ESlingRequestStatusSuccessState.value) {
            return Result.success(SessionState.Connected)
        }

        // Unlike the 3-second limit used by the other requests, the limit here is Int.MAX_VALUE.
        CoroutineWaiter.waitFor(
            condition = { sessionState == SessionState.NotStarted },
            target = { sessionState },
            timeoutSeconds = Int.MAX_VALUE
        )

        if (sessionState != SessionState.Success) {
            return Result.failure(Throwable("Failed to start session"))
        }
        delay(2000)

        return Result.success(sessionState)
    }

    override fun OnSlingClientEvent(event: SlingStatus?) {
    }

    override fun OnSlingSessionEvent(event: SlingStatus?) {
    }


    /**
     * Handles only the channel request, and responses with any other id are ignored.
     */
    override fun OnSlingRequestResponse(
        status: SlingRequestStatus,
        responseCode: Int,
        data: ArrayList<SlingBaseData?>?
    ) {

        if (status.requestId == channelsRequestId) {
            if (status.isSuccess) {
                // Null data, or any exception while mapping, gives an empty list that is still
                // stored as Success, so only a status that is not a success yields Failure.
                val channels = try {
                    data?.let {
                        ChannelMapper.mapChannels(it as ArrayList<SlingChannelInfo>)
                    } ?: emptyList()
                } catch (e: Exception) {
                    emptyList()
                }
                channelsStatus = LoadState.Success(channels)
            } else {
                channelsStatus = LoadState.Failure
            }

        }
    }

    override fun OnSlingSessionEvent(async: SlingAsync?) {
    }

    /**
     * Handles only the discovery request. Items that are not SlingReceiverInfo are dropped, and
     * each remaining box keeps its receiver info in extras for startSession.
     */
    override fun OnSlingRequestResponse(status: SlingRequestStatus, data: ArrayList<SlingBaseData?>?) {
        if (status.requestId == discoverRequestId) {
            if (status.isSuccess) {
                val slingLanBoxDevices: List<SlingReceiverInfo> = data?.mapNotNull {
                    it as? SlingReceiverInfo
                } ?: emptyList()

                val devices = slingLanBoxDevices.map {
                    DeviceInfo(
                        // The library reports the box's name as its receiver id.
                        name = it.GetBoxParams().receiverID,
                        finderId = it.GetBoxParams().finderId,
                        receiverID = it.GetBoxParams().receiverID,
                        type = DeviceType.SLING,
                        extras = mapOf("slingReceiverInfo" to it)
                    )
                }
                discoverStatus = DiscoverStatus.Success(devices)
            } else {
                discoverStatus = DiscoverStatus.Failure
            }
        }
    }

    /**
     * Routes a result without data to the session, unregister or init state by request id,
     * checking in that order.
     */
    override fun OnSlingRequestResult(status: SlingRequestStatus) {
        if (status.requestId == sessionRequestId) {
            sessionState = if (status.isSuccess) {
                SessionState.Success
            } else {
                SessionState.Failure
            }
        } else if (status.requestId == unregisterRequestId) {
            if (status.isSuccess) {
                // Clearing the session makes the next startSession create a new one.
                session = null
                unregisterRequestId = -1
                unregisterStatus = SyncResult.Success
            } else {
                unregisterStatus = SyncResult.Failure
            }
        } else if (status.requestId == initRequestId) {
            if (status.isSuccess) {
                // Clearing the id stops later results from being matched to this init request.
                initRequestId = -1
                initStatus = InitStatus.Success
            } else {
                initStatus = InitStatus.Failure
            }
        }
    }


}
