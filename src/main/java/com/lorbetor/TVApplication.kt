/*
 * Application entry point for Hilt: it gives Coil its shared image loader with an added cache
 * policy component, runs AppInitializer on the main thread, then starts the injected Sling session
 * in a process-lifecycle coroutine whose failures are only logged.
 */
package com.lorbetor

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.ImageLoaderFactory
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppInitializer
import unnamed.DefaultImageCachePolicy
import unnamed.SlingSessionManager
import unnamed.logDebug

@HiltAndroidApp
class TVApplication : Hilt_TVApplication(), ImageLoaderFactory {

    @Inject
    lateinit var slingClient: SlingSessionManager
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components { add(DefaultImageCachePolicy()) }
            .build()
    }

    override fun onCreate() {
        // Hilt injects slingClient during this call, so reading it earlier would throw.
        super.onCreate()
        AppInitializer.init(this)
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            try {
                logDebug("Initializing SlingClientProvider")
                slingClient.initSlingClient().getOrThrow()
                logDebug("SlingClientProvider initialized")
            } catch (e: Throwable) {
                logDebug("Failed to initialize SlingClientProvider: $e")
            }
        }
    }
}
