/*
 * Exposes one shared instance through the zzsl interface; it adds no behaviour.
 */
package unnamed;

import com.google.android.gms.internal.cast.zzsl;

public final class FlagsProvider implements zzsl {

    public static final zzsl instance = new FlagsProvider();

}
