/*
 * Holds one pointer's state within an input event; as a data class, instances compare and copy by
 * all eleven fields.
 */
package unnamed

data class PointerInputEventData(
    val id: PointerId,
    val uptime: Long,
    val positionOnScreen: Offset,
    val position: Offset,
    val down: Boolean,
    val pressure: Float,
    val type: PointerType,
    internal val activeHover: Boolean,
    val historical: List<HistoricalChange>,
    val scrollDelta: Offset,
    internal val originalEventPosition: Offset,
)
