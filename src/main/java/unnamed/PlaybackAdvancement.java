package unnamed;

/** How far the audio track advanced since it was last asked: frames played and when. */
public final class PlaybackAdvancement {
    public long timeMillis;
    public long framesAdvanced;
}
