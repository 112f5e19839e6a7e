/*
 * Runnable that calls e.n with 3 and then passes its stored statusCode to each StatusListener in
 * the list returned by e.B.
 */
package unnamed;

import com.google.android.gms.cast.d;
import com.google.android.gms.cast.e;

import java.util.List;

public final class CastListenerNotifier implements Runnable {
    public final d castDevice;
    public final int statusCode;

    public CastListenerNotifier(d castDevice, int statusCode) {
        this.castDevice = castDevice;
        this.statusCode = statusCode;
    }

    @Override
    public final void run() {
        d castDevice = this.castDevice;
        int statusCode = this.statusCode;
        e.n(castDevice.a, 3);
        // Notify every registered listener while holding the list's lock.
        synchronized (e.B(castDevice.a)) {
            for (StatusListener listener : (List<StatusListener>) e.B(castDevice.a)) {
                // All listeners get the same statusCode fixed at construction, on whichever thread
                // runs this Runnable.
                listener.onStatusChanged(statusCode);
            }
        }
    }
}
