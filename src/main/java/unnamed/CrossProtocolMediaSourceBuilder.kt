/*
 * Builds a progressive media source for a URI, loading it over HTTP and allowing redirects that
 * switch between HTTP and HTTPS. The load error policy is mutable state:
 * withLoadErrorHandlingPolicy replaces it, and only later build calls use the new policy.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.lorbetor.uiLogic.provider.MediaSourceBuilder

@UnstableApi
class CrossProtocolMediaSourceBuilder : MediaSourceBuilder {
    /**
     * Starts as the default policy. Each build reads the current value, so sources built earlier
     * keep the policy they were given.
     */
    private var loadErrorHandlingPolicy: LoadErrorHandlingPolicy = DefaultLoadErrorHandlingPolicy()

    /**
     * Creates a fresh data source factory and progressive factory on every call, so no factory is
     * shared between the sources it returns.
     */
    override fun build(uri: Uri): ProgressiveMediaSource =
        DefaultHttpDataSource
            .Factory()
            .setAllowCrossProtocolRedirects(true)
            .let { dataSourceFactory ->
                ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .createMediaSource(
                        MediaItem.fromUri(uri),
                    )
            }

    /**
     * Changes this same instance and returns it, so the policy can be chained before build.
     */
    fun withLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): CrossProtocolMediaSourceBuilder =
        apply {
            this.loadErrorHandlingPolicy = loadErrorHandlingPolicy
        }
}
