package unnamed;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * answers that the device has no passthrough or multichannel audio and no decoder blacklist.
 */
public final class AudioCapabilities {
    private AudioCapabilities() {}

    public static boolean isAc4Supported() { return false; }

    public static boolean isAc3Supported() { return false; }

    public static boolean isMultichannelSupported() { return false; }

    public static boolean isSwDecodeBlacklisted(String mimeType, int height, boolean interlaced) { return false; }

    public static void prepareSwDecode() {}

    public static String getDecodeQualityMode() { return ""; }

    public static String getDecodeQualityMode1080() { return ""; }

    public static void clearRuntimeBlacklist() {}

    public static void blacklistHwCodec(String mimeType, String codecName, int height, boolean interlaced) {}
}
