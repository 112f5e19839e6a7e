/*
 * Offers one shared instance of a zzsl implementation that has no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzsl;

public final class SingletonHolder implements zzsl {
    public static final zzsl INSTANCE = new SingletonHolder();
}
