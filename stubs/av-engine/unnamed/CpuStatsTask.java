package unnamed;

import java.util.TimerTask;

/**
 * Stand-in for a part of the vendored native A/V engine (the FCH box player) that cannot be had here; a renderer is not rebuilt:
 * the periodic statistics report of the PrimaryVideoPlayer; it gathers nothing.
 */
public final class CpuStatsTask extends TimerTask {
    public CpuStatsTask(PrimaryVideoPlayer player) {}

    @Override
    public void run() {}
}
