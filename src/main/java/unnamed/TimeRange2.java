/*
 * Immutable pair of long start and end values.
 */
package unnamed;

public final class TimeRange2
{
    public final long end;
    public final long start;

    public TimeRange2(final long start, final long end)
    {
        this.start = start;
        this.end = end;
    }
}
