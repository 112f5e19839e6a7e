/*
 * Chainable builder whose setters each forward one argument to a static d0 method, together with
 * the inherited field b cast to d0; the superclass m is constructed with the result of d0.g0().
 * Every setter, clearEvent included, does the same two steps. When the inherited flag c is true it
 * first calls h() and sets c to false; then it makes its single d0 call and returns this. Because
 * c is cleared right after h(), a run of setter calls invokes h() at most once until c becomes
 * true again. Arguments of type long, int, String, boolean, d, w and m0 reach d0 unchanged, with
 * no range or null check in this class.
 */
package unnamed;

import com.google.android.gms.internal.pal.d;
import com.google.android.gms.internal.pal.d0;
import com.google.android.gms.internal.pal.m;
import com.google.android.gms.internal.pal.m0;
import com.google.android.gms.internal.pal.w;
import com.google.android.gms.internal.pal.zzaeg;

/**
 * Final and without fields of its own: every setter reads and writes only the flag c and the field
 * b inherited from m.
 */
public final class AdEventBuilder extends m implements zzaeg {
    /**
     * Passes the value of d0.g0() to m's constructor, which is the only setup the builder does.
     */
    public AdEventBuilder() {
        super(d0.g0());
    }

    /**
     * Hands the d to d0.E; b is cast to d0 again on every call, so a non-null b of any other type
     * throws ClassCastException here.
     */
    public final AdEventBuilder setPayload(d payload) {
        // The guard comes before the write, so on the first setter call after c turns true, h()
        // runs before d0 receives the new value.
        if (this.c) {
            h();
            // Clearing c right after h() is what stops later setters in the same chain from
            // calling h() again.
            this.c = false;
        }
        d0.E((d0) this.b, payload);
        // Returning this lets calls chain, and every link in a chain acts on this same builder.
        return this;
    }

    /**
     * The long reaches d0.B0 unchanged; zero and negative values are not filtered here.
     */
    public final AdEventBuilder setTimestamp(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.B0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setDuration(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.u0((d0) this.b, value);
        return this;
    }

    /**
     * Forwards to d0.x0; setting the same value twice simply makes two d0 calls in order.
     */
    public final AdEventBuilder setLatency(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.x0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setStartTime(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.C0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setEndTime(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.A0((d0) this.b, value);
        return this;
    }

    /**
     * Goes to d0.q; the parameter is a long, so values above Integer.MAX_VALUE pass without
     * narrowing.
     */
    public final AdEventBuilder setCount(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.q((d0) this.b, value);
        return this;
    }

    /**
     * Takes a w rather than a primitive and passes the reference to d0.H without a null check.
     */
    public final AdEventBuilder setSource(w source) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.H((d0) this.b, source);
        return this;
    }

    /**
     * Takes the same type d as setPayload but calls d0.F instead of d0.E, so the two setters reach
     * different d0 methods.
     */
    public final AdEventBuilder setExtras(d extras) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.F((d0) this.b, extras);
        return this;
    }

    /**
     * The String goes to d0.D0 as given; null and empty strings are not screened in this class.
     */
    public final AdEventBuilder setSessionId(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.D0((d0) this.b, str);
        return this;
    }

    /**
     * First of six int setters (this one plus setStatus, setRetryCount, setPriority, setType and
     * setCategory), each forwarding its int to a different d0 method.
     */
    public final AdEventBuilder setErrorCode(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.b0((d0) this.b, i);
        return this;
    }

    public final AdEventBuilder setStatus(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.f0((d0) this.b, i);
        return this;
    }

    public final AdEventBuilder setRetryCount(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.c0((d0) this.b, i);
        return this;
    }

    /**
     * Any int, negatives included, goes straight to d0.e0.
     */
    public final AdEventBuilder setPriority(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.e0((d0) this.b, i);
        return this;
    }

    /**
     * Calls the static method d0.d0, which shares its name with the class d0.
     */
    public final AdEventBuilder setType(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.d0((d0) this.b, i);
        return this;
    }

    public final AdEventBuilder setCategory(int i) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.a0((d0) this.b, i);
        return this;
    }

    /**
     * The only method with no argument; it still runs the c and h() guard, so calling it can
     * trigger h() just like a setter.
     */
    public final AdEventBuilder clearEvent() {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.G((d0) this.b);
        return this;
    }

    public final AdEventBuilder setOffset(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.L((d0) this.b, value);
        return this;
    }

    /**
     * Forwards its String to d0.N with no trimming or validation.
     */
    public final AdEventBuilder setAdUnit(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.N((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setBitrate(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.M((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setWidth(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.R((d0) this.b, value);
        return this;
    }

    /**
     * The text goes unparsed to d0.U, so a malformed value is not caught here.
     */
    public final AdEventBuilder setContentUrl(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.U((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setMediaType(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.l0((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setCreativeId(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.z((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setHeight(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.m0((d0) this.b, value);
        return this;
    }

    /**
     * Takes a long, so fractional values cannot be expressed through this method.
     */
    public final AdEventBuilder setFrameRate(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.I((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setVolume(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.o0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setBufferSize(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.n0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setUserAgent(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.z0((d0) this.b, str);
        return this;
    }

    /**
     * Carries a long to d0.x; this class has no String overload for it.
     */
    public final AdEventBuilder setDeviceId(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.x((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setNetworkType(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.B((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setCarrier(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.C((d0) this.b, value);
        return this;
    }

    /**
     * The only boolean setter; the flag goes to d0.W.
     */
    public final AdEventBuilder setEnabled(boolean enabled) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.W((d0) this.b, enabled);
        return this;
    }

    public final AdEventBuilder setRegion(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.V((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setQuality(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.q0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setResolution(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.X((d0) this.b, value);
        return this;
    }

    /**
     * Sends the String to d0.k0 unchanged, without case normalisation.
     */
    public final AdEventBuilder setLanguage(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.k0((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setDelay(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.T((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setDepth(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.J((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setSequence(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.S((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setRate(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.v0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setName(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.A((d0) this.b, str);
        return this;
    }

    /**
     * Takes an m0 and passes the reference to d0.O, with no null check here.
     */
    public final AdEventBuilder setState(m0 state) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.O((d0) this.b, state);
        return this;
    }

    /**
     * Forwards its String to d0.y0 as is.
     */
    public final AdEventBuilder setVersion(String str) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.y0((d0) this.b, str);
        return this;
    }

    public final AdEventBuilder setIndex(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.K((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setTotal(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.w0((d0) this.b, value);
        return this;
    }

    /**
     * Hands its long to d0.y, a different method from d0.y0 used by setVersion.
     */
    public final AdEventBuilder setDropped(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.y((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setBytesSent(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.p0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setBytesReceived(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.w((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setFrames(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.s((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setErrors(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.v((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setWarnings(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.u((d0) this.b, value);
        return this;
    }

    @Deprecated
    public final AdEventBuilder setLegacyValue(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.r((d0) this.b, value);
        return this;
    }

    /**
     * setMaxValue and setMinValue call d0.t0 and d0.t separately; nothing here checks one value
     * against the other.
     */
    public final AdEventBuilder setMaxValue(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.t0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setMinValue(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.t((d0) this.b, value);
        return this;
    }

    /**
     * Takes a long, so fractional values cannot be passed through it.
     */
    public final AdEventBuilder setAverage(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.r0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setMedian(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.s0((d0) this.b, value);
        return this;
    }

    public final AdEventBuilder setPeak(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.D((d0) this.b, value);
        return this;
    }

    /**
     * Does not add to any earlier value here; it only forwards the long to d0.P.
     */
    public final AdEventBuilder setSum(long value) {
        if (this.c) {
            h();
            this.c = false;
        }
        d0.P((d0) this.b, value);
        return this;
    }

    /**
     * Ignores its ConstructorAccess argument and behaves exactly like the no-argument constructor.
     */
    public AdEventBuilder(ConstructorAccess access) {
        super(d0.g0());
    }
}
