/*
 * Answers the domain's device questions from Android system APIs: build fields, the secure
 * settings, display metrics, network interfaces, the package manager and the UI mode service.
 * Every value is read at the moment it is asked for and nothing is cached. Values that can be
 * missing or fail to load fall back to an empty string, false or null.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import com.lorbetor.domain.provider.DeviceInfoProvider
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

/** The device, the app and the user's ad-tracking choice, read from the system. */
class DeviceInfoProviderImpl(private val context: Context) : DeviceInfoProvider {

    override val deviceMake: String
        get() = Build.MANUFACTURER.orEmpty()

    override val deviceModel: String
        get() = Build.MODEL.orEmpty()

    /**
     * ANDROID_ID is read on each call; a null setting becomes an empty string.
     */
    @get:SuppressLint("HardwareIds")
    override val deviceId: String
        get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    override val width: Int
        get() = context.resources.displayMetrics.widthPixels

    override val height: Int
        get() = context.resources.displayMetrics.heightPixels

    override val userAgent: String
        get() = System.getProperty("http.agent").orEmpty()

    /** The first IPv4 address of an interface that is up and not the loopback one. */
    override val localIpAddress: String?
        get() = runCatching {
            // Any exception, including one from a null enumeration, is caught by runCatching and
            // gives null. The first interface in system order that has an IPv4 address wins.
            NetworkInterface.getNetworkInterfaces().toList()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address }
                ?.hostAddress
        }.getOrNull()

    override fun deviceLanguage(): String = Locale.getDefault().language

    /**
     * Play services count as available when their package is installed.
     */
    override val isGooglePlayServicesAvailable: Boolean
        get() = isAppInstalled(PLAY_SERVICES)

    /** Fire OS keeps the user's choice in a secure setting; elsewhere tracking is allowed. */
    override val isLimitAdTrackingEnabled: Boolean
        get() = Settings.Secure.getInt(context.contentResolver, LIMIT_AD_TRACKING, 0) == 1

    /**
     * The safe cast gives null when the service is missing, so the answer is then false.
     */
    override val isTv: Boolean
        get() = (context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager)
            ?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

    /**
     * Compares the manufacturer with the constant, ignoring case.
     */
    override val isFos: Boolean
        get() = Build.MANUFACTURER.equals(AMAZON, ignoreCase = true)

    /**
     * A missing package or a null versionName gives an empty string.
     */
    override val appVersion: String
        get() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull().orEmpty()

    /**
     * Infix and binds tighter than the comparison, so the flags are masked first: a debuggable
     * build keeps the flag bit, the result is nonzero, and it reports debug.
     */
    override val buildVariant: String
        get() = if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) "debug" else "release"

    override val appBundle: String
        get() = context.packageName

    /**
     * Only NameNotFoundException means not installed; any other exception propagates.
     */
    override fun isAppInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * The store link follows isFos, so a device whose manufacturer matches the constant gets the
     * amzn scheme and every other device gets a market link.
     */
    override fun storeUrl(): String =
        if (isFos) "amzn://apps/android?p=$appBundle" else "market://details?id=$appBundle"

    private companion object {
        const val PLAY_SERVICES = "com.google.android.gms"
        const val LIMIT_AD_TRACKING = "limit_ad_tracking"
        const val AMAZON = "Amazon"
    }
}
