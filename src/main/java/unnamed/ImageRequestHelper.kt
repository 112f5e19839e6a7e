/*
 * Prepares image requests for loading by picking a bitmap config and scale, copying request
 * settings into ImageOptions, and building error results and lifecycle delegates. createOptions
 * checks transformations and hardware support for the view and size, and falls back to ARGB_8888
 * when a check fails. normalizeOptions then rechecks hardware support on the worker side and turns
 * off network reads while the device is offline. All hardware checks share one
 * HardwareBitmapService, built from the logger at construction.
 */
package unnamed

import android.graphics.Bitmap
import androidx.annotation.WorkerThread
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.RequestDelegate
import coil.size.Dimension
import coil.size.Size
import coil.target.ViewTarget
import coil.util.HardwareBitmapService
import coil.util.Logger
import kotlinx.coroutines.Job

internal class ImageRequestHelper(
    private val imageLoader: ImageLoader,
    private val systemCallbacks: SystemCallbacks,
    logger: Logger?,
) {
    private val hardwareBitmapService: HardwareBitmapService = HardwareBitmapServiceFactory.create(logger)

    fun errorResult(
        request: ImageRequest,
        throwable: Throwable,
    ): ErrorResult {
        // A NullRequestDataException prefers the fallback drawable and uses the error drawable
        // only when no fallback is set; every other throwable uses the error drawable.
        val error =
            when (throwable) {
                is NullRequestDataException -> request.fallback ?: request.error
                else -> request.error
            }

        return ErrorResult(
            drawable = error,
            request = request,
            throwable = throwable,
        )
    }

    @WorkerThread
    fun allowHardwareOnWorker(options: ImageOptions): Boolean = !options.config.isHardware || hardwareBitmapService.allowHardwareWorkerThread()

    fun allowHardwareForView(
        request: ImageRequest,
        requestedConfig: Bitmap.Config,
    ): Boolean {
        // The checks run in order: a non-hardware config passes, a request that forbids hardware
        // fails, then an attached view without hardware acceleration fails.
        if (!requestedConfig.isHardware) return true
        if (!request.allowHardware) return false

        val target = request.target
        if (target is ViewTarget<*>) {
            val view = target.view
            // Detached views pass this check, as do targets that are not views.
            if (view.isAttachedToWindow && !view.isHardwareAccelerated) return false
        }

        return true
    }

    fun allowHardwareForSize(
        request: ImageRequest,
        size: Size,
    ): Boolean {
        if (!request.config.isHardware) return true
        // Beyond the view check, the service decides whether a hardware bitmap of this size is
        // allowed on the main thread.
        if (!allowHardwareForView(request, request.config)) return false
        return hardwareBitmapService.allowHardwareMainThread(size)
    }

    /**
     * With no transformations any config is valid; otherwise the config must be in
     * validBitmapConfigs.
     */
    fun hasValidTransformations(request: ImageRequest): Boolean =
        request.transformations.isEmpty() || request.config in validBitmapConfigs

    fun createOptions(
        request: ImageRequest,
        size: Size,
    ): ImageOptions {
        val config =
            when {
                // Example: a HARDWARE request with one transformation fails the first test, so the
                // decode uses ARGB_8888.
                hasValidTransformations(request) && allowHardwareForSize(request, size) -> request.config
                else -> Bitmap.Config.ARGB_8888
            }

        val scale =
            when {
                // An undefined width or height forces FIT, whatever scale the request asked for.
                size.width == Dimension.Undefined || size.height == Dimension.Undefined -> ImageScale.FIT
                else -> request.scale
            }

        // RGB_565 is allowed only when the request allows it, there are no transformations, and
        // the chosen config is not ALPHA_8.
        return ImageOptions(
            context = request.context,
            config = config,
            colorSpace = request.colorSpace,
            size = size,
            scale = scale,
            allowInexactSize = request.allowInexactSize,
            allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8,
            premultipliedAlpha = request.premultipliedAlpha,
            diskCacheKey = request.diskCacheKey,
            headers = request.headers,
            tags = request.tags,
            parameters = request.parameters,
            memoryCachePolicy = request.memoryCachePolicy,
            diskCachePolicy = request.diskCachePolicy,
            networkCachePolicy = request.networkCachePolicy,
        )
    }

    fun createRequestDelegate(
        initialRequest: ImageRequest,
        job: Job,
    ): RequestDelegate {
        val lifecycle = initialRequest.lifecycle
        val target = initialRequest.target

        // View targets get a delegate that also holds the loader, request and target; all other
        // targets get a base delegate with only the lifecycle and job.
        return if (target is ViewTarget<*>) {
            ViewTargetRequestDelegate(imageLoader, initialRequest, target, lifecycle, job)
        } else {
            BaseRequestDelegate(lifecycle, job)
        }
    }

    /**
     * Calls the worker-thread hardware check, so this belongs on a worker thread after
     * createOptions has built the options.
     */
    fun normalizeOptions(options: ImageOptions): ImageOptions {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var isUpdated = false

        if (!allowHardwareOnWorker(options)) {
            config = Bitmap.Config.ARGB_8888
            isUpdated = true
        }

        // Only a policy that reads from the network is changed; for example, ENABLED while offline
        // becomes DISABLED.
        if (options.networkCachePolicy.readEnabled && !systemCallbacks.isOnline) {
            networkCachePolicy = CachePolicy.DISABLED
            isUpdated = true
        }

        // The original instance comes back unchanged when neither check changed anything.
        return if (isUpdated) {
            options.copy(
                config = config,
                networkCachePolicy = networkCachePolicy,
            )
        } else {
            options
        }
    }
}
