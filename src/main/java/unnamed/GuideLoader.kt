/*
 * Fetches the guide for this device's id from the local API and maps each entry through
 * GuideMapper.
 */
package unnamed

import remote.services.LocalLorbetorHomeApi

class GuideLoader(
    private val api: LocalLorbetorHomeApi,
    private val deviceInfo: DeviceInfo3,
) {
    suspend fun load(): List<GuideItem> {
        return api.getGuide(deviceInfo.deviceId())
            .map { GuideMapper.toGuideItem(it) }
    }
}
