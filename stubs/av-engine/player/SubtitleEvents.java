package player;

/**
 * Stand-in for a part of the vendored native A/V engine that can't be had here: what its subtitle
 * player reports to the playback controller.
 */
public interface SubtitleEvents {
    void subtitle_failed();

    void subtitle_paused();

    void subtitle_track_data_ttml(String data);

    void subtitle_track_notify(String track);
}
