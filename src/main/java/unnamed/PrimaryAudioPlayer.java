/*
 * Plays a stream's primary audio through an AudioTrack, choosing between AC4 passthrough, AC3
 * passthrough and software decode to PCM. A single player thread runs playerRun, which configures
 * the output path, moves data from the source into AudioRawCodec buffers, takes filled buffers
 * back out, writes them to the track and feeds playback timing into the shared PlaybackClock.
 * Other threads never touch the codec or track directly; they queue commands under trackLock, and
 * the loop takes one command per pass after its work. Each configure builds a fresh codec and
 * index queues, while the AudioTrack itself is only built once dequeueOutputBuffers sees an output
 * format. A stop command ends the loop, which then shuts down codec and track so the thread can be
 * joined.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTimestamp;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.syvanex.android_library.SDAVSource;
import com.syvanex.android_library.SDBroadcastReceiver;

import player.AudioEvents;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

/**
 * Main audio player.
 *
 * Commands are queued on {@link #commandQueue} under {@link #trackLock} and processed by {@link #playerRun}
 * on {@link #playerThread}, which is started by the constructor.
 *
 * A {@link #c_stop} command ends the run loop, after which {@link #playerThread} can be joined.
 */

public final class PrimaryAudioPlayer
{
    /* player states */
    private static final int c_unconfigured = 1;
    /**
     * Only in c_ingest are input buffers fed; output is drained and written in both c_ingest and
     * c_eos.
     */
    private static final int c_ingest = 2;
    private static final int c_pausing_flush = 3;
    private static final int c_pausing_pause = 4;
    private static final int c_paused = 5;
    private static final int c_eos = 6;
    private static final int c_failed = 7;

    /* player commands */
    private static final int c_flush = 1;
    /**
     * Command codes share values with the state codes above but are a separate set, compared only
     * against PlayerCommand2.code.
     */
    private static final int c_pause = 2;
    private static final int c_resume = 3;
    private static final int c_reconfigure = 4;
    private static final int c_routing = 5;
    private static final int c_stop = 6;
    private static final int c_enable = 7;
    private static final int c_disable = 8;

    /**
     * Reference to android context.
     */
    public final Context context;

    /**
     * Reference to audio/video source.
     */
    public final SDAVSource source;

    /**
     * Playback clock shared between threads.
     */
    public final PlaybackClock clock;

    /**
     * Event listener.
     */
    public final AudioEvents listener;

    /**
     * Log tag.
     */
    private static final String tag = "SDPrimaryAudioPlayer";

    /**
     * Handler to process posted function invocation on main thread. This is to be used for tasks which
     * are to be carried out in the foreground and interact with the UI, e.g. showing toasts.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Time period between stats being sampled.
     */
    private final static long statsPeriodMillis = 30_000;

    /**
     * Lock guarding the audio track and {@link #commandQueue}.
     */
    public final Object trackLock = new Object();

    /**
     * Current state of the player.
     */
    public int playerState = c_unconfigured;

    /**
     * If true the audio thread will terminate.
     */
    public boolean stopRequested;

    /**
     * Timer to schedule statistics publication.
     */
    public final Timer statsTimer = new Timer("audio stats");

    /**
     * Data used during configuration of the codec and audio track.
     */
    public int bufferSize, channelCount, outChannelCount, restrictedChannels, mEncoding, sampleRate, audioSessionId;
    /**
     * Bytes per PCM frame: bytes per sample times outChannelCount, for example 4 * 6 = 24 for 5.1
     * float. It is zero for passthrough, where writeAudio uses other frame counts instead of
     * dividing by it.
     */
    public int pcmFrameSize;
    public boolean mAudioEnabled;
    public String mimeType;
    public AudioRawCodec mCodec;
    public MediaFormat audioFormat;
    /**
     * Static, so it is shared by all players in the process; once set it suppresses both the
     * passthrough-unavailable and surround-not-configured toasts, so at most one of them is shown.
     */
    public static boolean passthroughWanted = false;

    /**
     * Output sample rate of the current audio track and the number of bytes written to it.
     */
    public int outputSampleRate, framesWritten;

    /**
     * Frame position at the last playback advancement sample.
     */
    public long lastFramePosition;

    /**
     * Mutable state used to carry playback advancements out of playback head timestamps.
     */
    public boolean advancementInit;
    /**
     * lastStatsNanos is when updatePlaybackStats last sampled; statsDelayNanos is the current gap
     * it waits before sampling again, grown by 100 ms per sample up to 2 s.
     */
    public long lastStatsNanos, statsDelayNanos;

    /**
     * Device to which playback was last routed.
     */
    public AudioDeviceInfo routedDevice;

    /**
     * Assigned only under trackLock, and null between stopTrack and the creation of the next track
     * in dequeueOutputBuffers.
     */
    public AudioTrack mAudioTrack;

    /**
     * Codec buffer indices taken from the free list but not yet filled and queued; the head is the
     * buffer being filled.
     */
    public LinkedList<Integer> inputIndices;
    /**
     * Filled output indices waiting to be written, kept in step with outputInfos: both are
     * appended together and removed together.
     */
    public LinkedList<Integer> outputIndices;
    public LinkedList<OutputBufferEntry> outputInfos;

    /**
     * Guarded by trackLock; producers append and notify, playerRun polls one entry per pass.
     */
    public final LinkedList<PlayerCommand2> commandQueue;

    /**
     * Runs playerRun; joinable only after a stop command has been processed.
     */
    public final Thread playerThread;

    public int pending_flags;

    /**
     * Queried in isAc3PassthroughPermitted for whether the connected output supports passthrough.
     */
    public final SDBroadcastReceiver receiver;

    /**
     * Assigns all fields before starting the player thread, so the first configure in playerRun
     * already sees source, listener and receiver.
     */
    public PrimaryAudioPlayer(Context context, SDAVSource source, PlaybackClock clock, AudioEvents listener,
                       AudioManager audio_manager, boolean audio_enabled, SDBroadcastReceiver receiver) {

        this.context = context;
        this.source = source;
        this.clock = clock;
        this.listener = listener;
        this.receiver = receiver;

        mAudioEnabled = audio_enabled;

        // Without an AudioManager the session id keeps its default value and that value is still
        // passed to each AudioTrack.
        if(audio_manager != null)
            audioSessionId = audio_manager.generateAudioSessionId();

        commandQueue = new LinkedList<>();
        // The thread starts right away; the first pass of playerRun configures the player, so no
        // separate start call is needed.
        playerThread = new Thread(this::playerRun, "SDPrimaryAudioPlayer sd_audio_player");
        playerThread.start();
    }

    /**
     * Blocks until playerRun has returned, which only happens after a stop command set
     * stopRequested, so requestStop must be called first or this waits indefinitely. An interrupt
     * ends the wait early and is swallowed.
     */
    public final void wait_for_stop() {

        SDAVSource.debugMsg(tag, " WAIT STOPPED..");

        try {

            synchronized (trackLock) {

                // Stopping a playing track under the lock keeps it from being released or replaced
                // by the player thread meanwhile.
                if(mAudioTrack != null) {

                    if(mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING)
                        mAudioTrack.stop();
                }
            }

            playerThread.join();

        } catch (InterruptedException ignored) { }

        SDAVSource.debugMsg(tag, " ..STOPPED");
    }

    /**
     * Runs on the player thread from stopTrack. It first writes out every pending decoded buffer,
     * then waits until the track's playback head stops moving.
     */
    public final void wait_for_playback_drain()
    {
        if(stopRequested)
            return;

        if(mAudioTrack == null)
            return;

        // Each writeAudio call writes at most one buffer, so this loops until the output queue is
        // empty.
        if(mCodec != null)
        {
            while (!outputIndices.isEmpty())
                writeAudio();
        }

        AudioTimestamp timestamp = new AudioTimestamp();

        try {

            // If getPlaybackHeadPosition throws, getTimestamp is tried; when that also fails the
            // position is taken as 0.
            timestamp.framePosition = mAudioTrack.getPlaybackHeadPosition();

        } catch (Exception e) {
            if (!mAudioTrack.getTimestamp(timestamp)) {
                Logger2.log(e, new StringBuilder("getPlaybackHeadPosition exception: "), tag);
                timestamp.framePosition = 0;
            }
        }

        long lastPts = timestamp.framePosition;
        // The head must stay still for 10 polls in a row, about 200 ms at 20 ms each, before
        // draining counts as done; any movement resets the count to 10.
        int tries = 10;
        while(tries > 0 && !stopRequested) {

            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait at once, without further draining.
                return;
            }

            try {

                timestamp.framePosition = mAudioTrack.getPlaybackHeadPosition();

            } catch (Exception e) {
                if (!mAudioTrack.getTimestamp(timestamp)) {
                    Logger2.log(e, new StringBuilder("getPlaybackHeadPosition exception: "), tag);
                    timestamp.framePosition = 0;
                }
            }

            if(timestamp.framePosition != lastPts) {
                lastPts = timestamp.framePosition;
                tries = 10;
            }
            else
                tries--;
        }
    }

    /**
     * Queues an end-of-stream buffer to the codec, enters the EOS state and notifies the listener.
     */

    public final void handleEos(String errMsg) {

        // enqueue EOS buffer
        try {
            // Uses the buffer at the head of inputIndices for the EOS marker. If no buffer is
            // held, removeFirst throws, the exception is swallowed and EOS is still entered
            // without queuing a marker.
            Integer index = inputIndices.removeFirst();
            if(mCodec != null)
                mCodec.queueInput(index,0,0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM, 0, 0,
                                0);
        } catch (Exception e) { }

        // From here the run loop stops feeding input but still drains output and writes it to the
        // track.
        playerState = c_eos;
        listener.AudioPlayer_eos_detected(errMsg);
    }

    /**
     * Tries, in order, AC4 passthrough, a probe for a local AC4 decoder, AC3 passthrough and PCM
     * decode, stopping at the first that starts. force_stereo only blocks the two passthrough
     * paths. On success the state becomes c_ingest; if the source has no primary audio or every
     * path fails, the listener is told and the state becomes c_failed.
     */
    public final void configure(boolean force_stereo) {

        if(!source.isPrimaryAudioPresent()) {

            SDAVSource.debugMsg(tag, "-- " + tag + " CONFIGURE FAIL --");
            listener.AudioPlayer_configure_failed();
            playerState = c_failed;
            return;
        }

        boolean audio_configure_success = false;

        // Stream parameters from the source; only mimeType decides which paths are tried here.
        mimeType = source.getPrimaryAudioMimeType();
        sampleRate = source.getPrimaryAudioSampleRate();
        channelCount = source.getPrimaryAudioChannelCount();

        boolean local_decode = false;
        boolean remote_audio = false;

        SDAVSource.debugMsg(tag, "Type: " + mimeType
                + ", Rate: " + sampleRate
                + ", Channel count: " + channelCount
        );

        SDAVSource.debugMsg(tag, "-- " + tag + " CONFIGURE --");
        SDAVSource.debugMsg(tag,"-- configure --");

        // New queues per configure, so indices from an earlier codec are dropped along with it.
        inputIndices = new LinkedList<>();
        outputIndices = new LinkedList<>();
        outputInfos = new LinkedList<>();

        /* query headphone connection state */
        boolean is_headphones_connected = listener.AudioPlayer_headphones_connected();

        /* determine restrictions on channels */
        {
            // Checks run in priority order and the first match forces two channels: headphones, a
            // non-TV device, fewer than 6 supported channels, or a "Stereo Speakers" preference.
            // Six channels are allowed only when none match.
            if (is_headphones_connected) {
                restrictedChannels = 2;
                SDAVSource.debugMsg(tag,"headphones connected: forcing two channel");
            } else if (!listener.hw_is_tv()) {
                restrictedChannels = 2;
                SDAVSource.debugMsg(tag,"not a tv device: forcing two channel");
            } else if (listener.AudioPlayer_channels_supported() < 6) {
                restrictedChannels = 2;
                SDAVSource.debugMsg(tag,"forcing two channel as less than 6 available");
            } else if(PreferenceManager.getDefaultSharedPreferences(context).getString("speaker_configuration", "Unconfigured").compareTo("Stereo Speakers") == 0) {
                restrictedChannels = 2;
                SDAVSource.debugMsg(tag,"forcing two channel as speaker configuration is \"Stereo Speakers\"");
            } else {
                restrictedChannels = 6;
                SDAVSource.debugMsg(tag,"Permitting 6 channels");
            }
        }

        SDAVSource.debugMsg(tag, "is_headphones_connected: " + is_headphones_connected
                + ", channel_count: " + channelCount
                + ", restricted_system_channels: " + restrictedChannels
                + ", mime_type: " + mimeType
        );

        /* AC4 passthrough */
        ac4Passthrough:
        if(!audio_configure_success && (mimeType.compareTo("audio/ac4") == 0)) {

            // Only for AC4 streams; every failure breaks out of the labelled block to the local or
            // remote decode probe below.
            SDAVSource.debugMsg(tag,"trying ac4 passthrough..");

            String speaker_config = PreferenceManager.getDefaultSharedPreferences(context).getString("speaker_configuration", "Unconfigured");
            // "Digital Passthrough" and the legacy "Unconfigured" value both allow passthrough;
            // any other speaker setting skips it.
            if(speaker_config.compareTo("Digital Passthrough") == 0) {
                SDAVSource.debugMsg(tag,"Digital passthrough wanted");
            } else {

                 // support legacy passthrough config
                 if(speaker_config.compareTo("Unconfigured") == 0) {
                     SDAVSource.debugMsg(tag, "passthrough wanted, legacy config: true");
                     passthroughWanted = true;
                 } else {
                     // passthrough not wanted
                     SDAVSource.debugMsg(tag, "Digital passthrough not wanted");
                     SDAVSource.debugMsg(tag, "ac4_passthrough_permitted(): not wanted");
                     // skip ac4 passthrough
                     break ac4Passthrough;
                 }
            }
            {
                boolean passthrough_permitted = false;
                // Forced stereo takes precedence over headphones; either one rules passthrough
                // out.
                if (force_stereo) {

                    passthrough_permitted = false;
                    SDAVSource.debugMsg(tag, "passthrough audio not permitted: force sw decode");
                    SDAVSource.debugMsg(tag, "ac4_passthrough_permitted(): passthrough_permitted returns false");
                }
                else if (is_headphones_connected) {
                    SDAVSource.debugMsg(tag, "passthrough audio not permitted: headphones connected");
                    passthrough_permitted = false;
                    SDAVSource.debugMsg(tag, "ac4_passthrough_permitted(): passthrough_permitted returns false");
                }
                else {
                    SDAVSource.debugMsg(tag, "passthrough audio permitted");
                    passthrough_permitted = true;
                }

                boolean _ac4_passthrough_permitted = passthrough_permitted;

                if(_ac4_passthrough_permitted) {
                    // Even when allowed by settings, the device must report AC4 support.
                    _ac4_passthrough_permitted = AudioCapabilities.isAc4Supported();
                    if(!_ac4_passthrough_permitted) {
                        SDAVSource.debugMsg(tag,"ac4 passthrough unsupported: Capabilities unsupported");
                    }else{
                        SDAVSource.debugMsg(tag, "ac4 passthrough: permitted");
                    }

                }

                if(_ac4_passthrough_permitted) {
                    SDAVSource.debugMsg(tag,"ac4 passthrough permitted");

                    /*
                     * Enable AC4 passthrough. Hard code options 48kHz *6 channels.
                     */
                    try {
                        SDAVSource.debugMsg(tag, "Configure AC4 Passthrough");
                        mCodec = new AudioRawCodec(3072);
                        mEncoding = AudioFormat.ENCODING_AC4;
                        // The format is fixed at 48 kHz with a 5.1 mask whatever the stream's own
                        // rate and channel count.
                        audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 48000, 6);
                        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_OUT_5POINT1);
                        outChannelCount = 6;
                        // A nonzero result from the source aborts this path through the catch
                        // below.
                        int raw_err = source.primaryAudioRawGet();
                        if (raw_err != 0)
                            throw new Exception("AC4 passthrough setup failed: " + raw_err);
                        if (!startCodec(false, false))
                            throw new Exception("Codec start failed");
                    }
                    catch(Exception e) {

                        Logger2.log(e, new StringBuilder("AC4 Passthrough configure failed: Cannot create raw decoder: ").append(e).append(", stack: "), tag);
                        // A failed codec is marked with state 5, the value shutdown also sets
                        // after release, and dropped so later paths start without it.
                        if (mCodec != null) {
                            mCodec.state = 5;
                            mCodec= null;
                        }

                        break ac4Passthrough;
                    }

                    SDAVSource.debugMsg(tag,"ac4 passthrough configure success");

                    audio_configure_success = true;
                    break ac4Passthrough;
                }
            }
        }

        // Reached for AC4 streams whenever passthrough did not succeed; decides how the stream
        // gets decoded for the AC3 or PCM paths.
        if(!audio_configure_success && mimeType.compareTo("audio/ac4") == 0) {

            SDAVSource.debugMsg(tag, "ac4: determine local or remote decode");

            MediaFormat inputFormat = MediaFormat.createAudioFormat(mimeType, 48000, 6);
            inputFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_OUT_5POINT1);
            inputFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_OUT_DEFAULT);

            // The extra "ac4-is-sync" key is added only on API 28 and below.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                SDAVSource.debugMsg(tag, "ac4: add ac4-is-sync");
                inputFormat.setInteger("ac4-is-sync", 1);
            }

            // The codec is created only to learn whether a local AC4 decoder exists and is
            // released at once.
            MediaCodec mediaCodec = CodecFactory.createCodec(mimeType, inputFormat);
            if (mediaCodec != null) {
                SDAVSource.debugMsg(tag, "ac4 codec found");
                local_decode = true;
                mediaCodec.release();
            }

            // Remote audio is used exactly when no local decoder was found; for non-AC4 streams
            // both flags stay false.
            remote_audio = !local_decode;

            SDAVSource.debugMsg(tag, "ac4_local_decode = " + local_decode + ", ac4_remote_audio: " + remote_audio);
        }

        /* AC3 passthrough, falling back to pcm */
        if (!audio_configure_success) {
            // Tried for any stream type, with the AC4 decode flags passed on so the source can
            // decode before re-encoding.
            boolean _ac3_passthrough_permitted = isAc3PassthroughPermitted(force_stereo, is_headphones_connected);
            ac3Passthrough:
            if(_ac3_passthrough_permitted) {
                try {
                    SDAVSource.debugMsg(tag, "Configure AC3 Passthrough");
                    mCodec = new AudioRawCodec(2560);
                    mEncoding = AudioFormat.ENCODING_AC3;
                    audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 48000, 6);
                    audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_OUT_5POINT1);
                    outChannelCount = 6;
                    // A nonzero result aborts AC3 passthrough and the catch falls through to PCM.
                    int raw_err = source.primaryAudioAc3Recode(local_decode, remote_audio);
                    if (raw_err != 0)
                        throw new Exception("REAC3 setup failed: " + raw_err);
                    if (!startCodec(local_decode, remote_audio))
                        throw new Exception("Codec start failed");
                }
                catch(Exception e){

                    Logger2.log(e, new StringBuilder("AC3 Passthrough configure failed: Cannot create raw decoder: ").append(e).append(", stack: "), tag);
                    if (mCodec != null) {
                        mCodec.state = 5;
                        mCodec= null;
                    }

                    break ac3Passthrough; // skipping AC3 passthrough
                }

                SDAVSource.debugMsg(tag,"ac3 passthrough configure success");
                audio_configure_success = true;
            }
            // PCM decode is the last fallback, after AC3 passthrough was refused or failed.
            if (!audio_configure_success) {
                audio_configure_success = configurePcm(local_decode, remote_audio);
            }
        }

        if (!audio_configure_success) {
            SDAVSource.debugMsg(tag,"-- " + tag + " CONFIGURE FAIL --");
            listener.AudioPlayer_configure_failed();
            playerState = c_failed;
            return;
        }
        // Only reached when one of the paths succeeded.
        playerState = c_ingest;
    }

    /**
     * Returns true only when the speaker setting allows passthrough, stereo is not forced, no
     * headphones are connected, the receiver reports passthrough support and AudioCapabilities
     * reports AC3. When the result is false and passthroughWanted was still false, the flag is set
     * and a toast is posted, so the toast appears at most once per process.
     */
    public final boolean isAc3PassthroughPermitted(boolean forceStereo, boolean isHeadPhonesConnected){
        boolean ac3_passthrough_permitted = false;
        {
            String speaker_config = PreferenceManager.getDefaultSharedPreferences(context).getString("speaker_configuration", "Unconfigured");
            if(speaker_config.compareTo("Digital Passthrough") == 0) {
                SDAVSource.debugMsg(tag,"Digital passthrough wanted");
            } else {
                // support legacy passthrough config
                if(speaker_config.compareTo("Unconfigured") == 0) {
                    SDAVSource.debugMsg(tag, "passthrough wanted, legacy config: true");
                    // Setting the flag here means a legacy configuration never gets the
                    // unavailable toast below.
                    passthroughWanted = true;
                } else {
                    // passthrough not wanted
                    SDAVSource.debugMsg(tag, "Digital passthrough not wanted");
                    SDAVSource.debugMsg(tag, "ac3_passthrough_permitted(): not wanted");
                    return ac3_passthrough_permitted;
                }
            }
            boolean passthrough_permitted = false;
            if (forceStereo) {
                passthrough_permitted = false;
                SDAVSource.debugMsg(tag, "passthrough audio not permitted: force sw decode");
                SDAVSource.debugMsg(tag, "ac3_passthrough_permitted(): passthrough_permitted returns false");
            }
            else if (isHeadPhonesConnected) {
                SDAVSource.debugMsg(tag, "passthrough audio not permitted: headphones connected");
                passthrough_permitted = false;
                SDAVSource.debugMsg(tag, "ac3_passthrough_permitted(): passthrough_permitted returns false");
            }
            else {
                SDAVSource.debugMsg(tag, "passthrough audio permitted");
                passthrough_permitted = true;
            }

            // The receiver check and the capability check can each veto passthrough after the
            // settings allowed it.
            if(!receiver.isPassthroughSupported()) {
                SDAVSource.debugMsg(tag,"ac3_passthrough_permitted(): hdmi ac3 passthrough unsupported");
                passthrough_permitted = false;
            }
            if(!AudioCapabilities.isAc3Supported()) {
                SDAVSource.debugMsg(tag,"ac3 passthrough unsupported: Capabilities unsupported");
            } else {
                ac3_passthrough_permitted = passthrough_permitted;
            }

            SDAVSource.debugMsg(tag,"ac3_passthrough_permitted(): " + ac3_passthrough_permitted);
            if (!ac3_passthrough_permitted && !passthroughWanted) {
                passthroughWanted = true;
                // Toasts must be shown from the main looper, so the call is posted rather than
                // made on the player thread.
                mainHandler.post(this::showPassthroughUnavailable);
            }
        }
        return ac3_passthrough_permitted;
    }

    /**
     * Drains pending audio before tearing the track down; no-op without a track. Afterwards
     * mAudioTrack is null and the clock is stopped, so the next output format change builds a new
     * track.
     */
    public final void stopTrack() {

        if(mAudioTrack == null)
            return;

        try {

            // A failing drain is logged and does not prevent the track from being stopped and
            // released.
            wait_for_playback_drain();

        } catch (Exception e) {
            Logger2.log(e, new StringBuilder("audio_track_stop() exception: "), tag);
        }

        SDAVSource.debugMsg(tag,"stop track");

        try {

            // Pausing first matters because AudioTrack.flush only discards data on a paused or
            // stopped track.
            mAudioTrack.pause();
            mAudioTrack.flush();
            mAudioTrack.stop();

        } catch (Exception e) {
            Logger2.log(e, new StringBuilder("audio_track_stop() exception: "), tag);
        }

        // Released outside the try so the track is freed even when pause, flush or stop threw.
        mAudioTrack.release();

        // Nulling under the lock keeps wait_for_stop and other lock holders from seeing a released
        // track.
        synchronized (trackLock) {
            mAudioTrack = null;
        }

        clock.stop();

        SDAVSource.debugMsg(tag,"track stopped");
    }

    /**
     * Moves the raw codec from state 0 through 1 to 2 with audioFormat as its input format, starts
     * any local or remote AC4 decoder and applies the audio-enabled setting to the source. Any
     * exception, including a codec not in state 0, is logged and gives false.
     */
    public final boolean startCodec(boolean local_decode, boolean remote_audio){

        SDAVSource.debugMsg(tag,"Codec start");
        try {

            // The assert only runs with assertions enabled; otherwise a null format throws on the
            // next line and startCodec returns false.
            assert(audioFormat != null);
            audioFormat.setInteger(MediaFormat.KEY_PRIORITY, 0);
            SDAVSource.debugMsg(tag,"-- audio track format: " + audioFormat.toString() + " --");
            if (mCodec != null) {
                // configure
                if (mCodec.state != 0)
                    throw new IllegalStateException("Cannot configure in state: " + mCodec.state);
                mCodec.inputFormat = audioFormat;
                mCodec.state = 1;

                // start
                if (mCodec.state != 1)
                    throw new IllegalStateException("Cannot start in state: " + mCodec.state);
                mCodec.state = 2;
            }

            if (local_decode) {
                SDAVSource.debugMsg(tag, "Local AC4 decode enabled");
                new LocalAc4Decoder(source).startDecoding();
            }
            if (remote_audio) {
                SDAVSource.debugMsg(tag, "Remote AC4 decode enabled");
                new RemoteAudioStream(context,source).start();
            }

            // Passes mAudioEnabled through unchanged, matching what the enable and disable
            // commands pass.
            source.muteAudio(mAudioEnabled);

        } catch (Exception e) {
            Logger2.log(e, new StringBuilder("Codec start failed: "), tag);
            return false;
        }
        return true;
    }

    /**
     * Request command to enable audio using {@link #commandQueue}.
     */
    public final void enable() {
        // notifyAll wakes the player thread from its timed wait so the command is handled without
        // waiting out the sleep.
        synchronized (trackLock) {
            commandQueue.addLast(new PlayerCommand2(c_enable));
            trackLock.notifyAll();
        }
    }

    /**
     * Request command to disable audio using {@link #commandQueue}.
     */
    public final void disable() {
        // Same wake-up as enable; the flag and source change happen on the player thread.
        synchronized (trackLock) {
            commandQueue.addLast(new PlayerCommand2(c_disable));
            trackLock.notifyAll();
        }
    }

    /**
     * Configures software decode to pcm with the restricted channel count.
     */
    public final boolean configurePcm(boolean local_decode, boolean remote_audio) {
        // Asks the source to decode to restrictedChannels of PCM, then creates a raw codec whose
        // format carries a matching channel mask. Returns false if the source refuses or the codec
        // does not start.
        SDAVSource.debugMsg(tag,"Configure PCM");
        boolean can_remap = false;

        String speaker_cfg = PreferenceManager.getDefaultSharedPreferences(context).getString("speaker_configuration", "Unconfigured");
        SDAVSource.debugMsg(tag, "pcm speaker configuration: " + speaker_cfg);
        // Remapping for 5.1 is requested only when the setting says surround and six channels are
        // allowed; otherwise a surround setting leads to a one-time toast.
        if(speaker_cfg.compareTo("5.1 Surround Sound") == 0) {
            if (restrictedChannels >= 6)
                can_remap = true;
            else { // 5.1 speaker config set but fewer than 6 channels available
                if (!passthroughWanted) {
                    passthroughWanted = true;
                    mainHandler.post(this::showSurroundNotConfigured);
                }
            }
        }

        // Float samples when multichannel is supported, otherwise 16-bit; writeAudio picks its
        // write path from this choice.
        mEncoding = AudioCapabilities.isMultichannelSupported() ? AudioFormat.ENCODING_PCM_FLOAT : AudioFormat.ENCODING_PCM_16BIT;
        outChannelCount = restrictedChannels;
        // A nonzero result means software decode could not start and PCM configuration fails
        // before any codec is created.
        int result = source.startPrimaryAudio(outChannelCount, local_decode, remote_audio, mEncoding == AudioFormat.ENCODING_PCM_FLOAT, can_remap);
        if(result != 0) {
            SDAVSource.debugMsg(tag,"sw decode: failed: " + result);
            return false;
        }

        try {

            mCodec = new AudioRawCodec(73728);
            audioFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 48000, restrictedChannels);
            int maskChannel;
            // configure only assigns 2 or 6, but other counts map to standard masks, and anything
            // unlisted falls back to 5.1.
            switch(restrictedChannels) {
                case 1: maskChannel = AudioFormat.CHANNEL_OUT_MONO; break;
                case 2: maskChannel = AudioFormat.CHANNEL_OUT_STEREO; break;
                case 3: maskChannel = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER; break;
                case 4: maskChannel = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT; break;
                case 5: maskChannel = AudioFormat.CHANNEL_OUT_5POINT1 & ~AudioFormat.CHANNEL_OUT_LOW_FREQUENCY; break;
                case 8: maskChannel = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break;
                default:
                case 6: maskChannel = AudioFormat.CHANNEL_OUT_5POINT1; break;
            }
            audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, maskChannel);

            if(!startCodec(local_decode, remote_audio)){
                throw new Exception("Codec start failed");
            }
            return true;

        } catch (Exception e) {
            Logger2.log(e, new StringBuilder("Cannot create SDAudioRawCodec: ").append(e).append(", stack: "), tag);

            // Same cleanup as the passthrough paths: mark the codec with state 5 and drop it.
            if (mCodec != null) {
                mCodec.state = 5;
                mCodec = null;
            }
        }
        return false;
    }

    /**
     * Request a flush followed by a pause.
     */
    public final void requestFlushAndPause() {

        // Queues a flush; the loop turns it into c_pausing_flush, then flushes the codec, clears
        // queues, stops the track and reports paused.
        SDAVSource.debugMsg(tag, " FLUSH AND PAUSE");

        synchronized (trackLock) {
            commandQueue.addLast(new PlayerCommand2(c_flush));
            trackLock.notifyAll();
        }
    }

    /**
     * Get the playback advancement since the last call of this function.
     * @return the playback advancement wrapped in an object.
     */

    public final PlaybackAdvancement getPlaybackAdvancement() {
        // Returns frames played since the previous call and the time of the sample. When the track
        // is not playing, it returns an empty advancement and marks the tracker for reset, so the
        // next playing call starts from zero; for example positions 1000 then 1480 give 480
        // frames.
        PlaybackAdvancement advancement = new PlaybackAdvancement();

        if(mAudioTrack == null)
        {
             SDAVSource.debugMsg(tag, "No track to get playback advancement");
             return advancement;
        }

        if (mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {

            SDAVSource.debugMsg(tag, "Initialise playback advancement");

            advancementInit = true; // reset playback position tracker
            return advancement;
        }

        AudioTimestamp timestamp = new AudioTimestamp();
        // getTimestamp is preferred; if it has no timestamp, the head position and the current
        // nanoTime are used instead, with position 0 if the head query throws.
        if(!mAudioTrack.getTimestamp(timestamp)) {
            try {
                timestamp.framePosition = mAudioTrack.getPlaybackHeadPosition();
            } catch (Exception e) {
                Logger2.log(e, new StringBuilder("getPlaybackHeadPosition exception: "), tag);
                timestamp.framePosition = 0;
            }

            timestamp.nanoTime = System.nanoTime();
        }

        if(advancementInit) {
            advancementInit = false;
            // Right after a reset the baseline equals the current position, so this call reports
            // zero frames.
            lastFramePosition = timestamp.framePosition;
        }

        advancement.framesAdvanced = timestamp.framePosition - lastFramePosition;
        lastFramePosition = timestamp.framePosition;
        // Time comes from the timestamp itself, which is when the frame position was sampled, not
        // when this method ran.
        advancement.timeMillis = PlaybackClock.nanosToMillis(timestamp.nanoTime);

        return advancement;
    }

    /**
     * This should be called from the player thread (see {@link #playerThread})
     */
    public final void feedInputBuffers() {

        // Works in two steps: first takes one free codec buffer, if any, without waiting, then
        // tries to fill the buffer at the head of inputIndices from the source and queue it. A
        // buffer stays at the head until it is queued, so a pass that gets no data retries the
        // same buffer next time.
        if(mCodec == null)
            return;

        // A started codec (state 2) moves to state 3 on first use; any other state is an error
        // that the run loop catches and recovers from.
        if (mCodec.state == 2)
            mCodec.state = 3;
        if (mCodec.state != 3)
            throw new IllegalStateException("Cannot dequeueInputBuffer in state: " + mCodec.state);

        {
            int index = -1;

            try {
                // Zero wait, so the player thread never blocks here; if a permit is taken but the
                // free list is empty, no buffer is added.
                if (mCodec.freeInputSemaphore.tryAcquire(0, TimeUnit.MICROSECONDS)) {

                    Integer freeIndex = mCodec.freeInputIndices.poll();
                    if (freeIndex != null)
                        index = freeIndex;

                    if (index >= 0) {

                        ByteBuffer dec_codec_buffer = mCodec.buffers[index];
                        // Limit to capacity and position 0, so the source can fill the whole
                        // buffer from the start.
                        dec_codec_buffer.limit(dec_codec_buffer.capacity());
                        mCodec.buffers[index].position(0);
                    }
                }
            } catch (InterruptedException ignored) { }
            if (index >= 0)
                inputIndices.add(index);
        }
        if (inputIndices.isEmpty())
            return;

        {
            // Peeks rather than removes, so an early return leaves the buffer reserved for the
            // next attempt.
            int index = inputIndices.peekFirst();

            if (mCodec.state == 2)
                mCodec.state = 3;

            ByteBuffer dec_codec_buffer = mCodec.buffers[index];

            assert(dec_codec_buffer != null);

            // Size and flags come from the source for the data just copied; flags use MediaCodec
            // bits plus the top bit for DRM.
            int size = source.primaryAudioDataGet(dec_codec_buffer);
            int flags = source.primaryAudioFlagsGet();

            // DRM flag
            if ((flags & 0x80000000) != 0) {

                // A negative result ends playback with a DRM error; a positive one returns and
                // retries later; zero carries on with this buffer.
                int drmResult = listener.AudioPlayer_drm_supported();
                if (drmResult < 0) {
                    SDAVSource.debugMsg(tag," DRM unsupported");
                    handleEos("DRM error");
                    return;
                } else if (drmResult > 0)
                    return;
            }

            // flag 4 marks the end of the stream
            if (size <= 0) {

                // No data without an EOS flag just means nothing is ready yet; the buffer stays at
                // the head.
                if ((flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0)
                    return;

                // EOS detection
                SDAVSource.debugMsg(tag,"-- EOS Detected --");
                handleEos(null);
                return;
            }

            // Timing and layout for this buffer are read right after the data and passed to the
            // codec with it.
            long pts = source.primaryAudioPtsGet();
            int channel_count = source.getPrimaryAudioChannelCount();
            long duration = source.getPrimaryAudioDurationMs();
            long num = source.primaryAudioSampleCount();

            mCodec.queueInput(index, size, pts, flags, channel_count, duration, num);
            // Removed only after queueInput returned, so a throwing queue keeps the buffer at the
            // head.
            inputIndices.remove();

            if ((flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0)
                return;

            // EOS detection
            SDAVSource.debugMsg(tag, "EOS Detected");
            // Data that carries EOS is queued first, then handleEos adds an empty EOS marker using
            // the next held buffer, if there is one.
            handleEos(null);
        }
    }

    /**
     * Posted to mainHandler from isAc3PassthroughPermitted.
     */
    public final void showPassthroughUnavailable() {
        Toast.makeText(context, "Digital audio passthrough is not available - playing PCM audio", Toast.LENGTH_LONG).show();
    }

    /**
     * Posted to mainHandler from configurePcm.
     */
    public final void showSurroundNotConfigured() {
        Toast.makeText(context, "Android is not configured for surround sound - playing stereo audio", Toast.LENGTH_LONG).show();
    }

    /**
     * This should be called from the player thread (see {@link #playerThread})
     */
    public final void dequeueOutputBuffers() {

        // Takes at most one decoded buffer per call. A channel count that differs from the codec's
        // current output format is reported as a format change, and a format change or a missing
        // track rebuilds the AudioTrack from that format.
        if(mCodec == null)
            return;

        int index = -1;
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        FrameTiming timing = new FrameTiming();
        {
            if (mCodec.state != 3)
                throw new IllegalStateException("Cannot dequeueOutputBuffer in state: " + mCodec.state);
            try {
                // The permit is taken without waiting; the pending index is only peeked until it
                // is known whether the format changed.
                if (mCodec.outputSemaphore.tryAcquire(0, TimeUnit.MICROSECONDS)) {
                    Integer pendingIndex = mCodec.pendingOutputIndices.peek();

                    if(pendingIndex != null) {
                        index = pendingIndex;

                        // Copies per-buffer metadata from the codec arrays into a BufferInfo and
                        // FrameTiming for writeAudio.
                        info.flags = mCodec.bufferFlags[index];
                        info.offset = 0;
                        info.presentationTimeUs = mCodec.presentationTimesUs[index];
                        info.size = mCodec.buffers[index].limit();

                        long timestamp = mCodec.outputTimestamps[index];
                        timing.durationUs = mCodec.outputFrameTimings[index];

                        // A new output format is made when none exists yet or the buffer's channel
                        // count differs, copying mime and sample rate from the input format.
                        if(mCodec.outputFormat == null || mCodec.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) != mCodec.channelCounts[index]) {
                            mCodec.outputFormat = new MediaFormat();
                            mCodec.outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, mCodec.channelCounts[index]);

                            if(mCodec.inputFormat != null) {
                                mCodec.outputFormat.setString(MediaFormat.KEY_MIME, mCodec.inputFormat.getString(MediaFormat.KEY_MIME));
                                mCodec.outputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, mCodec.inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
                            }

                            int newChannelMask;
                            switch (mCodec.channelCounts[index]) {
                                case 1: newChannelMask = AudioFormat.CHANNEL_OUT_MONO; break;
                                case 2: newChannelMask = AudioFormat.CHANNEL_OUT_STEREO; break;
                                case 8: newChannelMask = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break;
                                default:
                                    newChannelMask = AudioFormat.CHANNEL_OUT_5POINT1;
                            }
                            mCodec.outputFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, newChannelMask);
                            // The permit is given back and the index left pending, so the next
                            // call takes the same buffer, now matching the format, as normal
                            // output.
                            mCodec.outputSemaphore.release();
                            index = MediaCodec.INFO_OUTPUT_FORMAT_CHANGED; // switch audio format
                        }
                        else if (mCodec.pendingOutputIndices.poll() == null) {
                            index = -1;
                        }
                    }
                }
            } catch (InterruptedException ignored) { }
        }

        // Normal output is queued for writeAudio together with its info.
        if(index >= 0) {
            outputIndices.add(index);
            outputInfos.add(new OutputBufferEntry(info, timing));
            return;
        }
        else if(index != MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && mAudioTrack != null)
            return;
        else {
            // Reached on a format change, or with no track at all, in which case a track is built
            // from the current output format.
            synchronized (trackLock)
            {
                // A passthrough track already running is kept, since passthrough output has a
                // fixed format.
                if(isPassthroughFormat() && mAudioTrack != null) { // don't disturb the existing passthrough audioTrack
                    SDAVSource.debugMsg(tag, "Handled codec format change with passthrough audio");
                    return;
                }
            }
        }

        // Any existing track is drained and released before its replacement is built.
        stopTrack();

        try {
            audioFormat = mCodec.outputFormat;
        } catch (Exception e) {
            return;
        }

        // Without an output format yet, nothing can be built; the next call tries again.
        if (audioFormat == null) {
            return;
        }

        sampleRate = source.getPrimaryAudioSampleRate();

        // A non-positive sample rate falls back to the stream rate from the source.
        outputSampleRate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        if(outputSampleRate <= 0)
            outputSampleRate = sampleRate; // restore sample rate from the stream

        int channelConfig;

        if(isPassthroughFormat()) {
            pcmFrameSize = 0;
            // Passthrough uses a fixed 16384-byte buffer. For PCM the size is 12 * 1024 frames:
            // 16-bit stereo gives 4 * 12288 = 49152 bytes, and float 5.1 gives 24 * 12288 = 294912
            // bytes.
            bufferSize = 4 * 4096;
        }
        else {
            int bytes_per_sample = mEncoding == AudioFormat.ENCODING_PCM_FLOAT ? 4 : 2;
            pcmFrameSize = bytes_per_sample * outChannelCount;
            bufferSize = pcmFrameSize * 12 * 1024;//in Bytes
        }

        // The track mask follows outChannelCount from configure, not the channel count in the
        // codec's output format.
        switch (outChannelCount) {
            case 1: channelConfig = AudioFormat.CHANNEL_OUT_MONO; break;
            case 2: channelConfig = AudioFormat.CHANNEL_OUT_STEREO; break;
            case 3: channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_FRONT_CENTER; break;
            case 4: channelConfig = AudioFormat.CHANNEL_OUT_STEREO | AudioFormat.CHANNEL_OUT_BACK_LEFT | AudioFormat.CHANNEL_OUT_BACK_RIGHT; break;
            case 5: channelConfig = AudioFormat.CHANNEL_OUT_5POINT1 & ~AudioFormat.CHANNEL_OUT_LOW_FREQUENCY; break;
            case 8: channelConfig = AudioFormat.CHANNEL_OUT_7POINT1_SURROUND; break;
            default:
            case 6: channelConfig = AudioFormat.CHANNEL_OUT_5POINT1; break;
        }

        {
            // The platform minimum wins when it is larger than the computed size.
            int audio_min_buffer_size = AudioTrack.getMinBufferSize(outputSampleRate, channelConfig, mEncoding);
            if (bufferSize < audio_min_buffer_size)
                bufferSize = audio_min_buffer_size;
        }

        // Reset so the first stats sample on the new track is taken without delay.
        statsDelayNanos = 0;

        SDAVSource.debugMsg(tag,"Creating AudioTrack, "
                + " mime type: " + mimeType
                + " sample rate: " + outputSampleRate
                + " out_channel_count: " + outChannelCount
                + " channel_mask: " + channelConfig
                + " encoding: " + mEncoding
                + " buffer_size: " + bufferSize
                + " pcm_frame_size_bytes: " + pcmFrameSize
        );

        AudioTrack newTrack = null;
        try {
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setUsage(AudioAttributes.USAGE_MEDIA);
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MOVIE);

            AudioFormat.Builder audioFormatBuilder = new AudioFormat.Builder();
            audioFormatBuilder.setSampleRate(outputSampleRate)
                    .setChannelMask(channelConfig)
                    .setEncoding(mEncoding);

            AudioTrack createdTrack = new AudioTrack(attributesBuilder.build(), audioFormatBuilder.build(),
                    bufferSize, AudioTrack.MODE_STREAM, audioSessionId);

            // An uninitialised track is released and reported; mAudioTrack then stays null and the
            // next call tries again.
            if (createdTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                SDAVSource.debugMsg(tag,"Audio device failed to initialize");
                createdTrack.release();
                listener.AudioPlayer_failed();
            } else {
                // The byte counter restarts so writeAudio can start playback once this new track's
                // buffer is full.
                framesWritten = 0;
                listener.AudioPlayer_format_changed(outChannelCount, outputSampleRate);
                newTrack = createdTrack;
            }

        } catch (Exception e) {
            SDAVSource.debugMsg(tag,"Audio track creation failed: " + e);
            listener.AudioPlayer_failed();
        }

        // Publishes either the new track or null under the lock.
        synchronized (trackLock) {
            mAudioTrack = newTrack;
        }
    }

    /**
     * Writes at most one queued output buffer, or part of one, to the track, starts playback once
     * enough data is in, feeds the clock and returns a buffer to the codec once it is fully
     * written. Returns how long the loop may wait: 0 without a track, 100 ms when idle at EOS,
     * otherwise 10 ms.
     */
    public final long writeAudio() {

        long sleep_millis = 10;
        if(mAudioTrack == null)
            return 0;

        // Nothing to write; at EOS the loop can wait longer since no more input comes.
        if(outputIndices.isEmpty()) {

            if(playerState == c_eos)
                sleep_millis = 100;
            return sleep_millis;
        }

        // Peeked, not removed, because a partial write leaves the remainder for the next call.
        OutputBufferEntry info = outputInfos.peekFirst();

        int size = info.info.size;
        int err = -1;
        int index = -1;

        int attempt_size = size;

        // 16-bit PCM and compressed passthrough are both written as bytes.
        if(mEncoding == AudioFormat.ENCODING_PCM_16BIT || isPassthroughFormat()) {

            byte[] samples = new byte[attempt_size];
            index = outputIndices.peekFirst();
            assert(index >= 0);
            {
                if (mCodec.state == 2)
                    mCodec.state = 3;

                ByteBuffer buffer = mCodec.buffers[index];
                if(buffer != null) {
                    // clear resets the limit to capacity so the read from offset cannot be cut
                    // short by an earlier limit.
                    buffer.clear();
                    buffer.position(info.info.offset);
                    buffer.get(samples, 0, attempt_size);
                }
            }

            err = mAudioTrack.write(samples, 0, attempt_size);
        }
        else if(mEncoding == AudioFormat.ENCODING_PCM_FLOAT) {

            // Float size is in bytes, so a 6144-byte buffer becomes 1536 floats.
            int sample_count = attempt_size / 4;
            float[] samples = new float[sample_count];
            index = outputIndices.peekFirst();
            assert(index >= 0);
            {
                if (mCodec.state == 2)
                    mCodec.state = 3;

                ByteBuffer buffer = mCodec.buffers[index];
                if(buffer != null) {
                    buffer.clear();
                    buffer.position(info.info.offset);
                    byte[] bytes_array = buffer.array();
                    // Wraps the backing array from the buffer's current position and reads it as
                    // little-endian floats.
                    ByteBuffer intermediate = ByteBuffer.wrap(bytes_array, buffer.arrayOffset() + buffer.position(), bytes_array.length - buffer.arrayOffset() - buffer.position());
                    intermediate.order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(samples, 0, sample_count);
                }
            }
            // The float count written is turned back into bytes, so both paths report bytes.
            err = mAudioTrack.write(samples, 0, sample_count, AudioTrack.WRITE_BLOCKING) * 4;
        }

        // A write error discards all queued buffers, tears down track and codec, and reconfigures
        // with force_stereo set, which in configure only rules out passthrough.
        if(err < 0)
        {
            if (mCodec != null)
                mCodec.flush();
            inputIndices.clear();
            outputIndices.clear();
            outputInfos.clear();
            if (mAudioTrack != null) {
                stopTrack();
            }
            shutdown(); // reset codec state
            configure(true);
            return 10;
        }

        framesWritten += err;

        int play_state = mAudioTrack.getPlayState();

        // Playback starts when the track is not playing and either the write was short, meaning
        // its buffer is full, or the bytes written reached bufferSize; for example after 49152
        // bytes on a 16-bit stereo track.
        if(play_state != AudioTrack.PLAYSTATE_PLAYING && (err != attempt_size || framesWritten >= bufferSize))
        {
            // A stopped track resets the advancement baseline before play so earlier positions are
            // not counted.
            if(play_state == AudioTrack.PLAYSTATE_STOPPED)
                getPlaybackAdvancement(); // resets the advancement tracker

            SDAVSource.debugMsg("SDClock", "playback playing");
            // The clock state is set under the clock's lock before play, so readers see playing by
            // the time frames advance.
            synchronized (clock) {
                clock.state = PlaybackClock.STATE_PLAYING;
            }
            mAudioTrack.play();

            {
                // The routed device is only logged and kept in routedDevice here.
                AudioDeviceInfo routed = mAudioTrack.getRoutedDevice();
                AudioDeviceInfo preferred = mAudioTrack.getPreferredDevice();
                if(routed != null)
                    SDAVSource.debugMsg(tag,"ROUTED " + routed.getProductName() + " type:" + routed.getType());
                if(preferred != null)
                    SDAVSource.debugMsg(tag,"PREFER " + preferred.getProductName() + " type:" + preferred.getType());
                routedDevice = routed;
            }
        }

        // Only the first write of a buffer, at offset 0, adds a clock sample, so a buffer split
        // over several writes is counted once.
        if(info.info.offset == 0 && err>0)
        {
            int playback_samples;

            // PCM frames are bytes over frame size, for example 6144 / 24 = 256. AC4 takes the
            // codec's per-buffer timing value as its count, and AC3 uses a fixed 256 * 6 = 1536.
            if (!isPassthroughFormat()) {
                playback_samples = size / pcmFrameSize;
            } else {
                if (mEncoding == AudioFormat.ENCODING_AC4)
                    playback_samples = (int) info.timing.durationUs;
                else
                    playback_samples = 256 * 6;
            }

            clock.addSample(info.info.presentationTimeUs, playback_samples);
        }

        // A short write leaves the remainder at a later offset for the next call.
        info.info.offset += err;
        info.info.size -= err;
        // A fully written buffer, or a write that took nothing, is dropped and given back to the
        // codec.
        if(info.info.size==0 || err<=0)
        {
            outputIndices.removeFirst();
            outputInfos.removeFirst();

            // release the buffer in the codec
            if (mCodec.state != 3)
                throw new IllegalStateException("Cannot releaseOutputBuffer in state: " + mCodec.state);
            // The index goes back to the free list with a permit, where feedInputBuffers can take
            // it again.
            mCodec.freeInputIndices.add(index);
            mCodec.freeInputSemaphore.release();

            sleep_millis = 10;
        }

        return sleep_millis;
    }

    /**
     * True for either compressed passthrough encoding; these bypass PCM frame sizing and the
     * buffer-size formula.
     */
    public final boolean isPassthroughFormat(){
        return mEncoding == AudioFormat.ENCODING_AC3 || mEncoding == AudioFormat.ENCODING_AC4;
    }

    /**
     * Request Pause playback command to transition to Paused state.
     */
    public final void requestPause() {

        // Queues a pause; the loop pauses track and clock and reports paused, without flushing.
        SDAVSource.debugMsg(tag, " PAUSE");

        synchronized (trackLock) {
            commandQueue.addLast(new PlayerCommand2(c_pause));
            trackLock.notifyAll();
        }
    }

    /**
     * Each pass configures when unconfigured, finishes a pending pause, feeds input in c_ingest,
     * drains and writes in c_ingest or c_eos, then handles one queued command or waits up to
     * sleep_millis for one. On exit it cancels the stats timer and shuts down codec and track.
     */
    public final void playerRun() {

        {
            SDAVSource.debugMsg(tag, "-- " + tag + " player_run BEGIN --");
            // The wait for the next pass; writeAudio shortens it, and zero makes the loop run
            // again at once.
            long sleep_millis = 100;

            // initialise stats timer
            statsTimer.schedule(new StatsTask(this), 0, statsPeriodMillis);

            while(!stopRequested) {

                // Also reached again after shutdown only if something resets the state, since
                // c_failed is not reconfigured here.
                if(playerState == c_unconfigured) {
                    configure(false);
                }

                try {

                    // Flush-pause discards everything queued and stops the track, so resuming
                    // later starts a fresh track.
                    if (playerState == c_pausing_flush) {

                        SDAVSource.debugMsg(tag, "Process Flush2Pause");

                        if(mCodec != null)
                            mCodec.flush();
                        inputIndices.clear();
                        outputIndices.clear();
                        outputInfos.clear();

                        if (mAudioTrack != null) {
                            stopTrack();
                        }
                        playerState = c_paused;
                        listener.AudioPlayer_paused();
                    }

                    if (playerState == c_pausing_pause) {

                        // On this device model a plain pause is turned into a flush-pause, and
                        // continue reruns the pass so it is handled at once.
                        if("AFTS".equals(Build.MODEL)) {
                            SDAVSource.debugMsg(tag, "Revert flush2pause");
                            playerState = c_pausing_flush;
                            continue;
                        }

                        // A plain pause keeps the track and queued buffers, so resume continues
                        // where it stopped.
                        if (mAudioTrack != null)
                            mAudioTrack.pause();
                        clock.pause();
                        playerState = c_paused;
                        listener.AudioPlayer_paused();
                    }

                    if (playerState == c_ingest)
                        feedInputBuffers();

                    sleep_millis = 100;

                    // Stats are taken before output is drained, and the wait is capped at 100 ms.
                    if (playerState == c_ingest || playerState == c_eos) {

                        updatePlaybackStats();
                        dequeueOutputBuffers();
                        sleep_millis = writeAudio();
                        sleep_millis = Math.min(sleep_millis, 100);
                    }
                } catch (Exception e) {
                    // Any failure in the pass resets codec and track and reconfigures with forced
                    // stereo. Commands are still handled and the usual wait applies.
                    SDAVSource.debugMsg(tag,"Running trap, " + "state: " + PlayerState.describe(playerState) + ", detail:" + ExceptionFormatter.format(e));
                    shutdown();
                    configure(true);
                    sleep_millis = 100;
                }

                PlayerCommand2 command;

                // The command queue is checked under trackLock, and the wait releases that lock so
                // producers can queue and notify.
                synchronized (trackLock) {

                    command = commandQueue.pollFirst();
                    if(command == null) {
                        if(sleep_millis > 0)
                        {
                            try {
                                trackLock.wait(sleep_millis);
                            } catch (InterruptedException ignored) { }
                        }
                    // Without a command the pass ends here; at most one command is handled per
                    // pass.
                    continue;
                    }
                }

                SDAVSource.debugMsg(tag, "Command: " + CommandName.nameOf(command.code) + ", state: " + PlayerState.describe(playerState));
                // Stop skips all other handling; remaining queued commands are never processed
                // once the loop exits.
                if(command.code == c_stop) {
                    stopRequested = true;
                    continue;
                }

                // Reconfigure and routing change both rebuild codec and track, but only while
                // ingesting.
                if (command.code == c_reconfigure) { // restart the ingest
                    if(playerState == c_ingest) {
                        shutdown();
                        configure(false);
                    }
                    else
                        SDAVSource.debugMsg(tag," Reconfigure ignored");
                }

                if (command.code == c_routing) { // restart the ingest
                    if(playerState == c_ingest) {
                        shutdown();
                        configure(false);
                    }
                    else
                        SDAVSource.debugMsg(tag," Routing change ignored");
                }

                if (command.code == c_flush) {
                    playerState = c_pausing_flush;
                }

                // Pause and flush apply in any state, including c_eos and c_paused.
                if (command.code == c_pause) {
                    playerState = c_pausing_pause;
                }

                // Resume is accepted only from c_paused; it returns to feeding input.
                if (command.code == c_resume) {
                    if(playerState == c_paused)
                        playerState = c_ingest;
                    else
                        SDAVSource.debugMsg(tag," Resume ignored");
                }

                // The enable flag is stored so the next startCodec applies the same setting.
                if (command.code == c_enable){
                    mAudioEnabled = true;
                    source.muteAudio(true);
                }

                if (command.code == c_disable){
                    mAudioEnabled = false;
                    source.muteAudio(false);
                }

            }
            SDAVSource.debugMsg(tag, "-- " + tag + " player_run STOP --");
            // The timer is cancelled before shutdown so no stats task runs against a released
            // player.
            statsTimer.cancel();
            shutdown();
            SDAVSource.debugMsg(tag, "-- " + tag + " player_run STOPPED --");
        }
    }

    /**
     * Samples playback advancement into the clock while the track is playing, with a backoff: the
     * first sample is taken at once and each later one waits 100 ms longer than the last, up to 2
     * s between samples.
     */
    public final void updatePlaybackStats() {

        if(mAudioTrack == null)
            return;

        if(mAudioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING)
            return;

        long time = System.nanoTime();
        // For example after three samples the gap is 300 ms, so a call 200 ms after the last
        // sample returns without sampling.
        if((time - lastStatsNanos) < statsDelayNanos)
            return;

        lastStatsNanos = time;

        long maxDelay = 2000000000; // 2s
        long delayInc = 100000000;  // 100ms

        if(statsDelayNanos<maxDelay) // max 2 seconds
            statsDelayNanos += delayInc;

        PlaybackAdvancement advancement = getPlaybackAdvancement();

        // The sample is added before taking the clock lock; trimming and applying pending changes
        // happen under it.
        clock.samples.addLast(new ClockSample(advancement.timeMillis, advancement.framesAdvanced));
        synchronized (clock) {
            clock.trimHistory();
            clock.applyPending();
        }
    }

    /**
     * Request Resume playback command to transition to Playing state.
     */
    public final void requestResume() {

        // Resume only acts when the player is paused; otherwise it is logged and ignored.
        SDAVSource.debugMsg(tag, " RESUME");

        synchronized (trackLock) {
            commandQueue.addLast(new PlayerCommand2(c_resume));
            trackLock.notifyAll();
        }
    }

    /**
     * Request Audio Routing Change command to transition to reconfigure.
     */
    public final void requestRoutingChange() {

        // Handled like reconfigure: rebuilds codec and track only in c_ingest.
        SDAVSource.debugMsg(tag, " ROUTING CHANGE");

        synchronized (trackLock) {
            commandQueue.addLast(new PlayerCommand2(c_routing));
            trackLock.notifyAll();
        }
    }

    /**
     * Request the player thread to stop; the command is queued ahead of all others.
     */
    public final void requestStop() {

        SDAVSource.debugMsg(tag, " STOP");

        synchronized (trackLock) {
            // Being first in the queue, the stop is taken on the next poll before any earlier
            // commands.
            commandQueue.addFirst(new PlayerCommand2(c_stop));
            trackLock.notifyAll();
        }
    }

    /**
     * Stops the source's audio, flushes and releases the codec, then stops the track. Called from
     * the run loop on errors, on reconfigure and at exit, and again from writeAudio after a write
     * error.
     */
    public final void shutdown() {

        SDAVSource.debugMsg(tag, "Shutdown");

        source.stopAudio();
        {
            try {
                if(mCodec != null) {
                    // Any failure here is logged, and the codec reference is still dropped below.
                    mCodec.flush();
                    mCodec.release();
                    mCodec.state = 5;
                }
            } catch (Exception e) {
                Logger2.log(e, new StringBuilder("Shutdown codec release trap: "), tag);
            }

            mCodec = null;

            // mCodec is already null, so the drain inside stopTrack writes no pending output and
            // only waits for the playback head to settle.
            stopTrack();
        }

        SDAVSource.debugMsg(tag, "Shut down complete");
    }
}
