/*
 * Holds one recording's data for a channel and programme, with empty or zero defaults and
 * Serializable so it can be passed as a whole. Equality and hashing use only id, so recordings
 * with the same id count as equal whatever their other fields hold. Because of this, sets and map
 * keys keep one Recording per id.
 */
package unnamed

import java.io.Serializable

data class Recording(
    val id: String = "",
    val seriesId: String = "",
    val channel: Channel2 = Channel2.EMPTY,
    val epg: EpgProgram = EpgProgram.emptyProgram,
    val duration: Double = 0.0,
    val name: String = "",
    val status: RecordingStatus = RecordingStatus.UNKNOWN,
    val slug: String = "",
    val thumbnail: String = "",
    val expiresAt: String = "",
    val episodeUrl: String = "",
    val recordingRuleId: String = "",
    val cmdUrl: String = "",
    val isLorbetorHome: Boolean = false,
    val startsAt: String = "",
    val endsAt: Long = 0L,
    val startTime: String = "",
    val endTime: String = "",
    val startTimeInMillis: Long = 0L,
    val endTimeInMillis: Long = 0L,
    val boxType: BoxType = BoxType.NONE,
    /** The tuner box's id of the recording, which deleting it takes. */
    val dvrId: String = "",
    /** Kept on the tuner box rather than in the cloud. */
    val isOnTv: Boolean = false,
) : Serializable {

    companion object {
        /**
         * The values go in by position and match the defaults; dvrId and isOnTv take their
         * defaults.
         */
        val EMPTY: Recording = Recording(
            "",
            "",
            Channel2.EMPTY,
            EpgProgram.emptyProgram,
            0.0,
            "",
            RecordingStatus.UNKNOWN,
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            "",
            0,
            "",
            "",
            0,
            0,
            BoxType.NONE
        )
    }

    /**
     * Because equals compares only id, any recording with an empty id equals EMPTY. A recording
     * with id "" and status RECORDED therefore returns false.
     */
    fun isRecorded(): Boolean {
        return this != EMPTY && status == RecordingStatus.RECORDED
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // A null other yields a null class, which fails this check and returns false.
        if (other?.javaClass != Recording::class.java) {
            return false
        }

        val recording = other as Recording
        return id == recording.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
