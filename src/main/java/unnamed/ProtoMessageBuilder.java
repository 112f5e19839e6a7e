/*
 * Fluent builder whose setters pass a source, a payload and a status into field b through static
 * methods of m3, starting from m3.s(), each returning this.
 */
package unnamed;

import com.google.android.gms.internal.pal.m3;
import com.google.android.gms.internal.pal.zzaeg;

public final class ProtoMessageBuilder extends com.google.android.gms.internal.pal.m implements zzaeg {
    public ProtoMessageBuilder() {
        super(m3.s());
    }

    public final ProtoMessageBuilder setSource(com.google.android.gms.internal.pal.n3 source) {
        // As in the other setters, h() runs only while flag c is set, and c is then cleared before
        // the field is written into b.
        if (this.c) {
            h();
            this.c = false;
        }
        m3.x((m3) this.b, source);
        return this;
    }

    public final ProtoMessageBuilder setPayload(PayloadMessage payload) {
        if (this.c) {
            h();
            this.c = false;
        }
        m3.y((m3) this.b, payload);
        return this;
    }

    public final ProtoMessageBuilder setStatus(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        m3.w((m3) this.b, i);
        return this;
    }

    public ProtoMessageBuilder(ProtoBuilderMarker marker) {
        super(m3.s());
    }
}
