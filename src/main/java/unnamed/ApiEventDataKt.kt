/*
 * Maps an ApiEvent to ApiEventData by copying its id, type and payload.
 */
package unnamed

import remote.models.ApiEventData

fun ApiEvent.toApiEventData(): ApiEventData {
    return ApiEventData(
        this.id,
        this.type,
        this.payload
    )
}
