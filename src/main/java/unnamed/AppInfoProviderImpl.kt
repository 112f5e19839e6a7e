/*
 * Every property is computed again on each read from the context, the package manager, Build or a
 * system property, and nothing is cached. clientId falls back to the package name and
 * sotalClientId falls back to clientId, so with neither property set both equal the package name.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import remote.manager.AppInfoProvider

/**
 * What the app tells the backend about itself: the brand and platform slugs and the API versions
 * of the request paths, the app's name and version. The brand and platform are settings (system
 * properties lorbetor.brand and lorbetor.platform).
 */
class AppInfoProviderImpl(private val context: Context) : AppInfoProvider {

    override val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    override val version: String
        get() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull().orEmpty()

    override val build: String
        get() = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode.toString() }
            .getOrDefault("")

    override val brandSlug: String
        get() = System.getProperty("lorbetor.brand", "lorbetor")

    /**
     * Without the property, an Amazon manufacturer gives firetv and any other manufacturer gives
     * androidtv.
     */
    override val platform: String
        get() = System.getProperty("lorbetor.platform", if (isFos) "firetv" else "androidtv")

    override val slashedPlatform: String
        get() = "$platform/"

    override val clientId: String
        get() = System.getProperty("lorbetor.client_id", context.packageName)

    override val sotalClientId: String
        get() = System.getProperty("lorbetor.sotal_client_id", clientId)

    override val grandType: String
        get() = "password"

    override val channelsV6Version: String
        get() = "v6"

    override val channelsV7Version: String
        get() = "v7"

    override val channelsV8Version: String
        get() = "v8"

    override val isAtv: Boolean
        get() = context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)

    /**
     * Checks only the manufacturer string, ignoring case.
     */
    override val isFos: Boolean
        get() = Build.MANUFACTURER.equals("Amazon", ignoreCase = true)

    /**
     * A debuggable build sets FLAG_DEBUGGABLE, so the masked value is nonzero and this reads
     * false.
     */
    override val isRelease: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE == 0
}
