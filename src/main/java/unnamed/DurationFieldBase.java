package unnamed;

import java.io.Serializable;

/**
 * Abstract implementation of a field used to measure durations.
 * <p>
 * The {@link DurationField} class should be used when different kinds of
 * DurationField objects are to be referenced.
 */
public abstract class DurationFieldBase extends DurationField implements Serializable {
    
    /** Serialization version. */
    private static final long serialVersionUID = -2554245107589433218L;

    /** The type of this duration field. */
    public final DurationFieldType type;

    /** 
     * Constructor
     * 
     * @param type  the field type this duration field is for, cannot be null
     */
    public DurationFieldBase(DurationFieldType type) {
        super();
        // The null check runs before the assignment, so getType, getName and toString never see a
        // null type.
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    /** Gets the difference, as an int, of two time instants as measured in the units of this field.
     *
     * @param minuendInstant the instant to get the difference to
     * @param subtrahendInstant the instant to subtract from
     * @return the difference converted to an int
     */
    @Override public int getDifference(long minuendInstant, long subtrahendInstant) {
        // The difference is computed as a long first and only then narrowed by
        // FieldUtils.safeToInt, not by a plain cast.
        return FieldUtils.safeToInt(getDifferenceAsLong(minuendInstant, subtrahendInstant));
    }

    /**
     * Gets the DurationFieldType that this field represents.
     * 
     * @return the duration type
     */
    @Override public final DurationFieldType getType() {
        return type;
    }

    /**
     * Gets the name of the field, which is entirely dependent on the field type.
     * 
     * @return the field name
     */
    public final String getName() {
        return type.getName();
    }

    /**
     * Returns true by default; subclasses for variable-length units override this.
     * 
     * @return true unless overridden
     */
    @Override public boolean isPrecise() {
        // Not final, so a subclass can report itself as imprecise.
        return true;
    }

    /** Compares this duration field with another.
     * The comparison is based on the unit millis only.
     * 
     * @param durationField  the duration field to compare against
     * @return negative value if this is less, 0 if equal, or positive value if greater
     */
    @Override public int compareTo(DurationField durationField) {
        // Ordering uses unit millis only, so fields of different types with equal millis compare
        // as 0. A null argument throws NullPointerException.
        long otherMillis = durationField.getMillis();
        long thisMillis = this.getMillis();
        // Explicit comparisons instead of subtracting the two values, which could overflow, e.g.
        // Long.MAX_VALUE minus -1.
        if (thisMillis == otherMillis) {
            return 0;
        }
        if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    /**
     * Output a debugging string summarizing this field.
     * 
     * @return a summary debug-friendly description of the field
     */
    @Override
    public String toString() {
        // For example "DurationField[" + name + "]"; the name comes from the type.
        return "DurationField[" + getName() + "]";
    }
    
}
