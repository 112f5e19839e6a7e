package unnamed;

import com.syvanex.android_library.SDAVSource;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * the AC-4 decoder has no decoding to do, so it reports at once that it has ended.
 */
public final class LocalAc4Decoder {
    private final SDAVSource source;

    public LocalAc4Decoder(SDAVSource source) {
        this.source = source;
    }

    public void startDecoding() {
        source.ac4DecodeJavaTerminated();
    }
}
