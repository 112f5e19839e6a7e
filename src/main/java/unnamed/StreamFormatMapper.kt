/*
 * Maps each API stream format onto the StreamType of the same name. The when is an expression, so
 * it must cover every ApiStreamFormat value.
 */
package unnamed

import remote.models.ApiStreamFormat

object StreamFormatMapper {
    fun toStreamType(format: ApiStreamFormat): StreamType = when (format) {
        ApiStreamFormat.DASH -> StreamType.DASH
        ApiStreamFormat.HLS -> StreamType.HLS
        ApiStreamFormat.TS -> StreamType.TS
        ApiStreamFormat.SMOOTH_STREAMING -> StreamType.SMOOTH_STREAMING
    }
}
