/*
 * Creates and releases graphics layers for an owner ViewGroup. On API 29 and up each layer is a
 * RenderNodeLayer keyed by the owner's unique drawing id. Below that it tries a ViewLayer, and
 * after one fails it uses ViewLayerFallback layers hosted in one container view added to the
 * owner. That choice lives in a companion flag, so it holds for every instance, while creation and
 * release run under a per-instance lock.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.GraphicsLayerImpl

internal class ViewLayerGraphicsContext(private val ownerView: ViewGroup) : GraphicsContext {

    // Guards creation and release of graphics layers
    private val lock = Any()

    /**
     * Lazily created view that hosts the fallback layers on API levels below Q.
     */
    private var containerView: ContainerView? = null
    private val callbacks: ComponentCallbacks2? = null

    /**
     * Below Q the id is not read and -1 is passed to the layer.
     */
    private fun getUniqueDrawingId(view: View): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Helper.getUniqueDrawingId(view)
        } else {
            -1L
        }

    override fun createGraphicsLayer(): GraphicsLayer {
        synchronized(lock) {
            val viewId = getUniqueDrawingId(ownerView)
            val layerImpl: GraphicsLayerImpl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                RenderNodeLayer(viewId)
            } else {
                // If creating a ViewLayer fails, stop trying and use ViewLayerFallback from now on
                if (useNativeLayers) {
                    try {
                        ViewLayer(ownerView, viewId)
                    } catch (e: Throwable) {
                        // Clearing the shared flag sends every later call, on any instance,
                        // straight to the fallback without trying ViewLayer again.
                        useNativeLayers = false
                        ViewLayerFallback(ensureContainerView(ownerView), viewId)
                    }
                } else {
                    ViewLayerFallback(ensureContainerView(ownerView), viewId)
                }
            }
            return GraphicsLayer(layerImpl)
        }
    }

    /**
     * Create or retrieve the cached ContainerView.
     */
    private fun ensureContainerView(ownerView: ViewGroup): ContainerView {
        // Reached only under lock; the first call adds a single container to the owner, and later
        // calls reuse it.
        var containerView = containerView
        if (containerView == null) {
            containerView = ContainerViewImpl(ownerView.context)
            ownerView.addView(containerView)
            this.containerView = containerView
        }
        return containerView
    }

    override fun releaseGraphicsLayer(layer: GraphicsLayer) {
        synchronized(lock) { layer.release() }
    }

    companion object {
        var useNativeLayers = true
    }

    /**
     * Keeps the uniqueDrawingId call in its own object, reached only after the SDK check.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    private object Api29Helper {
        @JvmStatic
        @DoNotInline
        fun getUniqueDrawingId(view: View): Long = view.uniqueDrawingId
    }
}
