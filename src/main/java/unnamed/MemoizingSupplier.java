/*
 * Caches the first result of a delegate zzim. zza calls the delegate once under double-checked
 * locking and returns the stored value after that, even if it is null. toString shows the cached
 * value once it exists and the delegate before.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzim;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Serializable, zzim {
    public final zzim delegate;
    /**
     * value is written before the volatile flag, so a thread that sees true also sees value; both
     * are transient, so a deserialized copy computes again.
     */
    public transient volatile boolean initialized;
    @CheckForNull
    public transient Object value;

    public MemoizingSupplier(zzim delegate) {
        // getClass on a null delegate throws NullPointerException, so a bad argument fails at
        // construction.
        delegate.getClass();
        this.delegate = delegate;
    }

    
    @Override
    public final String toString() {
        Object delegate = null;
        String str = "<supplier that returned ";
        if (this.initialized) {
            delegate = this.value;
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append(delegate);
            sb.append(">");
            delegate = sb.toString();
        } else {
            delegate = this.delegate;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Suppliers.memoize(");
        sb.append(delegate);
        sb.append(")");
        return sb.toString();
    }
    @Override
    public final Object zza() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Object t = delegate.zza();
                    value = t;
                    initialized = true;
                    return t;
                }
            }
        }
        return value;
    }

}
