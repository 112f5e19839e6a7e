/*
 * Drives decoding of the primary video on its own thread. The public control methods post commands
 * to a queue guarded by lock, and the static run loop alternates between a state-machine pass and
 * handling one command. Each running pass takes free input indices from a hardware MediaCodec or a
 * software VideoDecoder, fills them from SDAVSource and collects decoded outputs. It then releases
 * the oldest output at the time the PlaybackClock maps its timestamp to. configureCodec tries
 * hardware first, falls back to software decode, and retries once after clearing the runtime
 * blacklist. updateDisplay works out the scaled picture size and may request a display mode whose
 * refresh rate suits the video.
 */
package unnamed;

import player.PlayerCallback;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Handler;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.syvanex.android_library.SDAVSource;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

public final class PrimaryVideoPlayer {
	private static final String TAG = "SDPrimaryVideoPlayer";

	public final Context context;
	public final SDAVSource source;
	public final PlaybackClock clock;
	public final Surface surface;
	public final PlayerCallback callback;

	public final Thread playerThread;

	/**
	 * Fixed at false, so every frame that is on time is rendered through a timed release; late
	 * frames are still dropped in renderOutputBuffer.
	 */
	public final boolean useSyncRender;

	public final Object lock = new Object();
	/**
	 * Holds pending PlayerCommand objects. Producers add to it under lock and notify, and run
	 * polls one command per pass. stop() inserts at the head so it overtakes commands already
	 * queued.
	 */
	public final LinkedList commandQueue;

	/**
	 * Pipeline state. run steps FLUSH2PAUSE to PAUSE to PAUSED within one pass. STATE_EOS turns
	 * input dequeue, feeding and rendering into no-ops until a pause and resume cycle.
	 */
	public int state = STATE_CONFIGURE;

	public String mimeType = null;
	public int width = 0;
	public int height = 0;
	public boolean interlaced = false;

	public MediaCodec codec = null;
	public String codecName = "";
	public VideoDecoder swDecoder = null;
	public MediaFormat format = null;
	public ByteBuffer[] inputBuffers = null;  // sw decode only

	/**
	 * Free input indices waiting for data, oldest first. The head stays until its buffer is
	 * queued, so a read that yields nothing is retried into the same buffer.
	 */
	public LinkedList inputBufferIndices = null;
	/**
	 * Parallel queues of output indices and their BufferInfo, always added and removed together so
	 * that the two heads describe the same frame.
	 */
	public LinkedList outputBufferIndices = null;
	public LinkedList outputBufferInfos = null;
	public boolean zoomed = false;
	public boolean drmProtected = false;

	public final Timer videoStatsTimer = new Timer("video stats");
	public final Timer cpuStatsTimer = new Timer("cpu stats");

	public int lateFrames = 0;
	/**
	 * Holds the clock-mapped render time, in microseconds, of the previous frame rather than its
	 * stream timestamp; zero means there is no previous frame.
	 */
	public long lastPresentationTime = 0;
	public long frameCount = 0;
	/**
	 * Wall-clock milliseconds of the last sign of codec progress; run treats 2500 ms without an
	 * update as a stall.
	 */
	public long lastProgressTime;

	/**
	 * While true, feedInputBuffers discards input until a key frame arrives; configureCodec and a
	 * software flush set it.
	 */
	public boolean awaitingSync = false;
	/**
	 * These track when hardware output reaches the screen: rendering becomes true once
	 * System.nanoTime passes the scheduled time of the first released frame. For software decode,
	 * rendering mirrors hasRendered.
	 */
	public boolean firstFrameRendered = false;
	public long renderStartTime = 0;
	public boolean rendering = false;
	/**
	 * Set from the resume flag. When true, frames are timed to the system clock instead of
	 * PlaybackClock and are rendered even while the clock is not playing.
	 */
	public boolean freeRunning = false;

	private static final boolean assertionsOff = true;

	private static final int STATE_CONFIGURE = 1;
	private static final int STATE_RUN = 2;
	private static final int STATE_FLUSH2PAUSE = 3;
	private static final int STATE_PAUSE = 4;
	private static final int STATE_PAUSED = 5;
	private static final int STATE_EOS = 6;
	private static final int STATE_CONFIGURE_FAIL = 7;

	public PrimaryVideoPlayer(Context context, 
					   SDAVSource source,
					   PlaybackClock playback_clock, 
					   Surface swap_surface,
					   PlayerCallback callback) {

		this.context = context;
		this.source = source;
		clock = playback_clock;
		surface = swap_surface;
        this.callback = callback;

		useSyncRender = false; 

		SDAVSource.debugMsg(TAG, "Ref stream: " + source.isPrimaryVideoReference());

		commandQueue = new LinkedList();
		setZoomed(false);

		// The thread starts inside the constructor, so commandQueue and every final field must
		// already be assigned at this point.
		playerThread = new Thread(new PlayerRunnable(this), "SDPrimaryVideoPlayer sd_video_player"); 
		playerThread.start();
	}

	public final void stop() {
		SDAVSource.debugMsg(TAG, " STOP");
		synchronized(lock) {
			// addFirst rather than addLast lets stop overtake pending commands; notifyAll cuts
			// short the loop's timed wait.
			commandQueue.addFirst(new PlayerCommand(CMD_STOP)); 
			lock.notifyAll();
		}
	}	

	/**
	 * Like the other control methods, this only queues a command; the state change happens later
	 * on the player thread, so the caller sees no immediate effect.
	 */
	public final void flushAndPause() {
		SDAVSource.debugMsg(TAG, " FLUSH AND PAUSE");
		synchronized(lock) {
			commandQueue.addLast(new PlayerCommand(CMD_FLUSH_AND_PAUSE)); 
			lock.notifyAll();
		}
	}

	public final void pause() {
		SDAVSource.debugMsg(TAG, " PAUSE");
		synchronized(lock) {
			commandQueue.addLast(new PlayerCommand(CMD_PAUSE)); 
			lock.notifyAll();
		}
	}

	/**
	 * free_running takes effect only if the player is PAUSED when the command is handled;
	 * otherwise the resume is ignored.
	 */
	public final void resume(boolean free_running) {
		SDAVSource.debugMsg(TAG, " RESUME");
		synchronized(lock) {
			commandQueue.addLast(new PlayerCommand(CMD_RESUME, free_running)); 
			lock.notifyAll();
		}
	}

	public final void zoom(boolean on) { 
		SDAVSource.debugMsg(TAG, " ZOOM: " + on);
		synchronized(lock) {
			commandQueue.addLast(new PlayerCommand(CMD_ZOOM, on)); 
			lock.notifyAll();
		}
	}

	public final void onDisplayChange() { 
		SDAVSource.debugMsg(TAG, " DISPLAY CHANGE");
		synchronized(lock) {
			commandQueue.addLast(new PlayerCommand(CMD_DISPLAY_CHANGE)); 
			lock.notifyAll();
		}
	}

	// ----

	public final void onEos(String error_info) {
		// Queues an empty buffer flagged end-of-stream on the first free input index so the
		// decoder can drain. If no index is free, removeFirst throws and the marker is skipped,
		// but the state still becomes EOS.
		try {
			final int in_idx = (Integer) inputBufferIndices.removeFirst();
			if (swDecoder != null) {
				swDecoder.queueInputBuffer(in_idx, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
			}
			else if (codec != null) {
				codec.queueInputBuffer(in_idx, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
			}
		}
		catch (Exception e) {}

		state = STATE_EOS;
		callback.VideoPlayer_eos_detected(error_info);
	}

	// ----

	public final boolean configureCodec() {
		// A freshly configured decoder must begin on a key frame, so input is discarded until one
		// is seen.
		awaitingSync = true;

		format = MediaFormat.createVideoFormat(mimeType, width, height);
		format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 0);
		if (width != 0 && height != 0) {
			format.setInteger(MediaFormat.KEY_WIDTH, width);
			format.setInteger(MediaFormat.KEY_HEIGHT, height);
		}

		// A priority of 0 requests real-time operation from MediaCodec.
		format.setInteger("priority", 0x0);

		if (!assertionsOff) { if (format == null) throw new AssertionError(); }

		// New lists on every configure discard indices owned by the previous decoder. After a
		// reconfigure, feedInputBuffers relies on these lists starting empty.
		inputBufferIndices = new LinkedList();
		outputBufferIndices = new LinkedList();
		outputBufferInfos = new LinkedList();

		lastProgressTime = System.currentTimeMillis();
		lastPresentationTime = 0;
		frameCount = 0;

		// Obtain suitable codec
		boolean cleared_blacklist = false;
		// Each turn asks CodecFactory for a hardware codec. When it has none, software decode is
		// tried, and if that also fails the runtime blacklist is cleared and the loop starts over.
		// The second software failure returns false.
		for(;;) {
			codec = CodecFactory.createCodec(mimeType, format, height, interlaced);
			if (codec == null) {
				SDAVSource.debugMsg(TAG, "No more hw codecs to try, trying s/w decode.");

				// Try s/w decode
				SDAVSource.debugMsg(TAG, "Configure sw decode for video");

				if (codec != null) {
					try {
						SDAVSource.debugMsg(TAG, "Releasing hw codec prior to initing sw decode");
						codec.release();
					}
					catch (Exception e) {
						Logger2.logException(e, new StringBuilder("codec cleanup, release exception:  Stack: "), TAG);
					}
					codec = null;
				}

				// The labelled block acts like a goto: every break leaves it for the
				// blacklist-clearing fallback below.
				loop: {
					if (AudioCapabilities.isSwDecodeBlacklisted(mimeType, height, interlaced)) {
						SDAVSource.debugMsg(TAG, "sw decode blacklisted");
						break loop;
					}

					AudioCapabilities.prepareSwDecode();

					String decode_quality_mode = AudioCapabilities.getDecodeQualityMode();
					String decode_quality_mode_1080 = AudioCapabilities.getDecodeQualityMode1080();

					SDAVSource.debugMsg(TAG, 
										"configure sw codec: width: " + width + 
										", height: " + height + 
										", mime_type: " + mimeType + 
										", interlace: " + interlaced +
										", decode_quality_mode: " + decode_quality_mode +
										", decode_quality_mode_1080: " + decode_quality_mode_1080);

					// The true argument selects software decode in the source, using the two
					// quality modes; a return of 0 means the source accepted.
					int rc = source.startPrimaryVideo(true, decode_quality_mode, decode_quality_mode_1080);
					if (rc == 0) {
						try {
							swDecoder = new VideoDecoder();
							swDecoder.configure(format, surface);
							swDecoder.start();
							this.inputBuffers = swDecoder.getInputBuffers();
						}
						catch (Exception e) {
							SDAVSource.debugMsg(TAG, "SW decode exception: " + e);
							// Tears down a partly started software decoder: the state change and
							// semaphore release wake its thread, and join waits for that thread to
							// end before the reference is dropped.
							if (swDecoder != null) {
								synchronized(swDecoder.lock) {
									swDecoder.state = 5;  // stop the decoder thread
									swDecoder.decodedOutputs.release();
								}
								try {
									swDecoder.thread.join();
								}
								catch (Exception ex) {
									ex.printStackTrace();
								}
								swDecoder = null;
							}
							break loop;
						}

						SDAVSource.debugMsg(TAG, "SW decode initialised");
						SDAVSource.debugMsg(TAG, "Using s/w decode.");
						return true;
					}
					else {
						SDAVSource.debugMsg(TAG, "Unable to decode: " + rc);
					}
					break loop;
				}

				SDAVSource.debugMsg(TAG, "S/W decode unavailable. Clear runtime hw codec blacklist and retry");
				if (cleared_blacklist) {
					SDAVSource.debugMsg(TAG, "S/W decode unavailable and all h/w codecs have been retried.");
					return false;  // Failed
				}
				// Clearing the runtime blacklist gives failed hardware codecs one more chance;
				// cleared_blacklist limits this to once per call.
				AudioCapabilities.clearRuntimeBlacklist();
				cleared_blacklist = true;
				continue;  // Try for another h/w codec
			}
			

			// Initialise codec

			try {

				codecName = codec.getCodecInfo().getName();

				SDAVSource.debugMsg(TAG, "hw Codec name: " + codecName);
				// With adaptive playback the maximum size is raised to at least 1920x1088 so
				// resolution changes need no reconfigure. For example, 1280x720 gets 1920x1088,
				// while 3840x2160 keeps 3840x2160.
				if (codec.getCodecInfo().getCapabilitiesForType(mimeType).isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback)) { 
					int q_width = Math.max(1920, width);
					int q_height = Math.max(1088, height);
					
					format.setInteger(MediaFormat.KEY_MAX_WIDTH, q_width);
					format.setInteger(MediaFormat.KEY_MAX_HEIGHT, q_height);
				}

				codec.configure(format, surface, null, 0);
				codec.start();

				SDAVSource.debugMsg(TAG, 
									"configure hw codec: width: " + width + 
									", height: " + height + 
									", mime_type: " + mimeType + 
									", interlace: " + interlaced);

				// The source is switched to hardware feeding only after the codec has started. A
				// nonzero rc gives up and returns false without trying software decode.
				int rc = source.startPrimaryVideo(false, "", "");
				if (rc != 0)  {
					SDAVSource.debugMsg(TAG, "Unable to decode: " + rc);
					codec.release();
					codec = null;
					return false;
				}

				return true;
			}
			catch (Exception ex) {
				// An exception from configure or start records this codec name against the mime
				// type, height and interlace, then loops to ask CodecFactory again.
				AudioCapabilities.blacklistHwCodec(mimeType, codecName, height, interlaced);
				
				if (codec != null) {
					codec.release();
					codec = null;
				}
				continue;  // Try for another h/w codec
			}
		}
	}

	public final void releaseCodec() {
		try {
			if (swDecoder != null) {
				// For software decode, waitStop runs before the thread is woken and joined. For
				// hardware, reset comes before release. A failure in either path is logged and not
				// thrown, so shutdown continues.
				swDecoder.waitStop();
				synchronized(swDecoder.lock) {
					swDecoder.state = 5;  // stop the decoder thread
					swDecoder.decodedOutputs.release();
				}
				try {
					swDecoder.thread.join();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
				swDecoder = null;
			}
			else if (codec != null) {
				codec.reset();
				codec.release();
				codec = null;
			}
		}
		catch (Exception e) {
			Logger2.logException(e, new StringBuilder("Shutdown codec release trap: "), TAG);
		}
	}

	/**
	 * Fills free input buffers from the source until the indices run out, the source has no data,
	 * a DRM decision is pending, or end of stream is reached.
	 */
	public final void feedInputBuffers() {
		for(;;) {  // while

			if (inputBufferIndices.isEmpty()) {
				break;
			}

			if (state == STATE_EOS) {
				break;
			}

			// peekFirst, not removeFirst: the index is removed only after its buffer is queued, so
			// early exits leave it for the next pass.
			final int in_idx = (Integer) inputBufferIndices.peekFirst();
			ByteBuffer in_buf;

			if (codec != null) {
				in_buf = codec.getInputBuffer(in_idx);
			}
			else {
				in_buf = inputBuffers[in_idx];
			}
			if (!assertionsOff) { if (in_buf == null) throw new AssertionError(); }
			// primaryVideoDataGet writes into the buffer and returns the byte count; the flag and
			// pts getters then describe that same unit.
			final int n = source.primaryVideoDataGet(in_buf);
			final int video_flags = source.primaryVideoFlagsGet();

			// With no data, this waits for a later pass unless the source also reports end of
			// stream, in which case the EOS marker is sent.
			if (n <= 0) {
				if ((video_flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
					break;
				}
				onEos(null);
				break;
			}

			if ((video_flags & 0x80000000) != 0) {  // DRM protected data
				// A negative result ends playback with a DRM error. A positive result defers and
				// keeps the index queued. Zero allows playback, and the first zero rebuilds the
				// codec for protected content.
				int rc = callback.VideoPlayer_drm_supported();
				if (rc < 0) {
					SDAVSource.debugMsg(TAG, " DRM unsupported");
					onEos("DRM error");
					break;
				}
				else if (rc > 0) {
					break;  // wait until resolved
				}
				else if (!drmProtected) {
					drmProtected = true;
					SDAVSource.debugMsg(TAG, " Playback becomes DRM protected");
					releaseCodec();
					if (!configureCodec()) {
						SDAVSource.debugMsg(TAG, " Codec reconfigure failed");
						onEos(null);
						break;
					}
					SDAVSource.debugMsg(TAG, " Codec reconfigured for drm");
					// continue re-checks the index list, which configureCodec has replaced with an
					// empty one, so the loop ends until new indices are dequeued.
					continue;  // try again
				}
			}

			// Skipped non-key frames leave the index at the head, so the next unit is read into
			// the same buffer and overwrites the skipped one.
			if (awaitingSync) {
				if ((video_flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != MediaCodec.BUFFER_FLAG_KEY_FRAME) {
					continue;  // skip past non-sync frames
				}
				awaitingSync = false;
			}

			final long pts = source.primaryVideoPtsGet();

			// ----

			if (swDecoder != null) {
				swDecoder.queueInputBuffer(in_idx, n, pts, video_flags);
			}
			else if (codec != null) {
				codec.queueInputBuffer(in_idx, 0, n, pts, video_flags);
			}

			// ----

			inputBufferIndices.remove();

			// The EOS flag travels with the last real unit. onEos then also queues an empty EOS
			// buffer if a further index is free.
			if ((video_flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
				SDAVSource.debugMsg(TAG, "EOS");
				onEos(null);
				break;
			}
		}
	}

	private static final int CMD_STOP = 5;
	private static final int CMD_PAUSE = 2;
	private static final int CMD_FLUSH_AND_PAUSE = 1;
	private static final int CMD_RESUME = 3;
	private static final int CMD_ZOOM = 6;
	private static final int CMD_DISPLAY_CHANGE = 4;

	/**
	 * Loops until a stop command. Each pass resolves pending state transitions, configures if
	 * needed, and does one decode and render step in STATE_RUN. It then handles at most one
	 * command or sleeps.
	 */
	public static void run(PrimaryVideoPlayer player) {
		SDAVSource.debugMsg(TAG, "-- SDPrimaryVideoPlayer player_run BEGIN --");

		// The stats tasks start immediately and repeat every 30 s and every 120 s; both timers are
		// cancelled after the loop exits.
		player.videoStatsTimer.schedule(new StatsTask2(player), 0, 30000);
		player.cpuStatsTimer.schedule(new CpuStatsTask(player), 0, 120000);

		player.callback.VideoPlayer_KeepDisplayOn(true);

		boolean stop = false;

		for(;!stop;) {

			// These ifs run in sequence within one pass, so FLUSH2PAUSE falls through to PAUSE and
			// then PAUSED, firing VideoPlayer_paused once.
			if (player.state == STATE_FLUSH2PAUSE) {
				// Video player flush2pause
				SDAVSource.debugMsg(TAG, "Process Flush2Pause");

				player.flushCodec();

				player.state = STATE_PAUSE;
			}

			if (player.state == STATE_PAUSE) {
		    	SDAVSource.debugMsg(TAG, "Process Pause");

				player.callback.VideoPlayer_paused();
				player.state = STATE_PAUSED;
			}

			// A missing video stream fails without trying any codec. STATE_CONFIGURE_FAIL has no
			// step of its own, so later passes only poll commands.
			if (player.state == STATE_CONFIGURE) {
				if (player.source.isPrimaryVideoPresent() == false) {
					player.callback.VideoPlayer_configure_failed();
					player.state = STATE_CONFIGURE_FAIL;
				}
				else {
					player.mimeType = player.source.getVideoMimeType();
					player.width = player.source.getVideoWidth();
					player.height = player.source.getVideoHeight();
					player.interlaced = player.source.isVideoInterlaced();

					SDAVSource.debugMsg(TAG, "-- SDPrimaryVideoPlayer CONFIGURE --");

					if (player.configureCodec()) {			
						player.state = STATE_RUN;
					}
					else {  // Failed
						SDAVSource.debugMsg(TAG, "-- SDPrimaryVideoPlayer CONFIGURE FAIL --");
						player.callback.VideoPlayer_configure_failed();
						player.state = STATE_CONFIGURE_FAIL;
					}
				}
			}		

			// wait_msec is how long to sleep when no command is waiting: 100 ms by default, the
			// value from renderOutputBuffer while running, and 0 right after a frame so the next
			// one follows without sleeping.
			long wait_msec = 100;

			if (player.state == STATE_RUN) {
				try {
					player.dequeueInputBuffers();
					player.feedInputBuffers();
					player.dequeueOutputBuffers();

					wait_msec = player.renderOutputBuffer();

					// Stall detection covers only free-running hardware decode of the reference
					// stream while the clock plays. dequeueInputBuffers refreshes lastProgressTime
					// only when indices are held, so 2500 ms with no free input buffer rebuilds
					// the codec.
					if (player.freeRunning && player.clock.isPlaying() && player.source.isPrimaryVideoReference() && player.swDecoder == null) {
						final long ms = System.currentTimeMillis() - player.lastProgressTime;
						if (ms >= 2500) {
							SDAVSource.debugMsg(TAG, "Codec stalled");
							player.reconfigureCodec();
						}
					}
				}
				catch (Exception e) {
					SDAVSource.debugMsg(TAG, " Video processing exception: " + e + ", Stack backtrace: " + ThrowableFormat.format(e));
					e.printStackTrace();
					// Any exception in the run step rebuilds the codec instead of ending the
					// thread.
					player.reconfigureCodec();
				}
			}

			// ----

			PlayerCommand command;
			synchronized(player.lock) {
				// With no command, the thread waits up to wait_msec, and a producer's notifyAll
				// wakes it early; continue then starts the next pass.
				command = (PlayerCommand) player.commandQueue.pollFirst();

				if (command == null) {
					if (wait_msec > 0) {
						try {
							player.lock.wait(wait_msec);
						}
						catch (InterruptedException ex) {}
					}
					continue;
				}
			}
			SDAVSource.debugMsg(TAG, "Command: " + CommandNames.commandName(command.code) + ", state: " + PipelineStateNames.stateName(player.state));

			if (command.code == CMD_STOP) {
				stop = true;
			}
			else if (command.code == CMD_DISPLAY_CHANGE) {
				player.updateDisplay();

				// Only a running software decoder is rebuilt for a display change; in every other
				// case only the scaling done above is refreshed.
				if (player.state != STATE_RUN || player.swDecoder == null) {
					SDAVSource.debugMsg(TAG, " Reconfigure ignored");
				}
				else {
					player.releaseCodec();
					if (!player.configureCodec()) {
						SDAVSource.debugMsg(TAG, "-- SDPrimaryVideoPlayer RECONFIGURE FAIL --");
						player.callback.VideoPlayer_configure_failed();
						player.state = STATE_CONFIGURE_FAIL;
					}
				}

			}
			// Resuming resets the progress and ordering counters, so the stall check and the
			// 30-frame out-of-order guard start again from zero.
			if (command.code == CMD_RESUME) {
				if (player.state == STATE_PAUSED) {
					player.state = STATE_RUN;
					player.freeRunning = command.flag;
					player.lastProgressTime = System.currentTimeMillis();
					player.lastPresentationTime = 0;
					player.frameCount = 0;
				}
				else {
					SDAVSource.debugMsg(TAG, " Resume ignored");
				}
			}
			// These commands only change state; the transition work runs at the top of the next
			// pass.
			if (command.code == CMD_FLUSH_AND_PAUSE) {
				player.state = STATE_FLUSH2PAUSE;
			}
			if (command.code == CMD_PAUSE) {
				player.state = STATE_PAUSE;
			}
			if (command.code == CMD_ZOOM) {
				player.setZoomed(command.flag);
				player.updateDisplay();
			}
		}

		SDAVSource.debugMsg(TAG, "-- SDPrimaryVideoPlayer player_run STOP --");

		// The timers stop before the codec is released, and KeepDisplayOn(false) is the last
		// callback.
		player.videoStatsTimer.cancel();
		player.cpuStatsTimer.cancel();
		player.releaseCodec();

		player.callback.VideoPlayer_KeepDisplayOn(false);

		SDAVSource.debugMsg(TAG, "-- SDPrimaryVideoPlayer player_run STOPPED --");
	}

	/**
	 * Only a hardware codec is blacklisted here; a software decoder is rebuilt without any record.
	 * On failure, configure failure is reported first, then onEos moves the state on to STATE_EOS.
	 */
	public final void reconfigureCodec() {
		SDAVSource.debugMsg(TAG, " Codec reconfigure");

		if (codec != null) {
			AudioCapabilities.blacklistHwCodec(mimeType, codecName, height, interlaced);
		}

		releaseCodec();

		if (!configureCodec()) {
			SDAVSource.debugMsg(TAG, " Codec reconfigure failed");
			callback.VideoPlayer_configure_failed();
			state = STATE_CONFIGURE_FAIL;
			onEos(null);
		}
		else {
			SDAVSource.debugMsg(TAG, " Codec reconfigured");
		}
	}

	/**
	 * Gathers every input index the decoder has free right now with a zero timeout, stopping at
	 * the first negative result or exception.
	 */
	public final void dequeueInputBuffers() {

		if (state == STATE_EOS) {
			return;
		}

		int in_idx = -1;

		do {

			try {
				if (swDecoder != null) {
					in_idx = swDecoder.dequeueInputBuffer();
				}
				else if (codec != null) {
					in_idx = codec.dequeueInputBuffer(0);
				}
			}
			catch (Exception e) {
				Logger2.logException(e, new StringBuilder("dequeueInputBuffer exception: "), TAG);
				in_idx = -1;
			}

			if (in_idx >= 0) {
				inputBufferIndices.add(in_idx);
			}
		}
		while (in_idx >= 0);

		if (inputBufferIndices.size() > 0) {
			lastProgressTime = System.currentTimeMillis();
		}
	}

	/**
	 * Moves every ready output into the two output queues and handles format changes in place; it
	 * stops at the first result that is neither an index nor a format change.
	 */
	public final void dequeueOutputBuffers() {

		for(;;) {  // while

			final MediaCodec.BufferInfo buf_info = new MediaCodec.BufferInfo();

			int out_idx = -1;

			if (swDecoder != null) {
				synchronized(swDecoder.lock) {
					if (swDecoder.state != 3) {
						throw new IllegalStateException("Cannot dequeueOutputBuffer in state: " + swDecoder.state);
					}
				}
				try {
					// A queuedInputs permit is needed before filledInputIndices is inspected; a
					// zero timeout returns at once when none is available.
					if (!swDecoder.queuedInputs.tryAcquire(0, TimeUnit.MICROSECONDS)) {
						break;
					}
				}
				catch (InterruptedException ignored) {
					break;
				}

				Integer b = (Integer) swDecoder.filledInputIndices.peek();
				if (b != null) {
					int in_idx = b;

					int flags = swDecoder.flags[in_idx];

					buf_info.flags = flags;
					buf_info.offset = 0;
					// For example, a 1920x1080 frame yields 8,294,400 bytes.
					buf_info.size = swDecoder.inputInfos[in_idx].width * swDecoder.inputInfos[in_idx].height * 4;  // 4 bytes per pixel
					buf_info.presentationTimeUs = swDecoder.presentationTimes[in_idx];

					if ((flags & 0x8000) != 0) {  // pending output format change
						// The pending-change bit is cleared and the permit returned, so the next
						// iteration sees the same frame and dequeues it normally once the format
						// change is handled.
						swDecoder.flags[in_idx] = flags & ~0x8000;
						swDecoder.queuedInputs.release();
						out_idx = MediaCodec.INFO_OUTPUT_FORMAT_CHANGED;
					}
					else {
						if (swDecoder.filledInputIndices.poll() != null) {
							out_idx = in_idx;
						}
					}
				}
			}
			else if (codec != null) {
				out_idx = codec.dequeueOutputBuffer(buf_info, 0);
			}

			if (out_idx >= 0) {
				outputBufferIndices.add(out_idx);
				outputBufferInfos.add(buf_info);
			}
			else if (out_idx == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
				// The new format replaces the field, and updateDisplay rescales from its
				// KEY_HEIGHT.
				if (swDecoder != null) {
					format = swDecoder.getOutputFormat();
				}
				else {
					format = codec.getOutputFormat();
				}
				updateDisplay();
			}
			else {
				break;
			}
		}
	}

	/**
	 * Handles at most the head output per call and returns the wait for run: 100 ms at EOS; 10 ms
	 * when the clock is stopped, no output is ready or timing is unknown; 0 after a frame is
	 * rendered or dropped.
	 */
	public final long renderOutputBuffer() {
		if (state == STATE_EOS) {
			return 100;
		}

		if (!freeRunning && !clock.isPlaying()) { 
			return 10;
		}

		final long now = System.nanoTime();

		if (outputBufferIndices.isEmpty()) {
			return 10;
		}

		boolean render;

		if (source.isPrimaryVideoInfoUpdated()) {
			updateDisplay();
		}

		final Integer out_idx = (Integer) outputBufferIndices.peekFirst();

		final MediaCodec.BufferInfo buf_info = (MediaCodec.BufferInfo) outputBufferInfos.peekFirst();

		final long presentation_time = buf_info.presentationTimeUs;

		long time_for_value;

		if (freeRunning) {
			// Schedules the frame for now, rounded up to the microsecond. For example, now =
			// 1,000,000,500 ns gives 1,000,001 µs, which is 500 ns ahead, so a free-running frame
			// is never late.
			time_for_value = TimeUnit.NANOSECONDS.toMicros(now + 999);
		}
		else {
			// Maps the stream timestamp to system time in microseconds. An unknown position
			// refreshes lastProgressTime, so the stall check does not fire while the clock cannot
			// place frames.
			time_for_value = clock.timeForValue(presentation_time);
			if (time_for_value == PlaybackClock.POSITION_UNKNOWN) {
				lastProgressTime = System.currentTimeMillis();
				return 10;
			}
		}

		frameCount += 1;

		render = !useSyncRender;
		final long time_for_value_ns = time_for_value * 1000;
		final long time_diff_ns = time_for_value_ns - now;
		// For example, a frame mapped to 3 ms before now gives time_diff_ns = -3,000,000, so it is
		// counted late and released unrendered.
		if (time_diff_ns < 0) {  // Late frame
			lateFrames++;
			render = false;  // skip
		}

		long presentation_delta = 0;
		if (lastPresentationTime > 0) {
			presentation_delta = time_for_value - lastPresentationTime;
		}
		lastPresentationTime = time_for_value;

		// A backward step in mapped time after 30 frames, on the one decoder named below, rebuilds
		// the codec. The head frame is not released here, because the rebuild installs new output
		// lists.
		if (presentation_delta < 0 && frameCount > 30) {  // Out of order frame detected
			String codec_name = "";
			if (codec != null) {
				codec_name = codec.getName();
			}
			else if (swDecoder != null) {
				codec_name = "SDMediaCodec";  // Name of SW codec
			}
			if (codec_name.compareToIgnoreCase("OMX.amlogic.mpeg2.decoder.awesome") == 0) {
				SDAVSource.debugMsg(TAG, "Out of order frames detected on OMX.amlogic.mpeg2.decoder.awesome");
				reconfigureCodec();
				return 10;
			}
		}

		if (render) {
			if (swDecoder != null) {
				// Passing a timestamp asks the decoder to show the frame at time_for_value_ns
				// rather than immediately.
				swDecoder.releaseOutputBuffer((int) out_idx, time_for_value_ns);
				rendering = swDecoder.hasRendered;
			}
			else if (codec != null) {
				codec.releaseOutputBuffer((int) out_idx, time_for_value_ns);

				if (firstFrameRendered == false) {
					firstFrameRendered = true;
					renderStartTime = time_for_value_ns;
					SDAVSource.debugMsg(TAG, "**********************Frame rendering begun, frame_rendering_in: " + renderStartTime + ", now: " + System.nanoTime());
				}
				else {
					// After the first frame is scheduled, later passes set rendering once
					// System.nanoTime reaches that first scheduled time.
					if (!rendering) {
						if (System.nanoTime() >= renderStartTime) {
							rendering = true;
						}
					}
				}
			}
		}
		else {
			// A dropped software frame returns straight to the decoder's free index pool, and a
			// freeInputs permit is released.
			if (swDecoder != null) {
				synchronized(swDecoder.lock) {
					if (swDecoder.state != 3) {
						throw new IllegalStateException("Cannot releaseOutputBuffer in state: " + swDecoder.state);
					}
				}
				swDecoder.freeInputIndices.add(out_idx);
				swDecoder.freeInputs.release();
			}
			else if (codec != null) {
				codec.releaseOutputBuffer((int) out_idx, false); // Skip frames
			}
		}

		// Both queues lose their head together, keeping indices and infos paired.
		outputBufferIndices.removeFirst();
		outputBufferInfos.removeFirst();

		return 0;
	}

	/**
	 * Flushes whichever decoder exists and forgets all held indices. The software path bumps
	 * pendingStops, wakes the decoder through decodedOutputs and blocks on lock until notified,
	 * then refetches the input buffers and waits for a key frame.
	 */
	public final void flushCodec() {

		if (codec != null) {
			rendering = false;
			firstFrameRendered = false;

			codec.flush();
		}
		if (swDecoder != null) {
			synchronized(swDecoder.lock) {
				if (swDecoder.state != 3) {
					throw new IllegalStateException("Cannot flush in state: " + swDecoder.state);
				}
				swDecoder.pendingStops++;
				swDecoder.decodedOutputs.release();
				try {
					swDecoder.lock.wait();
				}
				catch (Exception ignored) { }
			}
			this.inputBuffers = swDecoder.getInputBuffers();
			awaitingSync = true;
		}
		inputBufferIndices.clear();
		outputBufferIndices.clear();
		outputBufferInfos.clear();
	}

	/**
	 * zoomed is written under lock and read under the same lock in updateDisplay.
	 */
	public final void setZoomed(boolean zoomed) {
		synchronized(lock) {
			this.zoomed = zoomed;
		}
		SDAVSource.debugMsg(TAG, "Zoomed: " + zoomed);
	}

	/**
	 * Computes the picture size from an aspect ratio and the window, then resizes. Only for an
	 * Activity context may it request a better display mode. Every path past the early returns
	 * ends with VideoPlayer_format_changed.
	 */
	public final void updateDisplay() {
		if (format == null) {
			return;
		}

		if (swDecoder == null && codec == null) {
			return;
		}

		final int decode_height = format.getInteger(MediaFormat.KEY_HEIGHT);

		// The default is 4:3 below 720 lines and 16:9 from 720 up. Pixel aspect keys on the input
		// format override it, and a valid source ratio overrides both.
		double ratio = 1.3333333333333333;

		if (decode_height >= 720) {
			ratio = 1.7777777777777777;
		}
		
		try {
			final MediaFormat in_format;
			if (swDecoder != null) {
				in_format = swDecoder.getInputFormat();
			}
			else {
				in_format = codec.getInputFormat();
			}
			if (in_format.containsKey(MediaFormat.KEY_PIXEL_ASPECT_RATIO_WIDTH) && in_format.containsKey(MediaFormat.KEY_PIXEL_ASPECT_RATIO_HEIGHT)) {
				ratio = (float) in_format.getInteger(MediaFormat.KEY_PIXEL_ASPECT_RATIO_WIDTH) / (float) in_format.getInteger(MediaFormat.KEY_PIXEL_ASPECT_RATIO_HEIGHT);
			}
		}
		catch (Exception e) {}
		
		// Prefer the source's aspect ratio when it is valid
		if (source.isPrimaryVideoInfoValid()) {
			ratio = source.getVideoAspectRatio();
		}

		int screen_width;
		int screen_height;

		final View window = callback.VideoPlayer_get_window();

		if (window != null) {
			screen_width = window.getWidth();
			screen_height = window.getHeight();
		}
		else {
			// Without a window, the screen is taken to be the decoded height at the chosen ratio,
			// so display_ratio equals ratio apart from rounding.
			screen_height = decode_height;
			screen_width = (int) ((double) screen_height * ratio);
		}

		final double display_ratio = (double) screen_width / (double) screen_height;

		boolean zoomed;
		synchronized(lock) {
			zoomed = this.zoomed;
		}

		final double scale = source.computeVideoZoom(ratio, display_ratio, zoomed);

		int new_width;
		int new_height;

		// Fits by height when the picture is no wider than the screen, else by width, rounding to
		// the nearest pixel. For example, 4:3 in a 1920x1080 window with scale 1 gives 1440x1080.
		if (ratio <= display_ratio) {
			new_height = (int) ((double) screen_height * scale + 0.5);
			new_width = (int) ((double) new_height * ratio + 0.5);
		}
		else {
			new_width = (int) ((double) screen_width * scale + 0.5);
			new_height = (int) ((double) new_width / ratio + 0.5);
		}

		SDAVSource.debugMsg(TAG, "Scaling width: " + new_width + " , height: " + new_height);

		callback.VideoPlayer_resize_window(new_width, new_height);

		final WindowManager window_manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = window_manager.getDefaultDisplay();

		float display_rate = display.getRefreshRate(); 

		// The source first gets the current display rate; it is set again below if a mode is
		// chosen.
		source.setVideoRefreshRate(source.getVideoFrameRate(), display_rate);

		if (context instanceof Activity) {
			float video_rate = (float) source.getVideoFrameRate();
			
			// Rates more than 0.01 below 24 keep the mode, so 23.976 counts as below 24. Rates up
			// to 30 plus 0.01 are doubled, so 25 asks for 50 Hz and 30 for 60 Hz; higher rates are
			// matched as they are.
			if (video_rate - 24.0 <= -0.01) {  
				// Frame rate below 24 fps: keep the current display mode
			}
			else {
				if (video_rate - 30.0 < 0.01) { // Frame rates up to 30 fps
					video_rate *= 2;  // Look for a display rate of twice the frame rate
				}

				SDAVSource.debugMsg(TAG, "set refresh rate for source video rate: " + String.format("%.2f", video_rate));

				Display.Mode display_mode = display.getMode();
				android.view.Display.Mode[] display_modes = display.getSupportedModes();

				SDAVSource.debugMsg(TAG, "current display id: " + display_mode.getModeId() + ", display_rate: " + String.format("%.2f", display_mode.getRefreshRate()) + ", display_width: " + display_mode.getPhysicalWidth() + ", display_height: " + display_mode.getPhysicalHeight() + ", video_rate: " + String.format("%.2f", video_rate));

				if(display_modes != null) {

					for (int i = 0; i < display_modes.length; i++) {
						android.view.Display.Mode display_mode_i = display_modes[i];
						if (display_mode_i.getPhysicalWidth() == display_mode.getPhysicalWidth() && display_mode_i.getPhysicalHeight() == display_mode.getPhysicalHeight()) {
							SDAVSource.debugMsg(TAG, "available display id: " + display_mode_i.getModeId() + ", display_rate: " + String.format("%.2f", display_mode_i.getRefreshRate()) + ", display_width: " + display_mode_i.getPhysicalWidth() + ", display_height: " + display_mode_i.getPhysicalHeight());
						}
					}	

					double precision = 0.01;
					android.view.Display.Mode display_mode_highest_rate = null;
					android.view.Display.Mode display_mode_best = null;

					// Among modes with the current physical resolution, the first rate within 0.01
					// of video_rate wins; failing that, the highest refresh rate seen is chosen.
					for (int i = 0; i < display_modes.length; i++) {
						android.view.Display.Mode display_mode_i = display_modes[i];
						if (display_mode_i.getPhysicalWidth() == display_mode.getPhysicalWidth() && display_mode_i.getPhysicalHeight() == display_mode.getPhysicalHeight()) {
							double mode_delta = (double) video_rate - display_mode_i.getRefreshRate();
							if (Math.abs(mode_delta) < precision) {  // find display mode with the same refresh rate as video rate
								display_mode_best = display_mode_i;  
								break;
							}

							if (display_mode_highest_rate == null || display_mode_i.getRefreshRate() > display_mode_highest_rate.getRefreshRate()) {
								display_mode_highest_rate = display_mode_i;
							}
						}
					}

					// No exact match: fall back to the highest refresh rate
					if (display_mode_best == null) {
						display_mode_best = display_mode_highest_rate;
					}

					if (display_mode_best == null) {
						callback.VideoPlayer_format_changed(new_width, new_height);
						return;
					}

					// The source is told the chosen mode's rate even when that mode is already
					// current.
					source.setVideoRefreshRate(source.getVideoFrameRate(), display_mode_best.getRefreshRate());

					if (display_mode_best.getModeId() == display_mode.getModeId()) {
						SDAVSource.debugMsg(TAG, "best display is current");
						callback.VideoPlayer_format_changed(new_width, new_height);
						return;
					}

					SDAVSource.debugMsg(TAG, "new best display match found.  best id finally selected: " + display_mode_best.getModeId() + ", best mode id found: " + display_mode_best.getModeId() + ", display_rate: " + display_mode_best.getRefreshRate() + ", display_width: " + display_mode_best.getPhysicalWidth() + ", display_height: " + display_mode_best.getPhysicalHeight() + ", video_rate: " + video_rate);

					// The preferred mode id is set on the window's attribute object and handed to
					// ModeChangeRunnable on the main looper, so format_changed is reported before
					// that runnable runs.
					Window window_t = ((Activity) context).getWindow(); 
					WindowManager.LayoutParams window_layout_params = window_t.getAttributes();
					window_layout_params.preferredDisplayModeId = display_mode_best.getModeId();

					Handler mode_change_handler = new Handler(context.getMainLooper());
					mode_change_handler.post(new ModeChangeRunnable(this, window_layout_params));
					callback.VideoPlayer_format_changed(new_width, new_height);
					return;
				}

			}
		}
		else {
			SDAVSource.debugMsg(TAG, "Ignoring set_refresh_rate() - not Activity");
		}

		callback.VideoPlayer_format_changed(new_width, new_height);
	}

}
