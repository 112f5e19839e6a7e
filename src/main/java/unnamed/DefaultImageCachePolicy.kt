package unnamed

import coil.intercept.Interceptor
import coil.request.CachePolicy
import coil.request.ImageResult

/**
 * The image loader's cache policy: every image is read from and written to the memory and disk
 * caches, and fetched from the network when neither holds it.
 */
class DefaultImageCachePolicy : Interceptor {
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult =
        chain.proceed(
            chain.request.newBuilder()
                .memoryCachePolicy(CachePolicy.ENABLED)
                .diskCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()
        )
}
