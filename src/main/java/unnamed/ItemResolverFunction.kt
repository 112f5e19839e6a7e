/*
 * Maps an index to an EPG program, copying it first when keepExisting is set. An index outside the
 * list yields a copy of the last program found, with channelName set to the channel's name.
 */
package unnamed

class ItemResolverFunction(
    private val channel: Channel2,
    private val epgPrograms: List<EpgProgram>,
    private val keepExisting: Boolean,
    private var lastResolved: EpgProgram
) : (Int) -> EpgProgram {
    override fun invoke(index: Int): EpgProgram {
        val found = if (keepExisting) {
            epgPrograms.getOrNull(index)?.copy()
        } else {
            epgPrograms.getOrNull(index)
        }

        // Only a program found in the list becomes the new fallback source
        if (found != null) {
            lastResolved = found
        }
        return found ?: lastResolved.copy(channelName = channel.name)
    }
}
