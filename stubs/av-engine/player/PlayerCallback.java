package player;

import android.view.View;

/**
 * Stand-in for a part of the vendored native A/V engine that can't be had here: what its video
 * player reports to the playback controller and asks of it.
 */
public interface PlayerCallback {
    byte VideoPlayer_SystemTemperature();

    void VideoPlayer_configure_failed();

    int VideoPlayer_drm_supported();

    void VideoPlayer_eos_detected(String drmErrorMsg);

    void VideoPlayer_format_changed(int width, int height);

    void VideoPlayer_KeepDisplayOn(boolean keep_on);

    void VideoPlayer_resize_window(int width, int height);

    View VideoPlayer_get_window();

    void VideoPlayer_paused();
}
