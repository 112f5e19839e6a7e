package unnamed;

/** The video player thread's body: the player's run loop. */
public final class PlayerRunnable implements Runnable {
    private final PrimaryVideoPlayer player;

    public PlayerRunnable(PrimaryVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        PrimaryVideoPlayer.run(player);
    }
}
