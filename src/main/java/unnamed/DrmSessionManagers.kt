package unnamed

import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback

/**
 * Widevine sessions whose licence requests go to the stream's licence server with its
 * authorization header; a stream without a licence server plays without DRM.
 */
@UnstableApi
fun buildDrmSessionManager(drmDetails: StreamAuth): DrmSessionManager {
    if (drmDetails.serverUrl.isEmpty()) return DrmSessionManager.DRM_UNSUPPORTED
    val callback = HttpMediaDrmCallback(drmDetails.serverUrl, DefaultHttpDataSource.Factory())
    callback.setKeyRequestProperty("x-keyos-authorization", drmDetails.authorization)
    return DefaultDrmSessionManager.Builder()
        .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, androidx.media3.exoplayer.drm.FrameworkMediaDrm.DEFAULT_PROVIDER)
        .build(callback)
}
