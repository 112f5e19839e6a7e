/*
 * Converts API channel stream records into domain Stream values by pulling the media address out
 * of a JSON payload whose shape depends on the stream type. A "drm" payload is parsed whole with
 * Gson, so it can also carry DRM details; the other types yield only an address. Both mappers turn
 * missing flags into false, a missing format into StreamType.UNKNOWN and missing DRM details into
 * StreamAuth.empty(). The simple variant also copies the name as the title and accepts either
 * payload shape for "stream".
 */
package unnamed

import com.google.gson.Gson
import remote.models.ApiChannelStream
import remote.models.ApiChannelStreamData
import remote.models.ApiDrmDetails

fun ApiChannelStream.toDomainStream(): Stream {
    // For "stream" and "sotalcloud" the payload must be a JSON object holding media_url, and for
    // any other non-drm type it must be a primitive, because Gson's asJsonObject and asString
    // throw on the other shape.
    val data = when(type) {
        "drm" -> Gson().fromJson(data, ApiChannelStreamData::class.java)
        "stream", "sotalcloud" -> ApiChannelStreamData(
            mediaUrl = data?.asJsonObject?.get("media_url")?.asString
        )
        else -> ApiChannelStreamData(
            mediaUrl = data?.asString
        )
    }

    return Stream(
        data = data?.mediaUrl.orEmpty(),
        hasAds = addDaiParams ?: false,
        isGlobalFlashEnabled = flash ?: false,
        streamFormat = streamFormat?.let { StreamFormatMapper.toStreamType(it) } ?: StreamType.UNKNOWN,
        streamView = type.orEmpty(),
        drmDetails = data?.drmDetails?.toDrmConfig() ?: StreamAuth.empty()
    )
}

/**
 * A missing server URL or authorization header becomes an empty string, so StreamAuth never
 * receives null.
 */
fun ApiDrmDetails.toDrmConfig(): StreamAuth {
    return StreamAuth(serverUrl.orEmpty(), extraHeaders?.xKeyOsAuthorization.orEmpty())
}

fun ApiChannelStream.toDomainStreamSimple(): Stream {
    val data = when(type) {
        "drm" -> Gson().fromJson(data, ApiChannelStreamData::class.java)
        "sotalcloud" -> ApiChannelStreamData(
            mediaUrl = data?.asJsonObject?.get("media_url")?.asString
        )
        // A live channel's stream carries an object, a recording's or catch-up copy's the address itself.
        "stream" -> ApiChannelStreamData(
            mediaUrl = if (data?.isJsonObject == true) data?.asJsonObject?.get("media_url")?.asString else data?.asString
        )
        else -> ApiChannelStreamData(
            mediaUrl = data?.asString
        )
    }

    return Stream(
        data = data?.mediaUrl.orEmpty(),
        hasAds = addDaiParams ?: false,
        isGlobalFlashEnabled = flash ?: false,
        title = name.orEmpty(),
        streamFormat = streamFormat?.let { StreamFormatMapper.toStreamType(it) } ?: StreamType.UNKNOWN,
        streamView = type.orEmpty(),
        drmDetails = data?.drmDetails?.toDrmConfig() ?: StreamAuth.empty()
    )
}
