/*
 * Program click handler that ignores its arguments, used by SearchEpgAdapter as its default.
 */
package unnamed

internal object NoOpEpgClickHandler : (Channel3, EpgProgram) -> Unit {
    override fun invoke(channel: Channel3, epgProgram: EpgProgram) = Unit
}
