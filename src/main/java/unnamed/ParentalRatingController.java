/*
 * Runs a parental-rating pipeline on a worker thread that the constructor starts; the thread loops
 * through numbered states and reports to the listener. Other threads call flushAndPause, resume
 * and stop, which only queue a command under lock and wake the worker. Within this class, only
 * runLoop reads the queue and changes state. In state 3 it polls the source for data at the
 * clock's estimated time and passes each packet on, so every listener callback runs on the worker
 * thread.
 */
package unnamed;

import player.ParentalRatingEvents;

import com.syvanex.android_library.SDAVSource;

import java.util.LinkedList;

public final class ParentalRatingController {
    public final ParentalRatingEvents listener;
    public final SDAVSource source;
    public final Object lock = new Object();
    /**
     * Created with the fields but started only at the end of the constructor, after source,
     * ratingHelper and listener are assigned, so runLoop sees them set.
     */
    public final Thread worker = new Thread(this::runLoop, "SDParentalRating");
    public final PlaybackClock ratingHelper;
    // Command codes: 1 = flush and pause, 2 = resume, 3 = stop.
    public final LinkedList commands = new LinkedList();
    /**
     * States used by runLoop: 1 waits for the source to be ready, 2 starts it, 3 delivers data, 4
     * has a pause pending, 5 is paused, and 6 has failed and waits for resume.
     */
    public int state = 1;

    public ParentalRatingController(SDAVSource sDAVSource, PlaybackClock ratingHelper, ParentalRatingEvents listener) {
        this.source = sDAVSource;
        this.ratingHelper = ratingHelper;
        this.listener = listener;
        worker.start();
    }

    public final void flushAndPause() {
        SDAVSource.debugMsg("SDParentalRating", " FLUSH AND PAUSE");
        synchronized (lock) {
            commands.addLast(new ParentalRatingCommand(1));
            lock.notifyAll();
        }
    }

    public final void resume() {
        SDAVSource.debugMsg("SDParentalRating", " RESUME");
        synchronized (lock) {
            commands.addLast(new ParentalRatingCommand(2));
            lock.notifyAll();
        }
    }

    public final void stop() {
        SDAVSource.debugMsg("SDParentalRating", " STOP");
        synchronized (lock) {
            // addFirst puts stop ahead of any queued commands, so it is the next one handled.
            commands.addFirst(new ParentalRatingCommand(3));
            lock.notifyAll();
        }
    }

    public final void runLoop() {
        SDAVSource.debugMsg("SDParentalRating", "-- player_run BEGIN --");
        boolean stopped = false;
        while (!stopped) {
            // A zero result stays in state 1 and checks again after the wait; a positive one falls
            // into the start step in the same pass.
            if (state == 1) {
                int initResult = source.isParentalRatingReady();
                if (initResult > 0) {
                    state = 2;
                } else if (initResult < 0) {
                    state = 6;
                    listener.parental_rating_failed();
                }
            }
            // These two steps sit outside the try below, so an exception from
            // isParentalRatingReady or startParentalRating is not handled by its catch.
            if (state == 2) {
                if (source.startParentalRating() >= 0) {
                    state = 3;
                } else {
                    state = 6;
                    listener.parental_rating_failed();
                }
            }
            long waitMillis;
            try {
                if (state == 4) {
                    SDAVSource.debugMsg("SDParentalRating", "Process Flush2Pause");
                    state = 5;
                    SDAVSource.debugMsg("SDParentalRating", "Paused");
                    listener.parental_rating_paused();
                }
                waitMillis = 100L;
                if (state == 3) {
                    long delay = 10;
                    if (ratingHelper.isPlaying()) {
                        long daemonClockPTS = ratingHelper.estimateTime(-1);
                        if (daemonClockPTS != -1) {
                            // Scales the estimate by 9/100 with integer division: 1000 becomes 90,
                            // and 11 becomes 0.
                            long towTicks = (daemonClockPTS * 9) / 100;
                            int result = source.isParentalRatingDataReady(towTicks);
                            if (result <= 0) {
                                delay = 2000L;
                            } else {
                                ParentalRating parentalRatingPacket = source.getParentalRating();
                                listener.parental_rating_data(parentalRatingPacket.data);
                            }
                        }
                    }
                    // The cap means a not-ready result waits 100 ms and every other path in state
                    // 3 waits 10 ms; other states keep the 100 ms default.
                    waitMillis = Math.min(delay, 100L);
                }
            } catch (Exception e) {
                Logger2.logException(e, new StringBuilder("Running trap, state: ")
                        .append(PipelineStateNames.stateName(state)).append(", detail:"), "SDParentalRating");
                // Any exception sends the state back to 2. Commands are still handled and the
                // usual wait applies before the start step is retried.
                state = 2;
                waitMillis = 100L;
            }
            ParentalRatingCommand command;
            synchronized (lock) {
                command = (ParentalRatingCommand) commands.pollFirst();
                // A queued command skips the sleep. Otherwise notifyAll from the command methods
                // ends the wait early, and the loop handles at most one command per pass.
                if (command == null && waitMillis > 0) {
                    try {
                        lock.wait(waitMillis);
                    } catch (InterruptedException e) {
                    }
                }
            }
            if (command != null) {
                SDAVSource.debugMsg("SDParentalRating", "Command: " + CommandNames.commandName(command.type) + ", state: " + PipelineStateNames.stateName(state));
                int commandType = command.type;

                if (commandType == 3) {
                    stopped = true;
                } else {
                    // Flush applies only while running; the next pass turns 4 into 5 and calls
                    // parental_rating_paused.
                    if (commandType == 1) {
                        if (state == 3) {
                            state = 4;
                        } else {
                            SDAVSource.debugMsg("SDParentalRating", " Flush 2 Pause ignored");
                        }
                    }
                    // Resume returns a paused run to 3 and a failed one to 1, where readiness is
                    // checked again before restarting.
                    if (command.type == 2) {
                        int current = state;
                        if (current == 5) {
                            state = 3;
                        } else if (current == 6) {
                            state = 1;
                        } else {
                            SDAVSource.debugMsg("SDParentalRating", " Resume ignored");
                        }
                    }
                }
            }
        }
        SDAVSource.debugMsg("SDParentalRating", "-- SDSubtitlePlayer player_run STOPPED --");
    }
}
