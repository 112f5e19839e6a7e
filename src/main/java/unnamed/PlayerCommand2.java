package unnamed;

import java.util.List;

/**
 * A command queued to the playback controller or the audio player thread: the command, the
 * session serial it belongs to, and what connect, seek and subtitle commands carry.
 */
public final class PlayerCommand2 {
    public final int command;
    public final int code;
    public final int serial;
    public List<String> urls;
    public int seek_position = -1;
    public int seek_adjust;
    public String subtitleTrack;

    public PlayerCommand2(int code) {
        this(code, 0);
    }

    public PlayerCommand2(int command, int serial) {
        this.command = command;
        this.code = command;
        this.serial = serial;
    }

    public PlayerCommand2(int command, int serial, int seekAdjust) {
        this(command, serial);
        this.seek_adjust = seekAdjust;
    }

    public PlayerCommand2(List<String> urls, int serial) {
        this(1, serial);
        this.urls = urls;
    }
}
