/*
 * Runs a media player's control loop on one dedicated thread: other threads queue commands, and
 * the loop drives a state machine that connects to a list of stream URLs in turn, waits for audio,
 * subtitle and video info, then starts the video, audio, subtitle and parental-rating players.
 * Pause and seek are done in steps: the loop asks every player to pause or flush, waits until each
 * has reported back through a callback, and only then acts on the source. Every command carries a
 * session serial, and most commands whose serial differs from the current connection are dropped.
 * One lock guards the command queue, the error state and the per-player paused flags, and
 * notifying it wakes the loop early. Player callbacks report errors and pauses back here, and the
 * rest are passed on to the app's event listener.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import player.AudioEvents;
import player.ParentalRatingEvents;
import player.PlayerCallback;
import player.SubtitleEvents;

import com.syvanex.android_library.SDAVSource;
import com.syvanex.android_library.SDBroadcastReceiver;
import com.syvanex.android_library.SDBroadcastReceiverEvents;
import com.syvanex.android_library.SDPlayerEvents;

import java.io.File;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Acts as the listener for all four sub-players and for the broadcast receiver, so their callbacks
 * run on their own threads and reach the loop only through fields guarded by lock.
 */
public final class PlaybackController implements AudioEvents, PlayerCallback, SubtitleEvents, SDBroadcastReceiverEvents, ParentalRatingEvents {
    /**
     * Assigned once in setup before the loop thread starts and read freely afterwards.
     */
    public Context context;
    public SDAVSource avSource;
    public Surface surface;
    public SDPlayerEvents playerEvents;
    public SDBroadcastReceiver broadcastReceiver;
    public AudioManager audioManager;
    public StreamDeviceInfo deviceInfo;

    /**
     * Each flag is cleared before its player is told to pause or resume and set by that player's
     * paused or failed callback; isPlaybackReady reads them to decide that a pause or flush has
     * finished.
     */
    public boolean videoPaused, audioPaused, subtitlePaused, parentalPaused;

    public PrimaryVideoPlayer videoPlayer;
    public PrimaryAudioPlayer audioPlayer;
    public SubtitlePlayer subtitlePlayer;
    public ParentalRatingController parentalPlayer;

    /**
     * Guards commandQueue, hasError, errorMessages and the paused flags; notifyAll on it wakes the
     * loop from its timed wait.
     */
    public final Object lock = new Object();
    /**
     * Set by any player's failure or end-of-stream callback and checked by the loop only while in
     * STATE_PLAY, where it ends the session.
     */
    public boolean hasError;

    /**
     * Next serial that connect hands out; it is read and incremented only under lock, so each
     * connect gets a distinct value.
     */
    public Integer serial = 0;
    public DisplayController displayController;

    /**
     * Pipeline states. One loop pass can fall through several of them, because each block checks
     * state after the one above it may have changed it.
     */
    private static final int STATE_TERMINATE = 1;
    private static final int STATE_CONNECT_START = 2;
    private static final int STATE_CONNECT_NEXT = 3;
    private static final int STATE_SELECT_NA = 4;
    private static final int STATE_GET_NA_INFO = 5;
    private static final int STATE_FAILED = 6;
    private static final int STATE_CONNECTED_SUBTITLE_START = 7;
    private static final int STATE_CONNECTED_VIDEO_INFO = 8;
    private static final int STATE_PLAY = 9;
    private static final int STATE_SEEK_START = 10;

    private static final int STATE_SEEK_FLUSH = 11;
    private static final int STATE_SEEK = 12;
    private static final int STATE_PAUSE = 14;

    /**
     * Command codes compared against PlayerCommand2.command by the loop.
     */
    private static final int COMMAND_CONNECT = 1;
    private static final int COMMAND_PAUSE = 2;
    private static final int COMMAND_SEEK = 4;
    private static final int COMMAND_VIDEO_ZOOM = 5;
    private static final int COMMAND_TERMINATE = 6;
    private static final int COMMAND_UPDATE_DISPLAY = 7;
    private static final int COMMAND_SEND_POSITION = 8;
    private static final int COMMAND_AUDIO_DEVICE_CHANGE = 9;
    private static final int COMMAND_TOGGLE_SUBTITLE_TRACK = 10;
    private static final int COMMAND_CHANGE_SUBTITLE_TRACK = 11;
    private static final int COMMAND_ENABLE_SURROUND_SOUND = 12;
    private static final int COMMAND_DISABLE_SURROUND_SOUND = 13;

    /**
     * Owned by the loop thread; other threads change it only by queuing commands.
     */
    public int state = STATE_CONNECT_START;

    /**
     * FIFO of pending commands, drained one per loop pass; stopThread puts terminate at the front
     * so it overtakes queued work.
     */
    public final LinkedList<PlayerCommand2> commandQueue = new LinkedList<>();

    /**
     * URLs of the current connect command; urlIndex is reset to -1 on connect and moves up one
     * step per attempt.
     */
    public List<String> urls;
    public int urlIndex;
    public final PlaybackClock clock = new PlaybackClock();
    /**
     * Runtime failures reported by the players; reportEndOfStream uses them only when
     * connectErrors is empty.
     */
    public final HashSet<String> errorMessages = new HashSet<>();
    /**
     * Connect-stage failures. Being a set, repeated "Failed to connect" entries from several URLs
     * are merged into one line.
     */
    public final HashSet<String> connectErrors = new HashSet<>();

    public final Thread playerThread;

    /**
     * Limit on how long one URL may spend connecting or waiting for audio info; the check compares
     * whole seconds, so it fires once 30 full seconds have elapsed.
     */
    private final static long TIMEOUT_MILLISECONDS = (30 * 1000);
    /**
     * Poll intervals: the shorter one is used while waiting on connection steps, the longer one
     * while waiting on players or a seek.
     */
    private final static long SLEEP_CONNECT = 16;
    private final static long SLEEP_NORMAL = 20;

    /**
     * Posts work to the main thread, which the toast in showSurroundToast is shown from.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * -1 means no volume has been seen yet; updateVolume treats that first reading specially.
     */
    public int lastVolume = -1;
    public long lastVolumeTime;
    public boolean surroundSound = false;
    /**
     * True while playback is held paused, either by a pause command or because a seek has to
     * finish before playing resumes.
     */
    public boolean paused = false;

    public PlaybackController() {
        // The thread is created here but only started at the end of setup, after every field the
        // loop reads has been assigned.
        playerThread = new Thread(this::playbackLoop, "SDPlayer sd_player");
    }

    /**
     * Runs until a terminate command arrives. Each pass runs the states in fixed order, then takes
     * at most one command or waits on lock for up to wait_ms. The local playing flag means a
     * connect attempt is pending in the connect states, and it is simply reset once playback has
     * begun.
     */
    public final void playbackLoop() {
        SDAVSource.debugMsg("SDPlayer", "SDPlayer thread START");

        state = STATE_CONNECT_START;
        long thread_timestamp = System.currentTimeMillis();

        // Registered for the whole life of the thread and removed after the loop exits.
        AudioDeviceCallback audioDeviceCallback = new AudioDeviceCallback(this);
        audioManager.registerAudioDeviceCallback(audioDeviceCallback, null);

        boolean terminate = false;
        boolean playing = false;

        // seek_to is the base position; seek_to_req is an absolute target or -1 for none;
        // seek_to_adjust adds up the relative offsets from every seek command that arrives before
        // the seek runs.
        long seek_to = 0;
        int seek_to_req = -1;
        int seek_to_adjust = 0;
        boolean seeking = false;
        // Counts pause commands not yet applied. Only its parity matters: each command toggles
        // between paused and playing.
        int pause_count = 0;
        boolean video_zoom = false;

        // Serial of the last connect command; commands with any other serial are ignored, except
        // terminate and audio-device change.
        int connected_session_serial = 0;

        while (true) {
            // Teardown of the current session. It runs on every new connect, failure, timeout or
            // terminate, and it ends in STATE_CONNECT_START.
            if (state == STATE_TERMINATE) {
                /*
                 * Cancel the players
                 */
                if (videoPlayer != null) {
                    // All players are asked to stop before any is waited on, so they shut down
                    // side by side instead of one after another.
                    videoPlayer.stop();
                }
                if (audioPlayer != null) {
                    audioPlayer.requestStop();
                }
                if (subtitlePlayer != null) {
                    subtitlePlayer.stop();
                }
                if (parentalPlayer != null) {
                    parentalPlayer.stop();
                }

                /*
                 * Wait for the video thread to stop
                 */
                if (videoPlayer != null) {
                    SDAVSource.debugMsg("SDPrimaryVideoPlayer", " WAIT STOPPED..");
                    try {
                        videoPlayer.playerThread.join();
                    } catch (InterruptedException ignored) {
                    }
                    SDAVSource.debugMsg("SDPrimaryVideoPlayer", " ..STOPPED");

                    videoPlayer = null;
                }

                /*
                 * Wait for the audio thread to stop
                 */
                if (audioPlayer != null) {
                    // The audio player has its own blocking stop wait instead of a thread join.
                    audioPlayer.wait_for_stop();

                    audioPlayer = null;
                }

                /*
                 * Wait for the subtitle thread to stop
                 */
                if (subtitlePlayer != null) {
                    // Saves the current subtitle track before the subtitle player goes away, so
                    // startPlayers passes it to the next SubtitlePlayer and the choice survives a
                    // reconnect.
                    ratingStatus = new PlaybackStatus(subtitlePlayer.getSubtitleTrack());
                    SDAVSource.debugMsg("SDSubtitlePlayer", " WAIT STOPPED..");
                    try {
                        subtitlePlayer.thread.join();
                    } catch (InterruptedException ignored) {
                    }
                    SDAVSource.debugMsg("SDSubtitlePlayer", " ..STOPPED");

                    subtitlePlayer = null;
                }

                /*
                 * Wait for the parental rating thread to stop
                 */
                if (parentalPlayer != null) {
                    SDAVSource.debugMsg("SDParentalRating", " WAIT STOPPED..");
                    try {
                        parentalPlayer.worker.join();
                    } catch (InterruptedException ignored) {
                    }
                    SDAVSource.debugMsg("SDParentalRating", " ..STOPPED");

                    parentalPlayer = null;
                }

                // The source is disconnected and freed only after every player thread has finished
                // using it.
                avSource.disconnectDataSource();
                avSource.freeDataSource();
                state = STATE_CONNECT_START;
            }

            if (state == STATE_CONNECT_START) {
                // Set by COMMAND_TERMINATE; leaving here means teardown has already run.
                if (terminate) {
                    break;
                }

                // A pending connect: urlIndex starts at -1, so the first step moves it to 0, and
                // later steps after a failure move on to the next URL.
                if (playing) {
                    // An empty URL list tears down the old session and then stays idle, handing
                    // the surface back to the display controller.
                    if (urls.isEmpty()) {
                        displayController.bindSurface(surface);
                        playing = false;
                        continue;
                    } else {
                        state = STATE_CONNECT_NEXT;
                        urlIndex += 1;
                        // Starts the timeout window over for the URL about to be tried.
                        thread_timestamp = System.currentTimeMillis();
                    }
                }
            }

            // The timeout only covers the connect and audio-info stages. It leads to teardown, but
            // playing stays true, so the next URL is tried afterwards.
            if (((state == STATE_CONNECT_NEXT) || (state == STATE_GET_NA_INFO)) && ((System.currentTimeMillis() - thread_timestamp) / 1000) >= (TIMEOUT_MILLISECONDS / 1000)) {
                SDAVSource.debugMsg("SDPlayer", "connect timeout");
                state = STATE_TERMINATE;
                errorMessages.add("Timeout error");
            } else {
                // Idle wait when nothing needs polling; the states below lower it when they are
                // waiting on something.
                long wait_ms = 1000;

                if (state == STATE_CONNECT_NEXT) {
                    // Example with two URLs: indexes 0 and 1 are tried, and index 2 reports end of
                    // stream with the gathered errors.
                    if (urlIndex < (urls.size())) {
                        String url = urls.get(urlIndex);
                        SDAVSource.debugMsg("SDPlayer", " Connecting to url_index: " + urlIndex + ", url: " + url);
                        int connect_ret = avSource.connect(url, deviceInfo.buffer);
                        SDAVSource.debugMsg("SDPlayer", " Connect response: " + connect_ret);
                        if (connect_ret == 0) {
                            SDAVSource.debugMsg("SDPlayer", " Connected, select primary normal audio");
                            state = STATE_SELECT_NA;
                            seek_to_req = -1;
                            seek_to_adjust = 0;
                            seeking = false;
                        } else {
                            // A failed connect moves straight on to the next URL without waiting.
                            connectErrors.add("Failed to connect\n");
                            SDAVSource.debugMsg("SDPlayer", " Failed to connect");
                            urlIndex += 1;
                            continue;
                        }
                    } else {
                        SDAVSource.debugMsg("SDPlayer", " No more urls to try");
                        displayController.bindSurface(surface);
                        state = STATE_TERMINATE;
                        // Ends the session for the app's listener, passing connect errors first if
                        // there were any.
                        reportEndOfStream(connected_session_serial);
                        playing = false;
                        continue;
                    }
                }

                if (state == STATE_SELECT_NA) {
                    // 0 means still pending and is polled again at the short interval; a negative
                    // value fails this URL; a positive value moves on.
                    int audio_select_ret = avSource.primarySelectNormalAudio();
                    if (audio_select_ret == 0) {
                        wait_ms = Math.min(wait_ms, SLEEP_CONNECT);
                    } else {
                        if (audio_select_ret < 0) {
                            SDAVSource.debugMsg("SDPlayer", " Primary normal audio select failed: " + audio_select_ret);
                            state = STATE_FAILED;
                        } else {
                            SDAVSource.debugMsg("SDPlayer", " Primary normal audio select success, get info");
                            state = STATE_GET_NA_INFO;
                        }
                    }
                }

                if (state == STATE_GET_NA_INFO) {
                    // Same three-way result as the audio select: pending, failed or ready.
                    int audio_info_ret = avSource.isPrimaryAudioInfoReady();
                    if (audio_info_ret == 0) {
                        wait_ms = Math.min(wait_ms, SLEEP_CONNECT);
                    } else {
                        if (audio_info_ret < 0) {
                            SDAVSource.debugMsg("SDPlayer", " Primary normal audio info failed: " + audio_info_ret);
                            state = STATE_FAILED;
                        } else {
                            SDAVSource.debugMsg("SDPlayer", " Primary normal audio info completed: " + audio_info_ret);
                            state = STATE_CONNECTED_SUBTITLE_START;
                        }
                    }
                }

                if (state == STATE_FAILED) {
                    displayController.bindSurface(surface);

                    // The source's own error text is added to the connect errors, so it reaches
                    // the listener if every URL fails.
                    String av_source_error_msg = avSource.getStreamErrorMessage();
                    if ((av_source_error_msg != null) && (!av_source_error_msg.isEmpty())) {
                        SDAVSource.debugMsg("SDPlayer", "avsource error: " + av_source_error_msg);
                        connectErrors.add(av_source_error_msg + "\n");
                    }

                    // playing is left set, so after teardown the next URL in the list is tried.
                    state = STATE_TERMINATE;
                    continue;
                }

                if (state == STATE_CONNECTED_SUBTITLE_START) {
                    // A negative result is only logged, because playback goes on without
                    // subtitles.
                    int subtitle_ret = avSource.isSubtitleReady();
                    if (subtitle_ret == 0) {
                        wait_ms = Math.min(wait_ms, SLEEP_CONNECT);
                    } else {
                        if (subtitle_ret < 0) {
                            SDAVSource.debugMsg("SDPlayer", " Subtitles failed: " + subtitle_ret);
                        } else {
                            SDAVSource.debugMsg("SDPlayer", " Subtitle start completed");
                        }
                        state = STATE_CONNECTED_VIDEO_INFO;
                    }
                }

                if (state == STATE_CONNECTED_VIDEO_INFO) {
                    // Any non-zero result, positive or negative, ends this wait and starts
                    // playback.
                    int video_info_ret = avSource.isPrimaryVideoInfoReady();
                    if (video_info_ret == 0) {
                        wait_ms = Math.min(wait_ms, SLEEP_CONNECT);
                    } else {
                        SDAVSource.debugMsg("SDPlayer", " Primary video info completed: " + video_info_ret);

                        playerEvents.onPlayerConnected();

                        displayController.bindSurface(surface);

                        // Runs after the surface is bound, so the video player is created with the
                        // display already set up.
                        startPlayers();

                        paused = false;
                        state = STATE_PLAY;
                        video_zoom = false;

                        pause_count = 0;
                    }
                }

                // First seek step: every player is asked to flush and pause, and each reports back
                // through its paused callback.
                if (state == STATE_SEEK_START) {
                    SDAVSource.debugMsg("SDPlayer", "Seek begin: " + System.currentTimeMillis());

                    if (audioPlayer != null) {
                        audioPlayer.requestFlushAndPause();
                    }
                    if (videoPlayer != null) {
                        videoPlayer.flushAndPause();
                    }
                    if (subtitlePlayer != null) {
                        subtitlePlayer.flushAndPause();
                    }
                    if (parentalPlayer != null) {
                        parentalPlayer.flushAndPause();
                    }

                    state = STATE_SEEK_FLUSH;
                }

                if (state == STATE_SEEK_FLUSH) {
                    // Waits until every existing player has reported paused, so none is still
                    // reading from the source while it seeks.
                    if (!isPlaybackReady()) {
                        wait_ms = SLEEP_NORMAL;
                    } else {
                        SDAVSource.debugMsg("SDPlayer", "Seek begin: " + System.currentTimeMillis());

                        SDAVSource.debugMsg("SDPlayer", "seek to target: " + seek_to + ", seek_adjust: " + seek_to_adjust + ", seek_to: " + seek_to_req);

                        // An absolute request replaces the base, then the summed offsets are added
                        // and the result is clamped at 0. Example: base 50000 with two +10000
                        // commands gives 70000; a -80000 adjust gives -30000, which becomes 0.
                        if (seek_to_req >= 0) {
                            seek_to = seek_to_req;
                            seek_to_req = -1;
                        }

                        seek_to += seek_to_adjust;
                        seek_to_adjust = 0;
                        if (seek_to < 0) {
                            seek_to = 0;
                        }

                        SDAVSource.debugMsg("SDPlayer", "seek to target: " + seek_to);

                        // The source seeks, flushes its video, audio and subtitle queues, and only
                        // then applies the seek.
                        avSource.seekTo((int) seek_to);
                        avSource.primaryVideoFlush();
                        avSource.primaryAudioFlush();
                        avSource.flushSubtitle();
                        avSource.applySeek();

                        state = STATE_SEEK;
                        // Cleared here so that seek commands arriving from now on are noticed as a
                        // new seek.
                        seeking = false;
                    }
                }

                if (state == STATE_SEEK) {
                    // 0 means the seek is still running and is polled again at the normal
                    // interval.
                    int seek_progress = avSource.seekProgressGet();
                    if (seek_progress == 0) {
                        SDAVSource.debugMsg("SDPlayer", "Seek wait done: " + System.currentTimeMillis());
                        wait_ms = SLEEP_NORMAL;
                    } else {
                        SDAVSource.debugMsg("SDPlayer", "Seek done: " + System.currentTimeMillis());

                        long seek_pts = avSource.seekPtsGet();
                        // Integer division and then scaling. Example: a seek PTS of 900000 gives
                        // position 10, and the clock offset becomes 10000000.
                        long position = seek_pts / 90000;
                        clock.offsetTimeMs = position * 1000000;

                        long duration = avSource.getReportedDurationMs();
                        long seekable = avSource.isStreamSeekable();

                        playerEvents.onPlayerSendPosition(connected_session_serial, duration, position, seekable);

                        // Stays paused if another seek arrived meanwhile or a pause is pending, so
                        // STATE_PLAY can carry it out before any sound plays.
                        paused = seeking || (pause_count > 0);
                        if (!this.paused) {
                            if (audioPlayer != null) {
                                audioPaused = false;
                                audioPlayer.requestResume();
                            }
                        }
                        if (videoPlayer != null) {
                            videoPaused = false;
                            // The video player is always resumed, with the paused flag, while
                            // audio and subtitles resume only when not paused.
                            videoPlayer.resume(this.paused);
                        }
                        if (!this.paused) {
                            if (subtitlePlayer != null) {
                                subtitlePaused = false;
                                subtitlePlayer.resume();
                            }
                        }
                        if (parentalPlayer != null) {
                            parentalPaused = false;
                            parentalPlayer.resume();
                        }

                        state = STATE_PLAY;
                    }
                }

                if (state == STATE_PLAY) {
                    // hasError is read under lock because player callbacks set it from other
                    // threads.
                    synchronized (lock) {
                        if (hasError) {
                            state = STATE_TERMINATE;

                            // playing is cleared, so after teardown the loop stays idle and does
                            // not move to another URL.
                            reportEndOfStream(connected_session_serial);
                            playing = false;
                            continue;
                        }
                    }

                    // Position reports, seeks and pauses only start once the clock is running or
                    // playback is held paused; until then the loop polls at the normal interval.
                    if (paused || clock.isPlaying()) {
                        // While the video player exists but is not rendering yet, every pending
                        // seek or pause is put off.
                        if ((videoPlayer != null) && (!videoPlayer.rendering)) {
                            wait_ms = SLEEP_NORMAL;
                        } else {
                            if (seeking) {
                                // response to seek request when playing
                                SDAVSource.debugMsg("SDPlayer", "Connected seek pending: " + System.currentTimeMillis());
                                state = STATE_SEEK_START;
                                // The current clock position becomes the base for relative seek
                                // offsets.
                                seek_to = clock.getCurrentPosition();
                                playing = false;
                                continue;
                            } else {
                                long position = clock.getCurrentPosition();
                                long duration = avSource.getReportedDurationMs();
                                long seekable = avSource.isStreamSeekable();

                                playerEvents.onPlayerSendPosition(connected_session_serial, duration, position, seekable);

                                // Parity of pending pauses: one or three pauses lead to a pause,
                                // and two cancel out and keep playing.
                                boolean pause_after = false;
                                while (pause_count > 0) {
                                    pause_count--;
                                    pause_after = !pause_after;
                                }

                                if (pause_after) {
                                    SDAVSource.debugMsg("SDPlayer", "Connected pause pending: " + System.currentTimeMillis());
                                    state = STATE_PAUSE;

                                    SDAVSource.debugMsg("SDPlayer", "Pause, position: " + clock.getCurrentPosition());
                                    // Audio and video get a plain pause, while subtitles and
                                    // parental rating are flushed as well.
                                    if (audioPlayer != null) {
                                        audioPlayer.requestPause();
                                    }
                                    if (videoPlayer != null) {
                                        videoPlayer.pause();
                                    }
                                    if (subtitlePlayer != null) {
                                        subtitlePlayer.flushAndPause();
                                    }
                                    if (parentalPlayer != null) {
                                        parentalPlayer.flushAndPause();
                                    }
                                }
                            }
                        }
                    } else {
                        wait_ms = SLEEP_NORMAL;
                    }
                    playing = false;
                }

                // The pause is complete once every player has called back; until then the loop
                // polls.
                if (state == STATE_PAUSE) {
                    if (!isPlaybackReady()) {
                        SDAVSource.debugMsg("SDPlayer", "Pause wait paused: " + System.currentTimeMillis());
                        wait_ms = SLEEP_NORMAL;
                    } else {
                        if (seeking) {
                            SDAVSource.debugMsg("SDPlayer", "Pause seek pending: " + System.currentTimeMillis());
                            state = STATE_SEEK_START;
                            seek_to = clock.getCurrentPosition();
                            // Adds one pending pause, so after the seek STATE_SEEK stays paused
                            // and STATE_PLAY pauses again. The seek happens, but playback stays
                            // paused.
                            pause_count++;
                            continue;
                        }

                        // Starts from "stay paused", and each pending pause command flips it; one
                        // pending command resumes.
                        boolean pause_now = true;
                        while (pause_count > 0) {
                            pause_count--;
                            pause_now = !pause_now;
                        }

                        if (!pause_now) {
                            SDAVSource.debugMsg("SDPlayer", "Pause resume: " + System.currentTimeMillis());
                            paused = false;
                            if (audioPlayer != null) {
                                audioPaused = false;
                                audioPlayer.requestResume();
                            }
                            if (videoPlayer != null) {
                                videoPaused = false;
                                videoPlayer.resume(paused);
                            }
                            // Always true here, because paused was just cleared.
                            if (!paused) {
                                if (subtitlePlayer != null) {
                                    subtitlePaused = false;
                                    subtitlePlayer.resume();
                                }
                            }
                            if (parentalPlayer != null) {
                                parentalPaused = false;
                                parentalPlayer.resume();
                            }
                            state = STATE_PLAY;
                            continue;
                        }
                    }
                }

                /*
                 * Process commands
                 *
                 * Command not processed if serial number is old
                 */
                PlayerCommand2 cmd;
                // The queue is checked and the wait is begun under the same lock, so a command
                // queued with notifyAll cannot slip in between and be missed.
                synchronized (lock) {
                    cmd = commandQueue.pollFirst();
                    if (cmd == null) {
                        if (wait_ms > 0) {
                            try {
                                lock.wait(wait_ms);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }

                if (cmd != null) {
                    SDAVSource.debugMsg("SDPlayer", "Command: " + CommandNames.commandName(cmd.command) + ", cmd serial: " + cmd.serial + ", serial: " + connected_session_serial + ", state: " + PipelineStateNames.stateName(state));
                    // Handled before the serial checks, so a routing change queued with serial 0
                    // by the broadcast receiver is always applied.
                    if (cmd.command == COMMAND_AUDIO_DEVICE_CHANGE) {
                        if (audioPlayer != null) {
                            audioPlayer.requestRoutingChange();
                        }
                    }

                    // Accepted whatever the serial is; teardown runs first, and then the loop
                    // exits at STATE_CONNECT_START.
                    if (cmd.command == COMMAND_TERMINATE) {
                        state = STATE_TERMINATE;
                        terminate = true;
                    } else if (cmd.command == COMMAND_CONNECT) {
                        // Switching the session serial first makes commands queued for the old
                        // session stale from now on.
                        connected_session_serial = cmd.serial;

                        state = STATE_TERMINATE;
                        // -1 so that STATE_CONNECT_START moves to index 0 before the first
                        // attempt.
                        urlIndex = -1;
                        urls = cmd.urls;

                        synchronized (lock) {
                            // errorMessages is also written by player callbacks under lock, so it
                            // is cleared under lock; connectErrors is written only by this thread.
                            errorMessages.clear();
                        }
                        connectErrors.clear();

                        playing = true;
                    } else {
                        // A command for an older serial leads to continue, which drops it and
                        // starts a new pass.
                        if (cmd.command == COMMAND_PAUSE) {
                            if (connected_session_serial == cmd.serial) {
                                pause_count++;
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_SEEK) {
                            if (connected_session_serial == cmd.serial) {
                                // -1 marks a relative seek. An absolute target throws away earlier
                                // offsets, then this command's own adjust is added to it.
                                if (cmd.seek_position != -1) {
                                    seek_to_req = cmd.seek_position;
                                    seek_to_adjust = 0;
                                }
                                seek_to_adjust += cmd.seek_adjust;
                                seeking = true;
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_VIDEO_ZOOM) {
                            if (connected_session_serial == cmd.serial) {
                                // Flips zoom on each command; the flag is set back to false on
                                // each new connection.
                                video_zoom = !video_zoom;
                                if (videoPlayer != null) {
                                    videoPlayer.zoom(video_zoom);
                                }
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_SEND_POSITION) {
                            if (connected_session_serial == cmd.serial) {
                                long position = clock.getCurrentPosition();
                                long duration = avSource.getReportedDurationMs();
                                long seekable = avSource.isStreamSeekable();

                                playerEvents.onPlayerSendPosition(connected_session_serial, duration, position, seekable);
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_UPDATE_DISPLAY) {
                            if (connected_session_serial == cmd.serial) {
                                if (videoPlayer != null) {
                                    videoPlayer.onDisplayChange();
                                }
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_TOGGLE_SUBTITLE_TRACK) {
                            if (connected_session_serial == cmd.serial) {
                                if (subtitlePlayer != null) {
                                    subtitlePlayer.toggleSubtitleTrack();
                                }
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_CHANGE_SUBTITLE_TRACK) {
                            if (connected_session_serial == cmd.serial) {
                                if (subtitlePlayer != null) {
                                    subtitlePlayer.setSubtitleTrack(cmd.subtitleTrack);
                                }
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_ENABLE_SURROUND_SOUND) {
                            if (connected_session_serial == cmd.serial) {
                                surroundSound = true;
                                if (audioPlayer != null) {
                                    audioPlayer.enable();
                                }
                            } else {
                                continue;
                            }
                        }

                        if (cmd.command == COMMAND_DISABLE_SURROUND_SOUND) {
                            if (connected_session_serial == cmd.serial) {
                                surroundSound = false;
                                if (audioPlayer != null) {
                                    audioPlayer.disable();
                                }
                            } else {
                                continue;
                            }
                        }
                    }
                }
            }
        }

        // Reached only after a terminate command has finished teardown.
        audioManager.unregisterAudioDeviceCallback(audioDeviceCallback);

        SDAVSource.debugMsg("SDPlayer", "SDPlayer thread TERMINATED");
    }

    /**
     * Passes the session's errors to the listener's end-of-stream event: connect errors when there
     * are any, otherwise the player errors, otherwise an empty string. Since both are sets, the
     * join order is not fixed.
     */
    public final void reportEndOfStream(int serial) {
        StringBuilder error_messages = new StringBuilder();
        if (!connectErrors.isEmpty()) {
            for (String error : connectErrors) {
                error_messages.append(error);
            }
        } else if (!errorMessages.isEmpty()) {
            for (String error : errorMessages) {
                error_messages.append(error);
            }
        }
        playerEvents.onPlayerEOS(serial, error_messages.toString());
    }

    /**
     * Resets errors and the clock, then creates a player for each stream the source reports. It is
     * called from the loop once video info is ready.
     */
    public final void startPlayers() {
        connectErrors.clear();
        errorMessages.clear();

        clock.stop();

        synchronized (lock) {
            hasError = false;
        }

        if (!avSource.isPrimaryVideoPresent()) {
            SDAVSource.debugMsg("SDPlayer", "Audio only");
            displayController.bindSurface(surface);
        } else {
            // The surface is bound here unless the stream is marked as a reference video.
            if (!avSource.isPrimaryVideoReference()) {
                displayController.bindSurface(surface);
            }
            videoPaused = false;
            videoPlayer = new PrimaryVideoPlayer(context, avSource, clock, surface, this);
        }

        if (avSource.isPrimaryAudioPresent()) {
            audioPaused = false;
            audioPlayer = new PrimaryAudioPlayer(context, avSource, clock, this, audioManager, surroundSound, broadcastReceiver);
        }

        if (avSource.hasSubtitles()) {
            subtitlePaused = false;
            // Gets the subtitle state carried over from the last teardown, or "off" after setup.
            subtitlePlayer = new SubtitlePlayer(avSource, clock, this, ratingStatus);
        }

        parentalPaused = false;
        // Created for every session, whatever streams are present.
        parentalPlayer = new ParentalRatingController(avSource, clock, this);
    }

    /**
     * True when each existing player has set its paused flag; players that are null are skipped,
     * so with no players it returns true.
     */
    public final boolean isPlaybackReady() {
        boolean ready_for_seek = true;
        synchronized (lock) {
            if (audioPlayer != null) {
                ready_for_seek = ready_for_seek && audioPaused;
            }
            if (videoPlayer != null) {
                ready_for_seek = ready_for_seek && videoPaused;
            }
            if (subtitlePlayer != null) {
                ready_for_seek = ready_for_seek && subtitlePaused;
            }
            if (parentalPlayer != null) {
                ready_for_seek = ready_for_seek && parentalPaused;
            }
        }
        return ready_for_seek;
    }

    /**
     * Can be called from any thread. It takes a new serial, drops every queued command and queues
     * one connect with the non-empty URLs. The returned serial has to be passed to later commands
     * for this session, or the loop ignores them.
     */
    public int connect(@NonNull List<String> urls) {
        int use_serial;

        synchronized (lock) {
            use_serial = serial;
            serial++;

            // Pending commands belong to the previous session, so they are discarded instead of
            // being run against the new one.
            commandQueue.clear();

            LinkedList<String> urls2 = new LinkedList<>();
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                SDAVSource.debugMsg("SDPlayer", "connect URL: " + url);

                // Null and empty entries are skipped, so a list of only such entries leads to an
                // idle session.
                if (url != null && !url.isEmpty()) {
                    urls2.addLast(url);
                }
            }

            commandQueue.addLast(new PlayerCommand2(urls2, use_serial));
            lock.notifyAll();
        }
        return use_serial;
    }

    /**
     * Each call toggles pause once, so two quick calls cancel out.
     */
    public void queuePause(int use_serial) {
        synchronized (lock) {
            commandQueue.addLast(new PlayerCommand2(COMMAND_PAUSE, use_serial));
            lock.notifyAll();
        }
    }

    /**
     * Tells the video player about a display change, if the serial matches the current session.
     */
    public void requestVideoRefresh(int use_serial) {
        synchronized (lock) {
            commandQueue.addLast(new PlayerCommand2(COMMAND_UPDATE_DISPLAY, use_serial));
            lock.notifyAll();
        }
    }

    /**
     * Generic queue entry for commands that need only a code and a serial, such as seek-free
     * controls, zoom or surround on and off.
     */
    public void queueCommand(int command, int serial) {
        synchronized (lock) {
            commandQueue.addLast(new PlayerCommand2(command, serial, 0));
            lock.notifyAll();
        }
    }

    /**
     * Queues a command with an empty URL list and the given serial.
     */
    public void queueUrls(int serial) {
        synchronized (lock) {
            commandQueue.addLast(new PlayerCommand2(new LinkedList<>(), serial));
            lock.notifyAll();
        }
    }

    /**
     * Returns right away if the loop never started or has already ended; otherwise it blocks the
     * caller until the loop has torn everything down.
     */
    public void stopThread() {
        if (!playerThread.isAlive()) {
            return;
        }

        synchronized (lock) {
            // Put at the front so it runs before any queued command.
            commandQueue.addFirst(new PlayerCommand2(COMMAND_TERMINATE, 0));
            lock.notifyAll();
        }

        SDAVSource.debugMsg("SDPlayer", " WAIT STOPPED..");
        try {
            playerThread.join();
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Must run once, before any command can be processed, since it assigns every dependency and
     * then starts the loop thread.
     */
    public void setup(@NonNull Context context, SDAVSource avSource, Surface surface, SDPlayerEvents playerEvents, boolean surroundSound, SDBroadcastReceiver broadcastReceiver) {
        SDAVSource.debugMsg("SDPlayer", "setup");

        // The thread can only be started once, so a second call is rejected while it runs.
        if (playerThread.isAlive()) {
            throw new AssertionError("setup called twice");
        }

        this.context = context;
        this.avSource = avSource;
        this.surface = surface;
        this.playerEvents = playerEvents;
        this.surroundSound = surroundSound;
        this.broadcastReceiver = broadcastReceiver;

        // Starting subtitle state for the first session.
        ratingStatus = new PlaybackStatus("off");
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // Picks the app's external files directory with the most free space as the source's
        // temporary path; if every entry is null or has no free space, none is set.
        File files[] = context.getExternalFilesDirs(null);
        String primary_path = null;
        long primary_size = 0;
        for (File file : files) {
            if (file != null) {
                long free_space = file.getFreeSpace();
                SDAVSource.debugMsg("SDPlayer", "PATH: " + file.getAbsolutePath() + ", size: " + free_space);
                if (free_space > primary_size) {
                    String path = file.getAbsolutePath();
                    primary_path = path;
                    primary_size = free_space;
                }
            }
        }
        if (primary_path != null) {
            SDAVSource.debugMsg("SDPlayer", "USING PATH: " + primary_path);
            avSource.setTmpPath(primary_path);
        }

        deviceInfo = new StreamDeviceInfo();
        displayController = new DisplayController();

        // Started last so the loop sees all the fields assigned above.
        playerThread.start();
    }

    /**
     * Temperature, DRM support and the various size, format and window callbacks are passed
     * straight to the app's event listener.
     */
    @Override
    public byte VideoPlayer_SystemTemperature() {
        return playerEvents.system_temperature();
    }

    /**
     * Each failure callback records its message, sets hasError and wakes the loop, which ends the
     * session when it next checks STATE_PLAY.
     */
    @Override
    public void VideoPlayer_configure_failed() {
        synchronized (lock) {
            SDAVSource.debugMsg("SDPlayer", "android error: video codec failed");
            errorMessages.add("Your Android device does not support the video format");
            hasError = true;
            lock.notifyAll();
        }
    }

    @Override
    public int VideoPlayer_drm_supported() {
        return playerEvents.drm_supported();
    }

    @Override
    public void VideoPlayer_eos_detected(String drmErrorMsg) {
        // A non-empty DRM error message replaces the generic end-of-stream text.
        String msg = "End of stream";
        if (drmErrorMsg != null && !drmErrorMsg.isEmpty()) {
            msg = drmErrorMsg;
        }

        synchronized (lock) {
            SDAVSource.debugMsg("SDPlayer", "android error: " + msg);
            errorMessages.add(msg);
            hasError = true;
            lock.notifyAll();
        }
    }

    @Override
    public void VideoPlayer_format_changed(int width, int height) {
        playerEvents.onVideoFormatChange(width, height);
    }

    @Override
    public void VideoPlayer_KeepDisplayOn(boolean keep_on) {
        playerEvents.keep_display_on(keep_on);
    }

    @Override
    public void VideoPlayer_resize_window(int width, int height) {
        playerEvents.onVideoWindowResize(width, height);
    }

    @Override
    public View VideoPlayer_get_window() {
        return playerEvents.display_view();
    }

    /**
     * Marks video as paused so isPlaybackReady can finish a pending pause or seek.
     */
    @Override
    public void VideoPlayer_paused() {
        synchronized (lock) {
            videoPaused = true;
        }
    }

    @Override
    public int AudioPlayer_drm_supported() {
        return playerEvents.drm_supported();
    }

    @Override
    public void AudioPlayer_configure_failed() {
        synchronized (lock) {
            SDAVSource.debugMsg("SDPlayer", "android error: audio codec failed");
            errorMessages.add("Your Android device does not support the audio format");
            hasError = true;
            lock.notifyAll();
        }
    }

    @Override
    public void AudioPlayer_eos_detected(String drmErrorMsg) {
        String msg = "End of stream";
        if (drmErrorMsg != null && !drmErrorMsg.isEmpty()) {
            msg = drmErrorMsg;
        }

        synchronized (lock) {
            SDAVSource.debugMsg("SDPlayer", "android error: " + msg);
            errorMessages.add(msg);
            hasError = true;
            lock.notifyAll();
        }
    }

    @Override
    public void AudioPlayer_failed() {
        synchronized (lock) {
            SDAVSource.debugMsg("SDPlayer", "android error: audio failed");
            errorMessages.add("(android) audio playback failed");
            hasError = true;
            lock.notifyAll();
        }
    }

    @Override
    public void AudioPlayer_format_changed(int format, int channels) {
        playerEvents.onAudioFormatChange(format, channels);
    }

    /**
     * Answered by the broadcast receiver's HDMI state and channel count.
     */
    @Override
    public boolean AudioPlayer_is_hdmi() {
        return broadcastReceiver.isHdmiPlugged();
    }

    @Override
    public int AudioPlayer_channels_supported() {
        return broadcastReceiver.getMaxChannelCount();
    }

    @Override
    public boolean AudioPlayer_headphones_connected() {
        // Counts either Bluetooth A2DP or a wired headset as headphones; with no audio manager it
        // answers false.
        if (audioManager == null) {
            return false;
        }
        Log.e("A2DP", "value: " + audioManager.isBluetoothA2dpOn());
        Log.e("HEADSET", "value: " + audioManager.isWiredHeadsetOn());

        if (audioManager.isBluetoothA2dpOn() || audioManager.isWiredHeadsetOn()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void AudioPlayer_paused() {
        synchronized (lock) {
            audioPaused = true;
        }
    }

    /**
     * Called on volume-change broadcasts. It records the music stream volume and, only while
     * passthrough audio goes out over HDMI, shows a hint at most once every 3 seconds. Example:
     * changes at 0 ms, 1000 ms and 4000 ms show the toast at 0 and 4000.
     */
    public final void updateVolume(boolean is_passthrough_supported, boolean is_hdmi) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        final int STREAM_TYPE = AudioManager.STREAM_MUSIC;
        int current_volume = audioManager.getStreamVolume(STREAM_TYPE);

        // No change since the last reading, so nothing to do.
        if (lastVolume == current_volume) {
            return;
        }

        long current_time = System.currentTimeMillis();
        // On the first reading the time is set 10 seconds back, so the 3-second limit does not
        // block the first hint.
        if (lastVolume < 0) {
            lastVolumeTime = current_time;
            lastVolumeTime -= 10000;
        }

        // The volume is recorded even when no hint is due, so later calls compare against it.
        lastVolume = current_volume;
        if (!is_passthrough_supported || !is_hdmi) {
            return;
        }
        if ((current_time - lastVolumeTime) < 3000) {
            return;
        }

        lastVolumeTime = current_time;
        // Posted to the main looper because this runs on the broadcast receiver's thread.
        handler.post(this::showSurroundToast);
    }

    public final void showSurroundToast() {
        String message = "This app is set for surround sound. Use the TV remote to adjust the volume.";
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Subtitle state handed from one session's SubtitlePlayer to the next.
     */
    public PlaybackStatus ratingStatus;

    /**
     * Routed through the queue with serial 0 so the loop thread does the rerouting; the serial
     * check is skipped for this command.
     */
    @Override
    public void sdbr_audio_out_changed() {
        Log.e("DEBUG", "HEADPHONE EVENT");
        synchronized (lock) {
            commandQueue.addLast(new PlayerCommand2(COMMAND_AUDIO_DEVICE_CHANGE, 0));
            lock.notifyAll();
        }
    }

    @Override
    public void sdbr_hdmi_audio_changed() {
    }

    @Override
    public boolean hw_is_tv() {
        // A missing UiModeManager counts as not a television.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        int uiModeType = uiModeManager == null ? 0 : uiModeManager.getCurrentModeType();
        if (uiModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void sdbr_volume_changed() {
        boolean is_passthrough;
        boolean is_hdmi;

        // The field is read once so the null check and both calls use the same player even if the
        // loop replaces it.
        PrimaryAudioPlayer player = audioPlayer;
        if (player != null) {
            is_passthrough = player.isPassthroughFormat();
            is_hdmi = player.listener.AudioPlayer_is_hdmi();
        } else {
            is_passthrough = false;
            is_hdmi = false;
        }

        updateVolume(is_passthrough, is_hdmi);
    }

    /**
     * A failed subtitle player counts as paused, so it does not hold up pause or seek readiness.
     */
    @Override
    public void subtitle_failed() {
        synchronized (lock) {
            subtitlePaused = true;
        }
    }

    @Override
    public void subtitle_paused() {
        synchronized (lock) {
            subtitlePaused = true;
        }
    }

    @Override
    public void subtitle_track_data_ttml(String data) {
        playerEvents.onSubtitleSendDataTTML(data);
    }

    @Override
    public void subtitle_track_notify(String track) {
        playerEvents.onSubtitleTrackChange(track);
    }

    @Override
    public void parental_rating_data(String message) {
        playerEvents.parental_rating_data(message);
    }

    /**
     * A failed parental-rating worker also counts as paused, for the same reason.
     */
    @Override
    public void parental_rating_failed() {
        synchronized (lock) {
            parentalPaused = true;
        }
    }

    @Override
    public void parental_rating_paused() {
        synchronized (lock) {
            parentalPaused = true;
        }
    }
}
