/*
 * Caches resolved typefaces per request in an LRU cache of 16 entries guarded by one lock.
 * preloadTypefaces resolves each uncached request and stores the result unless it is async.
 * resolveTypeface returns a cacheable hit, or else resolves through the given function and stores
 * cacheable results. A later async completion replaces or removes the entry. Loader exceptions are
 * rethrown as IllegalStateException.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.TypefaceResult

internal class TypefaceCache {

    val lock = createSynchronizedLock()
    private val cache = LruCache<TypefaceRequest, TypefaceResult>(16)

    fun preloadTypefaces(
        typefaceRequests: List<TypefaceRequest>,
        resolveTypeface: (TypefaceRequest) -> TypefaceResult
    ) {
        var i = 0
        while (i < typefaceRequests.size) {
            val request = typefaceRequests[i]
            // The lock covers only the lookup, not the loading, so two threads can load the same
            // request at once.
            val result = synchronized(lock) { cache[request] }
            if (result == null) {
                val typefaceResult = try {
                    resolveTypeface(request)
                } catch (e: Exception) {
                    throw IllegalStateException("Could not load font", e)
                }

                // Async results are not stored during preloading.
                if (typefaceResult !is TypefaceResult.Async) {
                    synchronized(lock) {
                        cache.put(request, typefaceResult)
                    }
                }
            }
            i++
        }
    }

    fun resolveTypeface(
        typefaceRequest: TypefaceRequest,
        resolveTypeface: (onAsyncCompletion: (TypefaceResult) -> Unit) -> TypefaceResult
    ): State<Any> {
        synchronized(lock) {
            val cacheResult = cache[typefaceRequest]
            if (cacheResult != null) {
                // A non-cacheable entry is evicted and resolved again.
                if (cacheResult.cacheable) {
                    return cacheResult
                } else {
                    cache.remove(typefaceRequest)
                }
            }
        }

        val result = try {
            // This callback may run after the method returns. It stores a cacheable async result
            // or removes the entry.
            resolveTypeface { asyncTypeface ->
                synchronized(lock) {
                    if (asyncTypeface.cacheable) {
                        cache.put(typefaceRequest, asyncTypeface)
                    } else {
                        cache.remove(typefaceRequest)
                    }
                }
            }
        } catch (e: Exception) {
            throw IllegalStateException("Could not load font", e)
        }

        synchronized(lock) {
            // Checked again under the lock because the async callback may have stored an entry
            // while resolving ran. That entry is kept over the synchronous result.
            if (cache[typefaceRequest] == null && result.cacheable) {
                cache.put(typefaceRequest, result)
            }
        }
        return result
    }
}
