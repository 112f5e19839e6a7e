/*
 * Snapshots android.os.Build properties into one object. current() reads them each time it is
 * called, so every call builds a new instance.
 */
package unnamed

import android.os.Build

/**
 * A plain class, not a data class, so equals compares identity, not field values.
 */
class DeviceInfo2(
    val manufacturer: String?,
    val model: String?,
    val osVersion: String?,
    val apiLevel: Int?,
    val osBuild: String?,
    val fingerprint: String?,
    val tags: String?,
    val brand: String?,
    val cpuAbis: Array<String>?
) {

    companion object {
        fun current() = DeviceInfo2(
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            osVersion = Build.VERSION.RELEASE,
            apiLevel = Build.VERSION.SDK_INT,
            osBuild = Build.DISPLAY,
            fingerprint = Build.FINGERPRINT,
            tags = Build.TAGS,
            brand = Build.BRAND,
            cpuAbis = Build.SUPPORTED_ABIS
        )
    }
}
