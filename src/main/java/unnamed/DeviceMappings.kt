/*
 * Builds DeviceInfo3 from API or local device records, tagging both as HDHOMERUN.
 */
package unnamed

import remote.models.ApiDeviceInfo

fun ApiDeviceInfo.fromApiDeviceInfo(): DeviceInfo3 {
    // Null API fields become empty strings and zero tuners, so this mapping never fails on missing
    // data.
    return DeviceInfo3(
        id = id ?: "",
        name = name ?: "",
        deviceAuth = deviceAuth ?: "",
        lineupUrl = lineupUrl ?: "",
        type = DeviceType.HDHOMERUN,
        numTuners = tunerCount ?: 0,
        storageUrl = storageUrl ?: "",
    )
}

fun LocalDeviceInfo.fromLocalDevice(
    name: String,
    tunerCount: Int,
    storageUrl: String,
): DeviceInfo3 {
    // deviceAuth, lineupUrl and ip must be non-null, or this throws NullPointerException.
    return DeviceInfo3(
        id = id.toString(),
        name = name,
        deviceAuth = deviceAuth!!,
        lineupUrl = lineupUrl!!,
        type = DeviceType.HDHOMERUN,
        numTuners = tunerCount,
        storageUrl = storageUrl,
        dnsName = ip!!,
    )
}
