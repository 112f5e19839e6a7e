package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * uploads no frames.
 */
public final class YuvUploader {
    public YuvUploader(int program) {}

    public void upload(ByteBuffer frame, int width, int height, int stride, int sliceHeight) {}

    public void release() {}
}
