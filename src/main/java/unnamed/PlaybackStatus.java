package unnamed;

/** The subtitle track the playback session shows ("off" when none). */
public final class PlaybackStatus {
    public String subtitleTrack;

    public PlaybackStatus(String subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }
}
