/*
 * Keeps the package state in SharedPreferences: the current and default slugs as plain strings,
 * and the package list and tuner box as Gson JSON, each under its own key. Reads fall back to an
 * empty string, an empty list or DeviceInfo.EMPTY when a key is absent. clear removes all four
 * keys in one edit.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import local.PackageLocalDataSource

/** The channel packages, the chosen and default package and the chosen tuner box, in preferences. */
class PackageLocalDataSourceImpl @Inject constructor(
    private val prefs: SharedPreferences,
) : PackageLocalDataSource {

    private val gson = Gson()

    /**
     * An unset key reads as an empty string. A write goes through prefs.edit, which applies
     * asynchronously by default.
     */
    override var currentPackageSlug: String
        get() = prefs.getString(CURRENT_PACKAGE, "").orEmpty()
        set(value) = prefs.edit { putString(CURRENT_PACKAGE, value) }

    override var defaultPackageSlug: String
        get() = prefs.getString(DEFAULT_PACKAGE, "").orEmpty()
        set(value) = prefs.edit { putString(DEFAULT_PACKAGE, value) }

    /**
     * The TypeToken keeps the List<Package> element type for Gson. Each read parses the whole JSON
     * again, so changes to a returned list are not stored until the list is assigned back.
     */
    override var packages: List<Package>
        get() = prefs.getString(PACKAGES, null)
            ?.let { gson.fromJson<List<Package>>(it, object : TypeToken<List<Package>>() {}.type) }
            .orEmpty()
        set(value) = prefs.edit { putString(PACKAGES, gson.toJson(value)) }

    /** The box's own client object (extras) is not kept; a box read back has none. */
    override var deviceInfo: DeviceInfo3
        get() = prefs.getString(DEVICE_INFO, null)?.let { gson.fromJson(it, DeviceInfo::class.java) } ?: DeviceInfo.EMPTY
        set(value) = prefs.edit { putString(DEVICE_INFO, gson.toJson(value.copy(extras = emptyMap()))) }

    /**
     * All four removals share one edit, so they are written together.
     */
    override fun clear() {
        prefs.edit {
            remove(CURRENT_PACKAGE)
            remove(DEFAULT_PACKAGE)
            remove(PACKAGES)
            remove(DEVICE_INFO)
        }
    }

    private companion object {
        const val CURRENT_PACKAGE = "current_package_slug"
        const val DEFAULT_PACKAGE = "default_package_slug"
        const val PACKAGES = "packages"
        const val DEVICE_INFO = "device_info"
    }
}
