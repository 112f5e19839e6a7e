package unnamed;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * names an engine command or state by its number in the log.
 */
public final class StateFormatter {
    private StateFormatter() {}

    public static String format(int value) {
        return String.valueOf(value);
    }
}
