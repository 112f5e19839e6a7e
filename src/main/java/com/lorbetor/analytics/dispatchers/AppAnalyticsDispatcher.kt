package com.lorbetor.analytics.dispatchers

import android.content.Context
import com.lorbetor.analytics.base.ContentViewEvent
import com.lorbetor.analytics.base.CustomEvent
import com.lorbetor.analytics.base.IdentifyEvent
import kotlinx.coroutines.launch
import remote.manager.AppInfoProvider
import unnamed.AppCoroutineScope
import unnamed.Logger

/**
 * Stand-in for the app's outside analytics service, which is not rebuilt here: each event goes to
 * the device log under the app's name and version instead of being sent anywhere.
 */
class AppAnalyticsDispatcher(
    private val context: Context,
    private val appInfoProvider: AppInfoProvider,
) : AnalyticsDispatcher {
    override val dispatcherName: String
        get() = "App"

    override fun init() = Unit

    override fun trackIdentify(identify: IdentifyEvent) = log("identify", identify.user.primaryId)

    override fun trackCustomEvent(event: CustomEvent) = log(event.eventName, event.parameters)

    override fun trackAsyncCustomEvent(event: suspend () -> CustomEvent) {
        AppCoroutineScope.launch {
            runCatching { event() }.onSuccess { trackCustomEvent(it) }.onFailure { Logger.e(it) }
        }
    }

    override fun trackReset() = log("reset", "")

    override fun trackContentView(contentView: ContentViewEvent) = log(contentView.viewName, contentView.parameters)

    private fun log(name: String, detail: Any) {
        Logger.log("${appInfoProvider.appName} ${appInfoProvider.version} ${context.packageName}: $name $detail")
    }
}
