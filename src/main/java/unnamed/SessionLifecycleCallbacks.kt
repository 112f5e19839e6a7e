/*
 * Forwards activity starts and stops to sessionTracker, handing m or n the activity's simple class
 * name. Below API 29 the plain started and stopped callbacks make the call; from API 29 the
 * post-started and post-stopped callbacks make it instead, so each transition reaches the tracker
 * once. All other callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle

import com.bugsnag.android.p

internal class SessionLifecycleCallbacks(
    private val sessionTracker: p
) :
    Application.ActivityLifecycleCallbacks {

    public override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) { }

    public override fun onActivityStarted(activity: Activity) {
        // From API 29 on, onActivityPostStarted reports this instead
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            sessionTracker.m(activity.javaClass.simpleName)
        }
    }

    public override fun onActivityPostStarted(activity: Activity) {
        // The platform invokes the post callbacks only on API 29 and later, so without the SDK
        // check in onActivityStarted, a start on those versions would call m twice.
        sessionTracker.m(activity.javaClass.simpleName)
    }

    public override fun onActivityResumed(activity: Activity) { }

    public override fun onActivityPaused(activity: Activity) { }

    public override fun onActivityStopped(activity: Activity) {
        // From API 29 on, onActivityPostStopped reports this instead
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            sessionTracker.n(activity.javaClass.simpleName)
        }
    }

    public override fun onActivityPostStopped(activity: Activity) {
        sessionTracker.n(activity.javaClass.simpleName)
    }

    public override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) { }

    public override fun onActivityDestroyed(activity: Activity) { }
}
