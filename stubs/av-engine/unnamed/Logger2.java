package unnamed;

import android.util.Log;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * logs an engine exception with its message under the player's tag.
 */
public final class Logger2 {
    private Logger2() {}

    public static void log(Throwable e, StringBuilder message, String tag) {
        Log.e(tag, message.toString(), e);
    }

    public static void logException(Throwable e, StringBuilder message, String tag) {
        log(e, message, tag);
    }
}
