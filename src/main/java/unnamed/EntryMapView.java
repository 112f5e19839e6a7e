/*
 * Presents the entries of an ImmutableMap as an immutable set backed by a shared Object array and
 * a stored length. Iteration and array copying go through the list view from createAsList, an
 * EntryListView over this object, and size() reports the stored length. Membership is answered by
 * looking the key up in the map, not by scanning the array.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class EntryMapView extends ImmutableSetBase
{
    public final transient Object[] entries;
    public final transient ImmutableMap map;

    public final transient int length;

    public EntryMapView(final ImmutableMap map, final Object[] entries, final int offset, final int length)
    {
        this.map = map;
        this.entries = entries;
        this.length = length;
    }

    public static int lengthOf(final EntryMapView view)
    {
        return view.length;
    }

    public static Object[] entriesOf(final EntryMapView view)
    {
        return view.entries;
    }

    @Override
    public final int copyIntoArray(final Object[] os, final int i)
    {
        return this.asList().copyIntoArray(os, i);
    }

    @Override
    public final boolean contains(@CheckForNull Object o)
    {
        if (o instanceof Map.Entry)
        {
            final Map.Entry e = (Map.Entry) o;
            final Object key = e.getKey();
            final Object value = e.getValue();

            // An entry counts as present only when its value is non-null and equals the map's
            // value for its key; with map {a=1}, the entry (a,1) is contained while (a,2) and
            // (a,null) are not.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final ImmutableListIterator unmodifiableIterator()
    {
        // Both iterator forms start at index 0 of the same list view, so they yield entries in
        // list order.
        return this.asList().listIterator(0);
    }

    @Override
    public final ImmutableList createAsList()
    {
        return new EntryListView(this);
    }

    @Override
    public final Iterator iterator()
    {
        return asList().listIterator(0);
    }

    @Override
    public final int size()
    {
        return this.length;
    }
}
