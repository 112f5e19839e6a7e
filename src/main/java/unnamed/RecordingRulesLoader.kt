/*
 * Fetches recording rules for this device's id and maps each rule to a Recording whose status is
 * always SCHEDULED.
 */
package unnamed

import remote.services.LocalLorbetorHomeApi

class RecordingRulesLoader(
    private val api: LocalLorbetorHomeApi,
    private val deviceInfo: DeviceInfo3,
) {
    suspend fun load(): List<Recording> {
        return api.getRecordingsRules(deviceInfo.deviceId())
            .map { HomeRecordingMapper.fromHomeRecording(it, RecordingStatus.SCHEDULED) }
    }
}
