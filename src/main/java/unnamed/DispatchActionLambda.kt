package unnamed

/**
 * Each invocation calls clear() on the captured EventClearable and does nothing else.
 */
internal class DispatchActionLambda(private val clearableRef: EventClearable) : Function0<Unit> {
    override fun invoke() { clearableRef.clear() }
}
