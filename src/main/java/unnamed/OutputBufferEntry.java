package unnamed;

import android.media.MediaCodec;

/** A decoded audio buffer waiting to be written to the track, with its timing. */
public final class OutputBufferEntry {
    public final MediaCodec.BufferInfo info;
    public final FrameTiming timing;

    public OutputBufferEntry(MediaCodec.BufferInfo info, FrameTiming timing) {
        this.info = info;
        this.timing = timing;
    }
}
