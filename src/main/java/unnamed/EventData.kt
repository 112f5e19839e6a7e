package unnamed

/** An analytics event sent to the events endpoint. ApiEvent is the same model under another name. */
data class EventData(
    val id: String = "",
    val type: String = "",
    val payload: Map<String, Any> = emptyMap(),
)

typealias ApiEvent = EventData
