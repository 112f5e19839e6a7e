/*
 * Turns a stream URL into a Media3 MediaSource by choosing a builder from the extension of the URL
 * path. HLS handles .m3u8, DASH handles .mpd, and a cross-protocol builder handles anything else.
 * Every builder gets the same load error policy, while DRM details go only to HLS and DASH.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

@UnstableApi
class MediaSourceFactory(private val appContext: Context) {
    fun createMediaSource(
        url: String,
        drmDetails: StreamAuth = StreamAuth.defaultAuth(),
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
    ): MediaSource {
        val streamUrl = Uri.parse(url)
        // Only the path is matched, so a query string after .m3u8 does not affect the choice; a
        // URL with no path gives an empty string and falls to the last branch.
        val path = streamUrl.path.orEmpty()

        // Pick the source type from the file extension of the URL path
        return when {
            path.lowercase().endsWith(".m3u8") -> {
                HlsMediaSourceBuilder(
                    context = appContext
                )
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setDrmDetails(drmDetails)
                    .build(streamUrl)
            }

            path.lowercase().endsWith(".mpd") -> {
                DashMediaSourceBuilder()
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setDrmDetails(drmDetails)
                    .build(streamUrl)
            }

            else -> {
                CrossProtocolMediaSourceBuilder()
                    .withLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .build(streamUrl)
            }
        }
    }
}
