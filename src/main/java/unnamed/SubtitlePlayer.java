/*
 * Runs subtitle playback on its own thread, reading samples from an SDAVSource and handing their
 * TTML data to a SubtitleEvents listener when the PlaybackClock says they are due. The public
 * control methods only queue numbered commands under a shared lock and wake the thread, and
 * playerRun takes at most one command per loop pass while driving a numeric state machine from
 * waiting for the source, through starting, to playing, paused or failed. The current track name
 * lives in trackHolder and is read and written under the same lock.
 */
package unnamed;

import player.SubtitleEvents;

import com.syvanex.android_library.SDAVSource;

import java.util.LinkedList;

public final class SubtitlePlayer
{
    public final SDAVSource sdavSource;
    public final PlaybackClock clock;
    public final SubtitleEvents listener;
    public final PlaybackStatus trackHolder;
    // commands: 1 flush and pause, 2 resume, 3 stop, 4 toggle track
    public final LinkedList commandQueue;
    // states: 1 waiting for source, 2 starting, 3 playing, 4 flush requested, 5 paused, 6 failed
    public int state;
    /**
     * Guards commandQueue and trackHolder.subtitleTrack and is the monitor the player thread waits
     * on; state and pendingSample are changed only on the player thread.
     */
    public final Object lock;
    public final Thread thread;
    /**
     * The next sample read from the source but not yet shown; null means nothing is buffered.
     */
    public SubtitleSample pendingSample;

    public SubtitlePlayer(final SDAVSource sdavSource, final PlaybackClock clock, final SubtitleEvents listener, final PlaybackStatus trackHolder)
    {
        this.lock = new Object();
        this.state = 1;
        this.pendingSample = null;
        this.sdavSource = sdavSource;
        this.clock = clock;
        this.listener = listener;
        this.trackHolder = trackHolder;
        this.commandQueue = new LinkedList();
        // The thread is started last, so every field is assigned before playerRun can read it.
        this.thread = new Thread(this::playerRun, "SDSubtitlePlayer");
        this.thread.start();
    }

    public final void flushAndPause()
    {
        SDAVSource.debugMsg("SDSubtitlePlayer", " FLUSH AND PAUSE");

        synchronized (this.lock)
        {
            // Commands go to the back of the queue and run in call order; only stop jumps ahead.
            this.commandQueue.addLast(new PlayerCommand(1));
            this.lock.notifyAll();
        }
    }

    public final String getSubtitleTrack()
    {
        synchronized (this.lock)
        {
            return this.trackHolder.subtitleTrack;
        }
    }

    public final void playerRun()
    {
        SDAVSource.debugMsg("SDSubtitlePlayer", "-- SDSubtitlePlayer player_run BEGIN --");
        boolean subtitleEnded = false;

        while (!subtitleEnded)
        {
            // While isSubtitleReady() returns zero the state stays 1, and the loop polls again after the 100 ms
            // wait.
            if (this.state == 1)
            {
                int ready = this.sdavSource.isSubtitleReady();
                if (ready > 0)
                {
                    this.state = 2;
                }
                else if (ready < 0)
                {
                    this.state = 6;
                    this.listener.subtitle_failed();
                }
            }

            // Because this check follows the state 1 block, a source that becomes ready moves
            // through starting to playing in the same pass.
            if (this.state == 2)
            {
                if (this.sdavSource.startSubtitle() < 0)
                {
                    this.state = 6;
                    this.listener.subtitle_failed();
                }
                else
                {
                    this.state = 3;
                    synchronized (this.lock)
                    {
                        // Java monitors are reentrant, so the nested synchronized block in
                        // setSubtitleTrack does not block here; this reapplies the stored track to
                        // the source after start-up.
                        setSubtitleTrack(this.trackHolder.subtitleTrack);
                    }

                    // An empty TTML string clears whatever the listener is showing.
                    this.listener.subtitle_track_data_ttml("");
                }
            }

            long timeout = 100L;

            try
            {
                // A flush request is completed on the next pass: the state becomes paused, the
                // listener is told, and the buffered sample is dropped so a resume reads fresh
                // data from the source.
                if (this.state == 4)
                {
                    SDAVSource.debugMsg("SDSubtitlePlayer", "Process Flush2Pause");
                    this.state = 5;
                    SDAVSource.debugMsg("SDSubtitlePlayer", "Paused");
                    this.listener.subtitle_paused();
                    this.pendingSample = null;
                }

                if (this.state == 3)
                {
                    // While playing, the wait is the delay to the next due sample, capped at 100;
                    // a sample due in 30 gives a 30 ms wait, one due in 400 gives 100.
                    timeout = Math.min(this.computeNextDelayMs(), 100L);
                }
            }
            catch (Exception exception)
            {
                Logger2.log(exception, new StringBuilder("Running trap, state: ").append(StateFormatter.format(this.state)).append(", detail:"), "SDSubtitlePlayer");
                // Any exception in the timed work drops back to start-up, and the pass still
                // handles commands and waits as usual.
                this.state = 2;
            }

            PlayerCommand command;
            synchronized (this.lock)
            {
                // With no command queued, the thread waits up to the timeout or until a command
                // method calls notifyAll, then starts the next pass; a timeout of zero or less
                // skips the wait.
                command = (PlayerCommand) this.commandQueue.pollFirst();

                if (command == null)
                {
                    if (timeout > 0L)
                    {
                        try
                        {
                            this.lock.wait(timeout);
                        }
                        catch (InterruptedException ignored)
                        {
                        }
                    }

                    continue;
                }
            }

            SDAVSource.debugMsg("SDSubtitlePlayer", "Command: " + CommandFormatter.format(command.code) + ", state: " + StateFormatter.format(this.state));
            // Stop clears the display and ends the loop; since stop() puts it at the head of the
            // queue, commands queued before it never run.
            if (command.code == 3)
            {
                this.listener.subtitle_track_data_ttml("");
                subtitleEnded = true;
            }
            else
            {
                // Flush only takes effect while playing; the pause itself happens in the state 4
                // block on the next pass.
                if (command.code == 1)
                {
                    if (this.state == 3)
                    {
                        this.state = 4;
                    }
                    else
                    {
                        SDAVSource.debugMsg("SDSubtitlePlayer", " Flush 2 Pause ignored");
                    }
                }

                // Resume clears the display first, then sends a paused player back to playing or a
                // failed one back to waiting for the source, so a failure can be retried.
                if (command.code == 2)
                {
                    this.listener.subtitle_track_data_ttml("");
                    if (this.state == 5)
                    {
                        this.state = 3;
                    }
                    else if (this.state == 6)
                    {
                        this.state = 1;
                    }
                    else
                    {
                        SDAVSource.debugMsg("SDSubtitlePlayer", " Resume ignored");
                    }
                }

                // Toggle asks the source for the next track name, stores it under the lock,
                // notifies the listener and drops the buffered sample so old-track text is not
                // shown; it is ignored unless playing.
                if (command.code == 4)
                {
                    if (this.state != 3)
                    {
                        SDAVSource.debugMsg("SDSubtitlePlayer", " Toggle ignored");
                    }
                    else
                    {
                        String nextTrack = this.sdavSource.getNextSubtitleTrack();
                        synchronized (this.lock)
                        {
                            this.trackHolder.subtitleTrack = nextTrack;
                        }

                        this.listener.subtitle_track_notify(nextTrack);
                        this.pendingSample = null;
                        this.listener.subtitle_track_data_ttml("");
                    }
                }
            }
        }

        SDAVSource.debugMsg("SDSubtitlePlayer", "-- SDSubtitlePlayer player_run STOPPED --");
    }

    public final void resume()
    {
        SDAVSource.debugMsg("SDSubtitlePlayer", " RESUME");

        synchronized (this.lock)
        {
            this.commandQueue.addLast(new PlayerCommand(2));
            this.lock.notifyAll();
        }
    }

    public final void stop()
    {
        SDAVSource.debugMsg("SDSubtitlePlayer", " STOP");

        synchronized (this.lock)
        {
            this.commandQueue.addFirst(new PlayerCommand(3));
            this.lock.notifyAll();
        }
    }

    public final void toggleSubtitleTrack()
    {
        SDAVSource.debugMsg("SDSubtitlePlayer", " Toggle subtitle track");

        synchronized (this.lock)
        {
            this.commandQueue.addLast(new PlayerCommand(4));
            this.lock.notifyAll();
        }
    }

    /**
     * The source is told about the track before trackHolder records it.
     */
    public final void setSubtitleTrack(final String subTrack)
    {
        SDAVSource.debugMsg("SDSubtitlePlayer", "SDSubtitlePlayer subtitle_track_set: " + subTrack);
        this.sdavSource.selectSubtitleTrack(subTrack);

        synchronized (this.lock)
        {
            this.trackHolder.subtitleTrack = subTrack;
        }
    }

    /**
     * Returns how long the player thread should wait and, as a side effect, sends due samples to
     * the listener. A track named "off" in any letter case gives 100, a stopped clock gives a 10
     * ms poll, and no buffered sample with none ready in the source gives 100.
     */
    public final long computeNextDelayMs()
    {
        synchronized (this.lock)
        {
            if (trackHolder.subtitleTrack.compareToIgnoreCase("off") == 0)
            {
                return 100L;
            }
        }

        if (!this.clock.isPlaying())
        {
            return 10L;
        }
        else
        {
            long nowMs = PlaybackClock.nanosToMillis(System.nanoTime());
            if (this.pendingSample == null)
            {
                if (this.sdavSource.dataReadySubtitle() <= 0)
                {
                    return 100L;
                }

                this.pendingSample = this.sdavSource.getSubtitleData();
            }

            // A time of -1 drops the buffered sample and polls again in 10; any other negative
            // time keeps the sample and retries in 10.
            long startMs = this.clock.timeForValue(this.pendingSample.pts);
            if (startMs == -1L)
            {
                this.pendingSample = null;
                return 10L;
            }
            else if (startMs < 0L)
            {
                return 10L;
            }
            else
            {
                // Adding 500 before dividing by 1000 rounds half up; a difference of 1499 gives 1
                // and 1500 gives 2. A result above 50 means the sample is not yet due, and it is
                // returned as the wait.
                final long delay = (startMs - nowMs + 500L) / 1000L;
                if (delay > 50L)
                {
                    return delay;
                }
                else
                {
                    // The sample is due, so the loop reads ahead: each further ready sample that
                    // is also due within 50 replaces pendingSample, leaving only the latest due
                    // one to show. The first sample not yet due or with a negative time is kept in
                    // sampleCurr, and an empty source leaves it null.
                    SubtitleSample sampleCurr;
                    while (true)
                    {
                        if (this.sdavSource.dataReadySubtitle() > 0)
                        {
                            sampleCurr = this.sdavSource.getSubtitleData();
                            long nextMs = this.clock.timeForValue(sampleCurr.pts);
                            if (nextMs < 0L)
                            {
                                break;
                            }

                            if ((nextMs - nowMs + 500L) / 1000L > 50L)
                            {
                                break;
                            }

                            this.pendingSample = sampleCurr;
                            continue;
                        }

                        sampleCurr = null;
                        break;
                    }

                    // The latest due sample's TTML goes to the listener, and the read-ahead
                    // sample, or null, becomes the buffered one.
                    this.listener.subtitle_track_data_ttml(this.pendingSample.data);
                    this.pendingSample = sampleCurr;
                    if (this.pendingSample == null)
                    {
                        return 100L;
                    }
                    else
                    {
                        startMs = this.clock.timeForValue(this.pendingSample.pts);
                        if (startMs == -1L)
                        {
                            this.pendingSample = null;
                            return 10L;
                        }
                        else if (startMs < 0L)
                        {
                            return 10L;
                        }
                        else
                        {
                            // The wait until the read-ahead sample is due, rounded the same way as
                            // above.
                            return (startMs - nowMs + 500L) / 1000L;
                        }
                    }
                }
            }
        }
    }
}
