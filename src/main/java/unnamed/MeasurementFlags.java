/*
 * Defines two boolean flags in the measurement package's namespace, both defaulting to false, and
 * reports them through zzrb. The builder used in the static initializer skips Gservices and
 * disables the debug phenotype bypass; zza returns true unconditionally.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzrb;

public final class MeasurementFlags implements zzrb {
    public static final com.google.android.gms.internal.measurement.i0 devFlag;
    public static final com.google.android.gms.internal.measurement.i0 serviceFlag;

    static {
        FlagsBuilder builder = new FlagsBuilder(PackageFlags.forPackage("com.google.android.gms.measurement")).skipGservices().disableBypassPhenotypeForDebug();
        devFlag = builder.createFlag("measurement.sgtm.client.dev", false);
        serviceFlag = builder.createFlag("measurement.sgtm.service", false);
    }

    @Override // com.google.android.gms.internal.measurement.zzrb
    public final boolean zza() {
        return true;
    }

    @Override // com.google.android.gms.internal.measurement.zzrb
    public final boolean zzb() {
        // The flag is read and unboxed on each call, so a changed flag value shows up without
        // rebuilding this object.
        return (Boolean) devFlag.b();
    }

    @Override // com.google.android.gms.internal.measurement.zzrb
    public final boolean zzc() {
        return (Boolean) serviceFlag.b();
    }

}
