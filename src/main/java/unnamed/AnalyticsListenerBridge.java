/*
 * Keeps an analytics connector listener and, at construction, registers an AnalyticsForwarder
 * built around itself with the AppMeasurementSdk. zza() and the static getListener both return
 * that listener, while zzb and zzc do nothing.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.internal.zza;

import java.util.Set;

public final class AnalyticsListenerBridge implements zza {
    public final AnalyticsConnector.AnalyticsConnectorListener listener;
    public final AppMeasurementSdk measurementSdk;
    public final AnalyticsForwarder forwarder;

    public AnalyticsListenerBridge(AppMeasurementSdk appMeasurementSdk, AnalyticsConnector.AnalyticsConnectorListener listener) {
        this.listener = listener;
        this.measurementSdk = appMeasurementSdk;
        this.forwarder = new AnalyticsForwarder(this);
        // Passed to f only after all three fields are set, though the bridge's constructor has not
        // yet returned.
        appMeasurementSdk.f(forwarder);
    }

    public static AnalyticsConnector.AnalyticsConnectorListener getListener(AnalyticsListenerBridge bridge) {
        return bridge.listener;
    }

    @Override
    public final AnalyticsConnector.AnalyticsConnectorListener zza() {
        return this.listener;
    }

    @Override
    public final void zzb(Set set) {
    }

    @Override
    public final void zzc() {
    }
}
