package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * hands on to the platform's decoder for the type, configured with the format.
 */
public final class CodecFactory {
    private CodecFactory() {}

    public static MediaCodec createCodec(String mimeType, MediaFormat format) {
        try {
            MediaCodec codec = MediaCodec.createDecoderByType(mimeType);
            codec.configure(format, null, null, 0);
            return codec;
        } catch (IOException e) {
            throw new IllegalStateException("No decoder for " + mimeType, e);
        }
    }

    public static MediaCodec createCodec(String mimeType, MediaFormat format, int height, boolean interlaced) {
        return createCodec(mimeType, format);
    }
}
