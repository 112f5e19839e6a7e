/*
 * Builds HLS media sources for Media3 playback. Each HTTP request carries a user agent built from
 * the app name, and the source uses a load-error policy that callers can replace. The setters
 * return the builder so calls can be chained. They take effect on the next build call, because
 * each build creates a fresh factory.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.lorbetor.uiLogic.provider.MediaSourceBuilder
import com.lorbetor.watch.R

@UnstableApi
class HlsMediaSourceBuilder(
    context: Context
) : MediaSourceBuilder {
    private var drmDetails: StreamAuth = StreamAuth.defaultAuth()
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()
    /**
     * Computed once at construction from the app name string resource.
     */
    private val userAgent: String = Util.getUserAgent(context, context.getString(R.string.app_name))
    override fun build(uri: Uri): HlsMediaSource {
        // Chunkless preparation is turned off, so preparation may download segments instead of
        // relying only on the playlist's declared formats.
        return HlsMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent))
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
            .setAllowChunklessPreparation(false)
            .createMediaSource(MediaItem.fromUri(uri))
    }

    fun setDrmDetails(drmDetails: StreamAuth) = apply {
        this.drmDetails = drmDetails
    }

    fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): HlsMediaSourceBuilder = apply {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
    }

}
