/*
 * Computes a MAC tag with the keyset's primary key and puts that key's identifier in front of it.
 * The constructor picks the compute and verify clients: the MacKeyManager default unless the
 * keyset is monitored, in which case both come from the registry client under "mac".
 */
package unnamed;

import com.google.android.gms.internal.pal.zzkq;
import com.google.android.gms.internal.pal.zzrc;
import com.google.android.gms.internal.pal.zzrd;

import java.security.GeneralSecurityException;

public final class MacPrimitive implements zzkq {
    public final KeysetHandle keysetHandle;
    public final zzrc computePrimitive;
    public final zzrc verifyPrimitive;

    public MacPrimitive(KeysetHandle keysetHandle, MacParams legacyTextmacparams) {
        this.keysetHandle = keysetHandle;
        zzrc compute = MacKeyManager.DEFAULT;
        zzrc verify = compute;
        // An unmonitored keyset uses the same default object for compute and verify.
        if (keysetHandle.isMonitored()) {
            zzrd client = ConfigRegistry.getInstance().getClient();
            KeyInfo keyInfo = MacKeyManager.keyInfoOf(keysetHandle);
            compute = client.zza(keyInfo, "mac", "compute");
            verify = client.zza(keyInfo, "mac", "verify");
        }
        this.computePrimitive = compute;
        this.verifyPrimitive = verify;
    }

    @Override
    public final byte[] zza(byte[] data) throws GeneralSecurityException {
        byte[] byteArray;
        // prefix type 4 computes the tag over the data with an extra suffix appended
        if (this.keysetHandle.getPrimary().getOutputPrefixType() == 4) {
            byteArray = ByteArrays.concat(data, NonceSource.bytes());
        } else {
            byteArray = data;
        }
        // The result is the primary key's identifier bytes followed by the tag from the primary
        // primitive, so its length is the identifier length plus the tag length.
        data = ByteArrays.concat(this.keysetHandle.getPrimary().getIdentifier(), ((zzkq) this.keysetHandle.getPrimary().getPrimitive()).zza(byteArray));
        this.keysetHandle.getPrimary().getKeyId();
        return data;
    }

}
