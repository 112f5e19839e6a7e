/*
 * Pairs a name with an int code; equality is identity while the hash is the code, so distinct
 * instances with equal codes are unequal but share a hash, and toString gives the name.
 */
package unnamed;

public abstract class NamedIntCode {

    public final String name;
    public final int code;

    public NamedIntCode(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Returns the name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }

    public abstract boolean isSupported(int code);

    public abstract boolean isSupportedPair(int sourceFilter, int transform);

    public abstract boolean isSupportedArray(int[] filters, int transform);
}
