/*
 * Finds the live programme on the selected channel, or the first channel's live, unended
 * programme.
 */
package unnamed

fun List<Channel2>.currentEpg(): EpgProgram? =
    firstOrNull{it.isSelected}?.epgPrograms?.firstOrNull { it.isLive }

fun List<Channel2>.firstLiveEpg(): EpgProgram? =
    firstOrNull()?.epgPrograms?.firstOrNull { it.isLive && !it.isEnded() }
