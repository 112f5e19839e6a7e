package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * the device data the engine's connect sends with each stream; there is none to send here.
 */
public final class StreamDeviceInfo {
    public final ByteBuffer buffer = ByteBuffer.allocate(0);
}
