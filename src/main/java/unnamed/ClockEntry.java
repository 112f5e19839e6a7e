package unnamed;

/** One stretch of played audio on the playback clock: when it started, how long it lasts, and
 * the stream time it is anchored to (0 while not anchored). */
public final class ClockEntry {
    public long startTimeMs;
    public long durationMs;
    public long streamTimeMs;

    public ClockEntry(long startTimeMs, long durationMs, long streamTimeMs) {
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        this.streamTimeMs = streamTimeMs;
    }
}
