/*
 * Builds one EPG request per channel from its slug, its lcn and its position in the list, plus
 * fixed constant values.
 */
package unnamed

import remote.models.AirTvEpgRequest

fun List<Channel2>.toAirTvEpgRequests(): List<AirTvEpgRequest> {
    return mapIndexed { index, channel -> channel.toAirTvEpgRequest(index) }
}

fun Channel2.toAirTvEpgRequest(index: Int): AirTvEpgRequest {
    return AirTvEpgRequest(
        slug,
        lcn,
        1,
        index,
        1
    )
}
