/*
 * Creates the Api.Client for a Google API client connection: buildClient passes the context,
 * looper, settings and both callbacks into a new ConnectionClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionClientBuilder extends Api.a_2 {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ApiClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // Throws ClassCastException when options is of another type.
        Api.ApiOptions.a_2 castOptions = (Api.ApiOptions.a_2) options;
        return new ConnectionClient(context, looper, settings, connectionCallbacks, onConnectionFailedListener);
    }
}
