/*
 * Builds a DASH media source for a URI, with DRM and load-error handling set by chained setters
 * beforehand. build wires one HTTP data source factory for media chunks and a second one for the
 * manifest into a DashMediaSource factory. The DRM session manager comes from a provider lambda
 * that reads this builder's StreamAuth when media3 calls it.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.lorbetor.uiLogic.provider.MediaSourceBuilder

@UnstableApi
internal class DashMediaSourceBuilder : MediaSourceBuilder {

    /**
     * Stays an empty StreamAuth unless setDrmDetails is called.
     */
    private var drmDetails: StreamAuth = StreamAuth.empty()
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy =
        DefaultLoadErrorHandlingPolicy()

    companion object {
        private fun createDrmSessionManager(
            builder: DashMediaSourceBuilder,
            mediaItem: MediaItem
        ): DrmSessionManager = buildDrmSessionManager(drmDetails = builder.drmDetails)
    }

    override fun build(uri: Uri): DashMediaSource {
        val dashChunkSourceFactory: DefaultDashChunkSource.Factory =
            DefaultDashChunkSource.Factory(DefaultHttpDataSource.Factory())

        // Only manifest requests get the 60000 ms (60 s) read and connect timeouts; the chunk
        // factory above uses a default-configured DefaultHttpDataSource.Factory.
        val manifestDataSourceFactory: DefaultHttpDataSource.Factory =
            DefaultHttpDataSource.Factory()
                .setReadTimeoutMs(60000)
                .setConnectTimeoutMs(60000)

        return DashMediaSource.Factory(dashChunkSourceFactory, manifestDataSourceFactory)
            .setDrmSessionManagerProvider { mediaItem ->
                createDrmSessionManager(this, mediaItem)
            }
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
            .createMediaSource(MediaItem.fromUri(uri));
    }

    /**
     * Returns this so calls can be chained before build.
     */
    fun setDrmDetails(drmDetails: StreamAuth): DashMediaSourceBuilder {
        this.drmDetails = drmDetails
        return this
    }

    fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): DashMediaSourceBuilder {
        this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
        return this
    }

}
