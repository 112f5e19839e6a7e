/*
 * Builds a set of client state objects once, in the constructor, from a StateConfig and a
 * Configuration, and exposes them as read-only properties that are never reassigned.
 */
package unnamed

import com.bugsnag.android.BreadcrumbState
import com.bugsnag.android.Configuration

/**
 * Holds the client state objects that are built from the given configurations.
 */
internal class BugsnagClientState(
    cfg: StateConfig,
    configuration: Configuration
) : StateBase() {

    /**
     * Created new for each instance; unlike the other properties, it is not taken from either
     * configuration.
     */
    val eventQueue = PendingEventQueue()
    val deviceInfo: ClientConfig
    val metadata: ContextState
    val breadcrumbState: BreadcrumbState
    val sessionTracker: Notifier
    val delivery: com.bugsnag.android.j

    init {
        deviceInfo = configuration.a.b

        // The manual context is set only when the configuration returns a non-null value.
        metadata = ContextState().apply {
            if (configuration.f() != null) {
                setManualContext(configuration.f())
            }
        }

        // This must run after deviceInfo is assigned, because it is passed in here together with
        // the breadcrumb limit and the logger from cfg.
        breadcrumbState = BreadcrumbState(
                cfg.maxBreadcrumbs, deviceInfo, cfg.logger
        )

        sessionTracker = createSessionTracker(configuration)
        delivery = configuration.a.d.a()
    }

    /**
     * Takes a value from the configuration, then passes a result derived from it into a second
     * configuration call that returns the Notifier.
     */
    private fun createSessionTracker(
        configuration: Configuration
    ): Notifier {
        val sessionState = configuration.a.c.c()

        return configuration.a.c.a(
            sessionState.a()
        )
    }
}
