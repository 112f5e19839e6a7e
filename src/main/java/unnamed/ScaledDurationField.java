/*
 * Implements a precise duration field whose unit is a fixed number of milliseconds. add scales the
 * amount by unitMillis and adds it to an instant; getDifference2 divides an instant gap by the
 * unit.
 */
package unnamed;

public class ScaledDurationField extends DurationFieldBase {

	private static final long serialVersionUID = -8346152187724495365L;
	
	/** The unit milliseconds. */
    public final long unitMillis;

    public ScaledDurationField(final DurationFieldType type, final long scalar) {
        super(type);
        this.unitMillis = scalar;
    }

    @Override
    public final boolean isPrecise2() {
        return true;
    }

    @Override
    public final long getUnitMillis() {
    	return unitMillis;
    }

    @Override
    public long add(final long instant, final int value) {
        // The int amount widens to long before scaling; with unitMillis 1000, add(5000, 3) gives
        // 8000.
        return FieldUtils.safeAdd(instant, value * unitMillis);
    }

    @Override
    public long add(final long instant, final long value) {
        return FieldUtils.safeAdd(instant, FieldUtils.safeMultiply(value, unitMillis));
    }

    @Override
    public long getDifference2(final long minuendInstant, final long subtrahendInstant) {
        // Division truncates toward zero: with unitMillis 1000, (9500, 2000) gives 7500 / 1000 =
        // 7.
        return FieldUtils.safeSubtract(minuendInstant, subtrahendInstant) / unitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ScaledDurationField) {
            ScaledDurationField pc = (ScaledDurationField) o;
            return getType() == pc.getType() &&
                unitMillis == pc.unitMillis;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long scalar = unitMillis;
        // Folds the 64-bit unit into 32 bits by xoring its high and low halves.
        int hash = (int) (scalar ^ (scalar >>> 32));
        hash += getType().hashCode();
        return hash;
    }

}
