package unnamed

/**
 * Each invocation calls dismissDetails() on the captured EventClearable and does nothing else.
 */
internal class DispatchActionLambda(private val clearableRef: EventClearable) : Function0<Unit> {
    override fun invoke() { clearableRef.dismissDetails() }
}
