/*
 * Joins four recording fields into one underscore-separated id and parses such an id back.
 */
package unnamed

data class AirTvRecordingID(
    val channelName: String,
    val channelNumber: String,
    val programID: String,
    val programTitle: String,
) {
    fun toRecordingId() = "${channelName}_${channelNumber}_${programID}_$programTitle"

    companion object {
        private val EMPTY = AirTvRecordingID("", "", "", "")

        fun empty() = EMPTY

        fun fromId(id: String): AirTvRecordingID {
            return try {
                // "A_B_1_2_Show" yields title "2". Fewer than four parts throws, which gives
                // empty().
                val split = id.split("_")
                AirTvRecordingID(split[0], split[1], split[2], split[3])
            } catch (e: Exception) {
                empty()
            }
        }
    }
}
