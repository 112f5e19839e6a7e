/*
 * Passes a request id and a newly created RoutingSessionInfo straight through to
 * notifySessionCreated on the supplied object.
 */
package unnamed;

import android.media.RoutingSessionInfo;

public final class MediaRouteSessionHelper {

    public static void notifySessionCreated(androidx.mediarouter.media.b mediaRouter, long requestId,
            RoutingSessionInfo session) {
        mediaRouter.notifySessionCreated(requestId, session);
    }
}
