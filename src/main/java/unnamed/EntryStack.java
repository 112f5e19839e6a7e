/*
 * Keeps a base entry, a current entry that starts as a copy of base, and a list of history
 * entries; reset swaps in a new base, recopies current and empties history.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EntryStack {
    public EntryInfo base;
    public EntryInfo current;
    public final List history;

    public EntryStack() {
        base = new EntryInfo("", 0L, null);
        current = new EntryInfo("", 0L, null);
        history = new ArrayList();
    }

    public EntryStack(EntryInfo base) {
        this.base = base;
        current = base.clone();
        history = new ArrayList();
    }

    public final EntryInfo getBase() {
        return base;
    }

    public final EntryInfo getCurrent() {
        return current;
    }

    public final List getHistory() {
        return history;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // The copy's current comes from the cloned base, not from this stack's current, while each
        // history entry is cloned.
        EntryStack stackNext = new EntryStack(base.clone());
        for (EntryInfo entryInfo : (List<EntryInfo>) history) {
            stackNext.history.add(entryInfo.clone());
        }
        return stackNext;
    }

    public final void reset(EntryInfo base) {
        this.base = base;
        current = base.clone();
        history.clear();
    }

    public final void addHistory(String mp4, long duration, Map extras) {
        history.add(new EntryInfo(mp4, duration, extras));
    }

    /**
     * Stores the given object itself, so later changes to it show through current.
     */
    public final void setCurrent(EntryInfo current) {
        this.current = current;
    }
}
