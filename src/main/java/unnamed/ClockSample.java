package unnamed;

/** A playback advancement the audio player reported and the clock has not anchored yet. */
public final class ClockSample {
    public final long startTimeMs;
    public final long durationMs;

    public ClockSample(long startTimeMs, long durationMs) {
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
    }
}
