package unnamed;

import java.io.Serializable;

/**
 * Immutable position in an input source; -1 in any numeric field means the value is not available.
 */
public class SourceLocation
    implements Serializable
{
    private static final long serialVersionUID = 1;
    /**
     * Shared immutable unknown location instance that may be used when
     * actual location information is empty or unavailable.
     */
    public final static SourceLocation UNKNOWN_LOCATION = new SourceLocation("N/A", -1, -1, -1, -1);

    // Transient: the source reference is not serialized.
    public final transient Object _source;

    /**
     * Byte offset within input; -1 if not available
     */
    public final long _totalBytes;

    /**
     * Character offset within input; -1 if not available
     */
    public final long _totalChars;

    /**
     * Line number in input source; -1 if not available / used.
     */
    public final int _lineNr;

    /**
     * Column number in input; -1 if not available / used.
     */
    public final int _columnNr;

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    /**
     * Constructor used when the byte offset is not known.
     */
    public SourceLocation(Object srcRef, long totalChars, int lineNr, int colNr)
    {
        // Byte offset is fixed at -1 here.
        this(srcRef, -1L, totalChars, lineNr, colNr);
    }

    public long getByteOffset() { return _totalBytes; }

    /*
    /**********************************************************
    /* Standard method overrides
    /**********************************************************
     */

    @Override
    public boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (!(o instanceof SourceLocation)) return false;
        SourceLocation other = (SourceLocation) o;
        // Source references are compared with equals, both-null counting as equal.
        if (_source == null) {
            if (other._source != null) {
                return false;
            }
        } else if (!_source.equals(other._source)) {
            return false;
        }
        return ((_lineNr == other._lineNr)
                && (_columnNr == other._columnNr)
                && (_totalChars == other._totalChars)
                && (getByteOffset() == other.getByteOffset())
                );
    }
    
    @Override
    public int hashCode() {
        // A null source seeds the hash with 1. The long offsets are truncated to int, so locations
        // far apart in large inputs can collide.
        int hash = (_source == null) ? 1 : _source.hashCode();

        hash ^= _lineNr;
        hash += _columnNr;
        hash ^= (int) _totalChars;
        hash += (int) _totalBytes;
        return hash;
    }
    
    /**
     * Only source, line and column are printed; both offsets are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(80);
        sb.append("[Source: ");
        if (_source == null) {
            sb.append("UNKNOWN");
        } else {
            sb.append(_source.toString());
        }
        sb.append("; line: ");
        sb.append(_lineNr);
        sb.append(", column: ");
        sb.append(_columnNr);
        sb.append(']');
        return sb.toString();
    }

    public SourceLocation(Object srcRef, long totalBytes, long totalChars, int lineNr, int colNr)
    {
        _source = srcRef;
        _totalBytes = totalBytes;
        _totalChars = totalChars;
        _lineNr = lineNr;
        _columnNr = colNr;
    }
}
