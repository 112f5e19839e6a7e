/*
 * Turns a numeric command code into its name: codes 1 through 13 map to fixed names, and any other
 * code, including 0 and negatives, yields the four-letter string "null" rather than a null
 * reference.
 */
package unnamed;

public abstract class CommandNames {

    public static String commandName(int command) {
        String name;
        switch (command) {
            case 1 -> name = "CONNECT";
            case 2 -> name = "PAUSE";
            case 3 -> name = "RESUME";
            case 4 -> name = "SEEK";
            case 5 -> name = "TOGGLE_ZOOM";
            case 6 -> name = "TERMINATE";
            case 7 -> name = "DISPLAY_CHANGED";
            case 8 -> name = "SEND_POSITION";
            case 9 -> name = "ROUTING_CHANGE";
            case 10 -> name = "TOGGLE_SUBTITLE_TRACK";
            case 11 -> name = "SET_SUBTITLE_TRACK";
            case 12 -> name = "BLOCK_AV";
            case 13 -> name = "UNBLOCK_AV";
            default -> name = "null";
        }
        return name;
    }
}
