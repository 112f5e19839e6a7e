package unnamed;

/** How many samples an audio output buffer plays for. */
public final class FrameTiming {
    public long durationUs;
}
