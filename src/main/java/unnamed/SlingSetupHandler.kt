/*
 * Receives setup callbacks from the Sling client and records the outcomes of three tracked
 * requests (box configuration, data and power) in public state fields. A caller must store each
 * request's id in the matching id field before its response arrives, because responses are routed
 * by comparing the reported request id with those fields. A box-configured status can separately
 * set the configuration state to Configured with the receiver info.
 */
package unnamed

import com.renvito.slingPlayer.slingClient.SlingBaseData
import com.renvito.slingPlayer.slingClient.SlingClientSetup
import com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestLoadPageFailed
import com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupRequestStatusCode.ESlingClientSetupRequestSuccess
import com.renvito.slingPlayer.slingClient.SlingClientSetup.ESlingClientSetupStatusCode.ESlingClientSetupStatusBoxConfigured
import com.renvito.slingPlayer.slingClient.SlingConfiguredReceiverInfo
import com.renvito.slingPlayer.slingClient.SlingRequestStatus
import com.renvito.slingPlayer.slingClient.SlingStatus

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SlingSetupHandler @Inject constructor() : SlingClientSetup.SlingClientSetupCallback {
    var configState: BoxConfigState = BoxConfigState.NotStarted
    /**
     * Each id starts at -1, so no response is matched until a real id is stored. If two fields
     * hold the same id, the first matching branch wins.
     */
    var configRequestId: Int = -1
    var dataState: DataState = DataState.NotStarted
    var dataRequestId: Int = -1
    var powerState: PowerState = PowerState.LoadNotStarted
    var powerRequestId: Int = -1

    override fun OnSetupRequestResponse(status: SlingRequestStatus?, data: java.util.ArrayList<SlingBaseData>?) {
        status ?: return
        // A response whose id matches none of the stored ids changes no state.
        when (status.requestId) {
            configRequestId -> {
                val code = status.code
                // Success requires the code to equal the bitwise OR of the two values, compared
                // with ==, so any other code sets Failure.
                val successCodes = ESlingClientSetupRequestSuccess.value or ESlingClientSetupRequestLoadPageFailed.value
                configState = if (code == successCodes) BoxConfigState.Success else BoxConfigState.Failure
            }
            dataRequestId -> {
                dataState = if (status.code == ESlingClientSetupRequestSuccess.value) DataState.Success else DataState.Failure
            }
            powerRequestId -> {
                powerState = if (status.code == ESlingClientSetupRequestSuccess.value) PowerState.LoadSuccess else PowerState.LoadFailure
            }
        }
    }

    override fun OnSetupStatus(status: SlingStatus?, data: SlingBaseData?) {
        status ?: return
        // Only the box-configured status changes state; other statuses are ignored.
        if (status.code == ESlingClientSetupStatusBoxConfigured.value) {
            val receiverInfo: SlingConfiguredReceiverInfo? = data as? SlingConfiguredReceiverInfo
            // If the data is null or not receiver info, Failure is set instead.
            configState = receiverInfo?.let { BoxConfigState.Configured(it) } ?: BoxConfigState.Failure
        }
    }

    /**
     * Plain request results leave all state unchanged.
     */
    override fun OnSlingRequestResult(status: SlingRequestStatus?) {}
}
