/*
 * Builds the channel list for the program guide. It loads recordings and channels from the
 * repository and tags each program with the status and rule id of its matching recording. It then
 * pads every channel's programs to the guide's column count. Channels with no recordable program
 * get one placeholder entry instead. A failed repository call counts as an empty list.
 */
package unnamed

import com.lorbetor.domain.repository.SlingRepository
import com.lorbetor.domain.utils.EpgUtils
import javax.inject.Inject

class EpgChannelLoader @Inject constructor(
    private val slingRepository: SlingRepository,
    private val epgUtils: EpgUtils
) {

    suspend fun loadEpgChannels(deviceInfo: DeviceInfo): List<Channel> {
        val recordings = slingRepository.getRecordings().getOrDefault(emptyList())
        // Entries with any other status are dropped, so they never mark a program.
        val relevantRecordings = recordings.filter {
            it.status == RecordingStatus.RECORDING || it.status == RecordingStatus.SCHEDULED
        }
        // Keyed by the program id decoded from the recording id. If two recordings share a program
        // id, the last one wins.
        val recordingsById = relevantRecordings.associateBy {
            AirTvRecordingID.fromId(it.id).programID
        }

        val channels = slingRepository.getChannels(deviceInfo).getOrDefault(emptyList())

        return channels.map { channel ->
            val programsForDisplay: List<EpgProgram> = if (channel.epgPrograms.isNotEmpty() &&
                channel.epgPrograms.any { it.isRecordable }
            ) {
                channel.epgPrograms.map { program ->
                    val recording = recordingsById[program.programId]
                    // Programs with no matching recording get UNKNOWN status and an empty rule id.
                    val status = recording?.status
                        ?: RecordingStatus.UNKNOWN
                    program.copy(recordingStatus = status, recordingRuleId = recording?.dvrId.orEmpty(), isFocused = false)
                }
            } else {
                // No recordable programs: show a single entry spanning the channel row
                val placeholder = EpgProgram(
                    channelId = channel.uuid,
                    title = channel.name,
                    subtitle = channel.name,
                    slug = channel.slug,
                    isPlaceholder = true,
                    padded = true,
                    isFocused = false
                )
                listOf(placeholder)
            }

            val withPlaceholders = epgUtils.padWithPlaceholders(
                programs = programsForDisplay,
                maxColumns = epgUtils.getMaxColumns(HomeSource.LORBETOR_HOME)
            )

            channel.copy(epgPrograms = withPlaceholders)
        }
    }
}

/** The name the graph gives this use case. */
typealias SlingEpgUseCase = EpgChannelLoader
