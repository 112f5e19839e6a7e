package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Applies the display mode the video player picked to its activity's window, on the main thread. */
public final class ModeChangeRunnable implements Runnable {
    private final PrimaryVideoPlayer player;
    private final WindowManager.LayoutParams params;

    public ModeChangeRunnable(PrimaryVideoPlayer player, WindowManager.LayoutParams params) {
        this.player = player;
        this.params = params;
    }

    @Override
    public void run() {
        ((Activity) player.context).getWindow().setAttributes(params);
    }
}
