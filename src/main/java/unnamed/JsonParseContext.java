/*
 * Tracks the parser's position as a chain of root, array and object contexts linked to their
 * parents, with each level reusing one child for every nested value. setCurrentName and
 * advanceIndex update the name and index and return int codes, while an optional DupDetector
 * rejects repeated names.
 */
package unnamed;

public class JsonParseContext extends JsonStreamContext
{
    /**
     * Parent context for this context; null for root context.
     */
    public final JsonParseContext parent;

    // // // Optional duplicate detection

    public DupDetector _dups;

    /**
     * Child context, lazily instantiated if requested.
     */
    public JsonParseContext _child;

    /**
     * Name of the field of which value is to be parsed; only
     * used for OBJECT contexts
     */
    public String _currentName;

    public Object _currentValue;

    /**
     * True once a name has been taken since the last advanceIndex or reset; a second
     * setCurrentName before then returns 4 without changing the name or checking duplicates.
     */
    public boolean _gotName;
    
    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    // Context types: 0 root, 1 array, 2 object
    public JsonParseContext(int type, JsonParseContext parent, DupDetector dups)
    {
        _type = type;
        this.parent = parent;
        _dups = dups;
        // -1 means no entry yet, so the first advanceIndex or setCurrentName returns the
        // first-entry code 0.
        _index = -1;
    }

    private final void assertNoDuplicate(DupDetector d, String name) throws ParseFailure {
        if (d.isDup(name)) {
            throw new DuplicateFieldException("Duplicate field '" + name + "'");
        }
    }

    public static JsonParseContext createRootContext(DupDetector dd) {
        return new JsonParseContext(0, null, dd);
    }

    public void appendDesc(StringBuilder sb)
    {
        if (_type == 2) {
            sb.append('{');
            if (_currentName != null) {
                sb.append('"');
                sb.append(_currentName);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        } else if (_type == 1) {
            sb.append('[');
            sb.append(getCurrentIndex());
            sb.append(']');
        } else {
            // root
            sb.append("/");
        }
    }

    public JsonParseContext createChildArrayContext() {
        JsonParseContext ctxt = _child;
        if (ctxt == null) {
            // The first nested context is created with a child DupDetector; later calls reset and
            // return the same object, so a child handed out earlier must no longer be in use.
            return (_child = new JsonParseContext(1, this, (_dups == null) ? null : _dups.child()));
        }
        ctxt.reset(1);
        return ctxt;
    }

    public JsonParseContext createChildObjectContext() {
        JsonParseContext ctxt = _child;
        if (ctxt == null) {
            return (_child = new JsonParseContext(2, this, (_dups == null) ? null : _dups.child()));
        }
        ctxt.reset(2);
        return ctxt;
    }

    public final JsonParseContext getParent() { return parent; }

    public JsonParseContext reset(int type) {
        _type = type;
        _index = -1;
        _currentName = null;
        _gotName = false;
        _currentValue = null;
        if (_dups != null) { _dups.reset(); }
        return this;
    }

    public int setCurrentName(String name) throws ParseFailure
    {
        if (_gotName) {
            return 4;
        }
        _gotName = true;
        _currentName = name;
        if (_dups != null) { assertNoDuplicate(_dups, name); }
        // In an object the first name returns 0; after advanceIndex moves _index to 0, the next
        // name returns 1.
        return (_index < 0) ? 0 : 1;
    }

    public int advanceIndex() {
        if (_type == 2) {
            _gotName = false;
            ++_index;
            return 2;
        }
        if (_type == 1) {
            // Post-increment: the first call sees -1 and returns 0, and later calls return 1.
            return (_index++ < 0) ? 0 : 1;
        }
        // at root...
        ++_index;
        // The root returns 0 for its first value and 3 for each later one.
        return (_index == 0) ? 0 : 3;
    }

    @Override public String toString()
    {
        StringBuilder sb = new StringBuilder(64);
        appendDesc(sb);
        return sb.toString();
    }
}
