/*
 * Starts a Sling client session and logs its callbacks. initializeClient runs SlingClient.init on
 * the IO dispatcher, then calls startSession on Main. startSession creates a session, registers
 * identity params with this object as the callback, and starts it. Identity comes from the saved
 * sling box when one is stored, otherwise from default params. sessionStarted becomes true only
 * after a successful start, so after a failure a later initializeClient call tries again.
 */
package unnamed

import android.util.Log
import com.lorbetor.domain.repository.ProfileRepository
import com.renvito.slingPlayer.slingClient.SlingAsync
import com.renvito.slingPlayer.slingClient.SlingBoxIdentityParams
import com.renvito.slingPlayer.slingClient.SlingCallback
import com.renvito.slingPlayer.slingClient.SlingClient
import com.renvito.slingPlayer.slingClient.SlingRequestStatus
import com.renvito.slingPlayer.slingClient.SlingSession
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingSessionStatusEvents
import com.renvito.slingPlayer.slingClient.SlingStatus
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.ChannelsLocalDataSource
import local.SlingLocalDataSource

private const val TAG = "SlingClientProvider"

@Singleton
class SlingChannelsManager @Inject constructor(
    private val params: SlingConfigParams,
    private val coroutineScope: CoroutineScope,
    private val profileRepository: ProfileRepository,
    private val slingRepository: SlingLocalDataSource,
    private val channelsLocalDataSource: ChannelsLocalDataSource
) : SlingCallback.SessionCallback {

    /**
     * Replaced each time startSession runs.
     */
    private var session: SlingSession? = null

    /**
     * Written only by startSession and read by initializeClient to skip repeat starts.
     */
    private var sessionStarted = false

    fun initializeClient() {
        if (sessionStarted) return

        // Launching with NonCancellable detaches the job from the scope's Job, so cancelling the
        // scope does not stop a start that is already running.
        coroutineScope.launch(NonCancellable) {
            try {
                // The blocking client initialization runs on IO; a failure is logged by the catch
                // below.
                val status = withContext(Dispatchers.IO) {
                    SlingClient.init(params, null)
                }
                // The session is started on Main only when init reports success.
                withContext(Dispatchers.Main) {
                    if (!status.isSuccess) {
                        Log.d(TAG, "Failed to initialize SlingClient")
                        return@withContext
                    }
                    startSession()
                }
            } catch (e: Exception) {
                Log.d(TAG, "Failed to initialize SlingClient: $e")
            }
        }
    }

    override fun OnSlingRequestResult(status: SlingRequestStatus) {
        val moreInfo = status.moreInfo
        Log.d(TAG, "SlingRequestResult: $status $moreInfo")
    }

    override fun OnSlingSessionEvent(event: SlingAsync) {
        Log.d(TAG, "SlingSessionEvent: $event")
    }

    fun createSession(): SlingSession? = SlingClient.createSlingSession()

    /**
     * A stored box equal to the default SavedSlingBox counts as empty and gets fresh params. Any
     * other stored box has its finder id, receiver id and password copied in.
     */
    fun createIdentityParams(): SlingBoxIdentityParams {
        val slingBox = slingRepository.slingBox
        return if (slingBox.isEmpty()) {
            SlingClient.createSlingBoxIdentityParams()!!
        } else {
            slingBox.toIdentityParams()
        }
    }

    fun startSession() {
        session = createSession()
        session?.registerSession(
            createIdentityParams(),
            this
        )
        // If createSession returns null, status is null and sessionStarted stays false.
        val status = session?.start()
        sessionStarted = status?.isSuccess == true
        Log.d(TAG, "SlingSession status: $status")
    }


    override fun OnSlingSessionEvent(status: SlingStatus) {
        // status.code is used as an index into entries, so a code outside the enum's range throws.
        when (ESlingSessionStatusEvents.entries[status.code]) {
            ESlingSessionStatusEvents.ESlingSessionStatusNotConnected -> Log.d(TAG, "Not connected")
            ESlingSessionStatusEvents.ESlingSessionStatusReady -> Log.d(TAG, "Ready")
            ESlingSessionStatusEvents.ESlingSessionStatusLocating -> Log.d(TAG, "Locating")
            ESlingSessionStatusEvents.ESlingSessionStatusConnecting -> Log.d(TAG, "Connecting")
            ESlingSessionStatusEvents.ESlingSessionStatusConnected -> Log.d(TAG, "Connected")
            ESlingSessionStatusEvents.ESlingSessionStatusDisconnecting -> Log.d(TAG, "Disconnecting")
            ESlingSessionStatusEvents.ESlingSessionStatusReconnecting -> Log.d(TAG, "Reconnecting")
            ESlingSessionStatusEvents.ESlingSessionStatusInternalStatus -> Log.d(
                TAG,
                "Internal status - Code ${ESlingSessionStatusEvents.valueOf(status.code)}"
            )
            else -> Unit
        }
    }
}

/**
 * Compares against a default-constructed SavedSlingBox.
 */
private fun SavedSlingBox.isEmpty(): Boolean = this == SavedSlingBox()

private fun SavedSlingBox.toIdentityParams(): SlingBoxIdentityParams =
    SlingClient.createSlingBoxIdentityParams()!!.also {
        it.setFinderId(finderId)
        it.setReceiverID(receiverId)
        it.setPassword(password)
    }
