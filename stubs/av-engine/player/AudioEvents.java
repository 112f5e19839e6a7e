package player;

/**
 * Stand-in for a part of the vendored native A/V engine that can't be had here: what its audio
 * player reports to the playback controller and asks of it.
 */
public interface AudioEvents {
    int AudioPlayer_drm_supported();

    void AudioPlayer_configure_failed();

    void AudioPlayer_eos_detected(String drmErrorMsg);

    void AudioPlayer_failed();

    void AudioPlayer_format_changed(int format, int channels);

    boolean AudioPlayer_is_hdmi();

    int AudioPlayer_channels_supported();

    boolean AudioPlayer_headphones_connected();

    void AudioPlayer_paused();

    boolean hw_is_tv();
}
