package unnamed;

import android.content.Context;

import com.syvanex.android_library.SDAVSource;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * there is no remote audio device to send to, so the stream reports at once that it has ended.
 */
public final class RemoteAudioStream {
    private final SDAVSource source;

    public RemoteAudioStream(Context context, SDAVSource source) {
        this.source = source;
    }

    public void start() {
        source.terminateRemoteAudio();
    }
}
