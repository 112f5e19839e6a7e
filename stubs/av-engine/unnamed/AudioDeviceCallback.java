package unnamed;

import android.media.AudioDeviceInfo;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * tells the playback controller when audio outputs come and go.
 */
public final class AudioDeviceCallback extends android.media.AudioDeviceCallback {
    private final PlaybackController controller;

    public AudioDeviceCallback(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        controller.sdbr_audio_out_changed();
    }

    @Override
    public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        controller.sdbr_audio_out_changed();
    }
}
