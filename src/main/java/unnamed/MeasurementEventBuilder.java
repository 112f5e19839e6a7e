/*
 * Fluent builder over a message of type x held in the inherited field b, and it adds no state of
 * its own. Each mutating method first calls i(), and most then pass b, cast to x, with their
 * argument to one static method of x and return this, so calls chain. Read methods skip i() and
 * call an instance method on b instead. Arguments that are other builders are turned into messages
 * through their g() before being handed on.
 */
package unnamed;

import com.google.android.gms.internal.measurement.b0;
import com.google.android.gms.internal.measurement.s;
import com.google.android.gms.internal.measurement.s0;
import com.google.android.gms.internal.measurement.x;
import com.google.android.gms.internal.measurement.y;
import com.google.android.gms.internal.measurement.zzmj;

import java.util.Collections;
import java.util.List;

public final class MeasurementEventBuilder extends s0<x, MeasurementEventBuilder> implements zzmj {
    /**
     * Starts from the message returned by x.M1(), which is passed to the superclass constructor.
     */
    public MeasurementEventBuilder() {
        super(x.M1());
    }

    public MeasurementEventBuilder(ProtoTypeRegistry registry) {
        super(x.M1());
    }

    /**
     * Takes subEvent.g() and casts it to s, so a builder whose g() yields anything else throws
     * ClassCastException here.
     */
    public final MeasurementEventBuilder setSubEvent(SubEventBuilder subEvent) {
        i();
        x.S((x) b, (s) subEvent.g());
        return this;
    }

    public final MeasurementEventBuilder setCode(long sectionIndex) {
        i();
        x.b0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setIndex(int sectionIndex) {
        i();
        x.r0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setCount(int sectionIndex) {
        i();
        x.j0((x) b, sectionIndex);
        return this;
    }

    /**
     * Both the position and the item go to x.F0; this method does no range check, so which
     * positions are valid is decided there.
     */
    public final MeasurementEventBuilder setItemAt(int sectionIndex, b0 item) {
        i();
        x.F0((x) b, sectionIndex, item);
        return this;
    }

    /**
     * Reads through b without calling i(), as every getter in this class does.
     */
    public final int getCount() {
        return ((x) b).y1();
    }

    /**
     * Shares x.G0 with setRecord: this one converts a SubRecordBuilder through g() and casts to
     * b0, while setRecord takes a b0 directly.
     */
    public final MeasurementEventBuilder setSubRecord(SubRecordBuilder subRecord) {
        i();
        x.G0((x) b, (b0) subRecord.g());
        return this;
    }

    public final MeasurementEventBuilder setTrace(String debug) {
        i();
        x.T0((x) b, debug);
        return this;
    }

    public final MeasurementEventBuilder setVersionName(String visibleSection) {
        i();
        x.V0((x) b, visibleSection);
        return this;
    }

    /**
     * The clear methods take no argument and pass only b to x.
     */
    public final MeasurementEventBuilder clearPlatform() {
        i();
        x.B0((x) b);
        return this;
    }

    public final MeasurementEventBuilder clearEvents() {
        i();
        x.d0((x) b);
        return this;
    }

    public final MeasurementEventBuilder setSource(String source) {
        i();
        x.g0((x) b, source);
        return this;
    }

    /**
     * Wraps the list from K() in Collections.unmodifiableList, a read-only view, so add or remove
     * through it throws UnsupportedOperationException.
     */
    public final List getItemList() {
        return Collections.unmodifiableList(((x) b).K());
    }

    /**
     * Same read-only wrapping as getItemList, applied to the list from L().
     */
    public final List getDetailList() {
        return Collections.unmodifiableList(((x) b).L());
    }

    public final String getMessage() {
        return ((x) b).C();
    }

    public final MeasurementEventBuilder setStartTime(long sectionIndex) {
        i();
        x.O0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setPlatformAndroid(String visibleSection) {
        i();
        x.Q0((x) b, "android");
        return this;
    }

    public final MeasurementEventBuilder clearName() {
        i();
        x.N0((x) b);
        return this;
    }

    public final MeasurementEventBuilder setElapsedTime(long sectionIndex) {
        i();
        x.L0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder addItem(String title) {
        i();
        x.P((x) b, title);
        return this;
    }

    public final MeasurementEventBuilder clearBody() {
        i();
        x.h0((x) b);
        return this;
    }

    public final MeasurementEventBuilder clearDetails() {
        i();
        x.p0((x) b);
        return this;
    }

    public final MeasurementEventBuilder clearRecords() {
        i();
        x.U0((x) b);
        return this;
    }

    public final int getEventCount() {
        return ((x) b).u1();
    }

    public final long getLastTimestamp() {
        return ((x) b).G1();
    }

    /**
     * Converts the SessionBuilder through g() and casts the result to y before calling x.Q;
     * another message type throws ClassCastException.
     */
    public final MeasurementEventBuilder setSession(SessionBuilder session) {
        i();
        x.Q((x) b, (y) session.g());
        return this;
    }

    public final MeasurementEventBuilder setRecord(b0 mRecord) {
        i();
        x.G0((x) b, mRecord);
        return this;
    }

    /**
     * Removes by position through x.E0; the index is not checked here.
     */
    public final MeasurementEventBuilder removeItem(int sectionIndex) {
        i();
        x.E0((x) b, sectionIndex);
        return this;
    }

    /**
     * Returns the element at the given position from K1 as an s, unwrapped; the index is not
     * checked here.
     */
    public final s getRecordAt(int sectionIndex) {
        return ((x) b).K1(sectionIndex);
    }

    public final MeasurementEventBuilder clearOrigin() {
        i();
        x.z0((x) b);
        return this;
    }

    public final MeasurementEventBuilder setOrigin(String source) {
        i();
        x.q0((x) b, source);
        return this;
    }

    public final MeasurementEventBuilder setReferrer(String source) {
        i();
        x.y0((x) b, source);
        return this;
    }

    public final MeasurementEventBuilder setFlag(boolean value) {
        i();
        x.n0((x) b, value);
        return this;
    }

    public final MeasurementEventBuilder setEnabled(boolean value) {
        i();
        x.e0((x) b, value);
        return this;
    }

    public final MeasurementEventBuilder setSampleRate(int value) {
        i();
        x.N((x) b, value);
        return this;
    }

    /**
     * The addAll methods hand the Iterable straight to x with no null or element checks in this
     * class, and the raw type leaves the element type unchecked at compile time.
     */
    public final MeasurementEventBuilder addAllTags(Iterable values) {
        i();
        x.H0((x) b, values);
        return this;
    }

    public final MeasurementEventBuilder addAllEvents(Iterable values) {
        i();
        x.o0((x) b, values);
        return this;
    }

    public final MeasurementEventBuilder addAllEntries(Iterable values) {
        i();
        x.x0((x) b, values);
        return this;
    }

    public final MeasurementEventBuilder setVersion(String visibleSection) {
        i();
        x.k0((x) b, visibleSection);
        return this;
    }

    public final MeasurementEventBuilder setDescription(String visibleSection) {
        i();
        x.Z((x) b, visibleSection);
        return this;
    }

    public final MeasurementEventBuilder clearStatus() {
        i();
        x.f0((x) b);
        return this;
    }

    public final MeasurementEventBuilder setLocale(String value) {
        i();
        x.c0((x) b, value);
        return this;
    }

    public final MeasurementEventBuilder setLatency(long sectionIndex) {
        i();
        x.J0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder addDetail(String title) {
        i();
        x.Y((x) b, title);
        return this;
    }

    public final MeasurementEventBuilder clearSubtitle() {
        i();
        x.l0((x) b);
        return this;
    }

    public final MeasurementEventBuilder addAllRecords(Iterable values) {
        i();
        x.R((x) b, values);
        return this;
    }

    public final MeasurementEventBuilder setEndTime(long sectionIndex) {
        i();
        x.M0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setUpdatedAt(long sectionIndex) {
        i();
        x.u0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setHost(String visibleSection) {
        i();
        x.V((x) b, visibleSection);
        return this;
    }

    public final MeasurementEventBuilder setTraceId(String value) {
        i();
        x event = (x) b;
        int zzaValue = x.zza;
        throw null;
    }

    public final MeasurementEventBuilder setSubtitle(String visibleSection) {
        i();
        x.X((x) b, visibleSection);
        return this;
    }

    public final MeasurementEventBuilder setDefaultFlag(int sectionIndex) {
        i();
        x.s0((x) b, 1);
        return this;
    }

    public final MeasurementEventBuilder clearSource() {
        i();
        x.M((x) b);
        return this;
    }

    public final MeasurementEventBuilder setName(String label) {
        i();
        x.C0((x) b, label);
        return this;
    }

    public final MeasurementEventBuilder addAllLabels(Iterable values) {
        i();
        x.A0((x) b, values);
        return this;
    }

    public final MeasurementEventBuilder setHighWater(long sectionIndex) {
        i();
        x.i0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder clearAppId() {
        i();
        x.t0((x) b);
        return this;
    }

    public final MeasurementEventBuilder setPriority(int value) {
        i();
        x.W0((x) b, value);
        return this;
    }

    public final MeasurementEventBuilder setBytesReceived(long sectionIndex) {
        i();
        x.D0((x) b, sectionIndex);
        return this;
    }

    /**
     * Positional form of setSubEvent: the index and the converted s both go to x.O.
     */
    public final MeasurementEventBuilder setEventAt(int sectionIndex, SubEventBuilder SectionNumber) {
        i();
        x.O((x) b, sectionIndex, (s) SectionNumber.g());
        return this;
    }

    public final MeasurementEventBuilder setRegion(String region) {
        i();
        x.R0((x) b, region);
        return this;
    }

    public final long getFirstTimestamp() {
        return ((x) b).C1();
    }

    public final MeasurementEventBuilder clearSequence() {
        i();
        x.S0((x) b);
        return this;
    }

    /**
     * Returns the b0 at the given position from N1, with range handling left to that call.
     */
    public final b0 getItemAt(int sectionIndex) {
        return ((x) b).N1(sectionIndex);
    }

    public final MeasurementEventBuilder clearElapsedTime() {
        i();
        x.P0((x) b);
        return this;
    }

    public final MeasurementEventBuilder setCreatedAt(long sectionIndex) {
        i();
        x.U((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setBytesSent(long sectionIndex) {
        i();
        x.K0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setSequence(long value) {
        i();
        x.T((x) b, value);
        return this;
    }

    public final MeasurementEventBuilder setOffset(long value) {
        i();
        x.a0((x) b, value);
        return this;
    }

    public final String getLabel() {
        return ((x) b).P1();
    }

    public final String getTitle() {
        return ((x) b).E();
    }

    /**
     * Removes the detail at a position through x.I0; the index is not checked here.
     */
    public final MeasurementEventBuilder removeDetail(int sectionIndex) {
        i();
        x.I0((x) b, sectionIndex);
        return this;
    }

    public final MeasurementEventBuilder setKey(String value) {
        i();
        x.m0((x) b, value);
        return this;
    }
}
