/*
 * Captures a session identifier together with a start time read from elapsedRealtime on
 * analytics.zzax(). Every constructor ends in the two-argument one, which does that read.
 */
package unnamed;

import com.google.android.gms.measurement.internal.b3;

public final class SessionStamp {
    public final String sessionId;
    public long startTimeMillis;

    public SessionStamp(b3 analytics, String sessionId, MeasurementContext context) {
        this(analytics, sessionId);
    }

    public SessionStamp(b3 analytics, MeasurementContext context) {
        // Takes the session id from analytics.c0().k() when none is given.
        this(analytics, analytics.c0().k());
    }

    public SessionStamp(b3 analytics, String sessionId) {
        this.sessionId = sessionId;
        this.startTimeMillis = analytics.zzax().elapsedRealtime();
    }
}
