package unnamed;

import android.util.Log;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * formats an engine exception's stack for the log.
 */
public final class ExceptionFormatter {
    private ExceptionFormatter() {}

    public static String format(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
