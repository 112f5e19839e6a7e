package unnamed;

/** A command queued to the video or subtitle player thread, with its one flag. */
public final class PlayerCommand {
    public final int code;
    public final boolean flag;

    public PlayerCommand(int code) {
        this(code, false);
    }

    public PlayerCommand(int code, boolean flag) {
        this.code = code;
        this.flag = flag;
    }
}
