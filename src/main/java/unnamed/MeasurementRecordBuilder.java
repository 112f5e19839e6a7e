/*
 * A builder over s0, started from r.z(); each setter first calls i(), then passes field b cast to
 * r with the value to a static method of r, and returns this for chaining.
 */
package unnamed;

import com.google.android.gms.internal.measurement.r;
import com.google.android.gms.internal.measurement.s0;
import com.google.android.gms.internal.measurement.zzmj;

public final class MeasurementRecordBuilder extends s0 implements zzmj {
    public MeasurementRecordBuilder() {
        super(r.z());
    }

    public final MeasurementRecordBuilder setTimestamp(long timestamp) {
        i();
        r.B((r) b, timestamp);

        return this;
    }

    public final MeasurementRecordBuilder setEventCode(int eventCode) {
        i();
        r.A((r) b, eventCode);
        return this;
    }

}
