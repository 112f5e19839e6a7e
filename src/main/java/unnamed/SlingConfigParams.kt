/*
 * Answers the SlingInitParams queries by reading app and device details from a DeviceInfoProvider.
 * The session id is the only value held here, and it is set through its setter. Config product
 * name and version and app config product name and version all return the same appName and
 * appVersion.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.os.Build
import com.lorbetor.domain.provider.DeviceInfoProvider
import com.renvito.slingPlayer.slingClient.SlingInitParams

/**
 * What SlingClient.init needs to know about the app and the device, taken from the device info
 * provider. The tuner box client names the app and its version as its configuration product.
 */
class SlingConfigParams(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val context: Context,
) : SlingInitParams {

    /**
     * Stays empty until setAppInstanceSessionId is called, and the getter returns whatever was
     * last set.
     */
    private var appInstanceSessionId: String = ""

    override fun getAppInstanceSessionId(): String = appInstanceSessionId

    override fun setAppInstanceSessionId(sessionId: String) {
        appInstanceSessionId = sessionId
    }

    override fun getClientAnalyticsId(): String = deviceInfoProvider.deviceId

    /**
     * Falls back to the given context when applicationContext is null.
     */
    override fun getApplicationContext(): Context = context.applicationContext ?: context

    override fun getConfigProductName(): String = deviceInfoProvider.appName()

    override fun getConfigProductVersion(): String = deviceInfoProvider.appVersion

    override fun getAppConfigProductName(): String = deviceInfoProvider.appName()

    override fun getAppConfigProductVersion(): String = deviceInfoProvider.appVersion

    override fun getDeviceId(): String = deviceInfoProvider.deviceId

    /**
     * Joins make and model with one space, so make A and model B give "A B".
     */
    override fun getDeviceName(): String = "${deviceInfoProvider.deviceMake} ${deviceInfoProvider.deviceModel}"

    override fun getAppAccountUniqueId(): String? = null

    override fun getClientDeviceVersion(): String = Build.VERSION.RELEASE ?: ""

    override fun getApplicationVersion(): String = deviceInfoProvider.appVersion

    override fun getDeviceLocation(): Location? = null
}
