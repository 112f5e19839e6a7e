/*
 * Implements zzsl with no members of its own; INSTANCE is the shared object.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzsl;

public final class CastNoOpImpl implements zzsl {
    public static final zzsl INSTANCE = new CastNoOpImpl();
}
