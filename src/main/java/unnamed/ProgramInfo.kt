package unnamed

/**
 * The program a player event belongs to: its title and its start time as the tracker prints it.
 */
data class ProgramInfo(
    val title: String = "",
    val time: String = ""
) {
    companion object {
        val empty = ProgramInfo()
    }
}
