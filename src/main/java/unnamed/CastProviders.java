/*
 * Keeps one static DefaultCastProvider and returns the shared CastProviderSingleton from every
 * getProvider call.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzsk;
import com.google.android.gms.internal.cast.zzsl;

public final class CastProviders {
    public static final zzsk factory = new DefaultCastProvider();

    public static zzsl getProvider() {
        return CastProviderSingleton.INSTANCE;
    }
}
