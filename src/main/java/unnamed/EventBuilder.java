/*
 * Fluent builder whose setters write a count, duration, start time, end time and offset into field
 * b through static methods of w, starting from w.r(). Each setter returns this so that calls can
 * be chained.
 */
package unnamed;

import com.google.android.gms.internal.pal.zzaeg;

public final class EventBuilder extends com.google.android.gms.internal.pal.m implements zzaeg {
    public EventBuilder() {
        super(com.google.android.gms.internal.pal.w.r());
    }

    public final EventBuilder setCount(long j) {
        // When flag c is set, h() runs once and c is cleared, so later setters in a chain skip it;
        // every setter repeats this step before writing its value into b.
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.pal.w.v((com.google.android.gms.internal.pal.w) this.b, j);
        return this;
    }

    public final EventBuilder setDuration(long j) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.pal.w.s((com.google.android.gms.internal.pal.w) this.b, j);
        return this;
    }

    public final EventBuilder setEndTime(long j) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.pal.w.t((com.google.android.gms.internal.pal.w) this.b, j);
        return this;
    }

    public final EventBuilder setOffset(long j) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.pal.w.u((com.google.android.gms.internal.pal.w) this.b, j);
        return this;
    }

    public final EventBuilder setStartTime(long j) {
        if (this.c) {
            h();
            this.c = false;
        }
        com.google.android.gms.internal.pal.w.w((com.google.android.gms.internal.pal.w) this.b, j);
        return this;
    }

    /**
     * The marker argument is ignored, and this builds the same starting state as the no-arg
     * constructor.
     */
    public EventBuilder(EventBuilderMarker marker) {
        super(com.google.android.gms.internal.pal.w.r());
    }
}
