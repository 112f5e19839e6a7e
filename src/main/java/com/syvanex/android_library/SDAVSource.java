/*
 * Exposes a native media library to Java: it loads FFmpeg's shared libraries plus its own JNI
 * library, and forwards each call to a native method. Each instance owns one direct ByteBuffer
 * that is passed as the first argument to every instance-level native call, so all native work for
 * that instance is keyed to that buffer. Instance methods are grouped into connection and
 * lifecycle, primary audio, primary video, parental rating, seek, subtitles, remote audio output
 * and an AC-4 decode handoff. Most timestamps and durations are rescaled on the way out, and flag
 * words are remapped bit by bit. Static helpers find devices on the local network, first by native
 * broadcast and then by SSDP, and report the app version name and a device-type string.
 */
package com.syvanex.android_library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.LocalDeviceInfo;
import unnamed.ParentalRating;
import unnamed.SubtitleSample;

/**
 * Final wrapper whose public methods are almost all single native calls; the Java side adds only
 * timestamp rescaling, flag remapping, buffer preparation and the device-discovery fallback.
 */
@SuppressWarnings("unused")
public final class SDAVSource {
    static {
        // Runs once, when the class is initialised; if any library is missing, loadLibrary throws
        // UnsatisfiedLinkError, class initialisation fails, and the class cannot be used.
        System.loadLibrary("avutil-56");
        System.loadLibrary("avcodec-58");
        System.loadLibrary("avformat-58");
        System.loadLibrary("swscale-5");
        System.loadLibrary("avfilter-7");
        System.loadLibrary("swresample-3");
        System.loadLibrary("com_syvanex_android_library_SDAVSource");
    }

    /**
     * Receives the listener that the constructor builds, which hands each attestation result to a
     * new thread.
     */
    private native void native_initialize(Context context, OnSuccessListener<SafetyNetApi.AttestationResponse> onSuccessListener);
    private static native void native_debug_msg(String file, String text);
    private static native void native_set_debug(boolean debug);
    /**
     * The varargs byte parameter receives the whole backing array of the caller's buffer, as
     * passed by connect.
     */
    private native int native_connect(ByteBuffer ptr, String hostName, String language, byte... langData);
    private native long native_get_reported_duration(ByteBuffer ptr);
    private native long native_stream_is_seekable(ByteBuffer ptr);
    @NonNull
    private native String native_stream_get_error_message(ByteBuffer ptr);
    private native void native_data_source_disconnect(ByteBuffer ptr);
    private native void native_set_tmp_path(String path);
    private native void native_low_memory_warning(ByteBuffer ptr);
    private native void native_data_source_free(ByteBuffer ptr);
    private static native void native_set_debug_prefix(String prefix);

    private native boolean native_primary_audio_present(ByteBuffer ptr);
    private native int native_primary_audio_info_ready(ByteBuffer ptr);
    private native long native_primary_audio_info_duration_get(ByteBuffer ptr);
    @NonNull
    private native String native_audio_language(ByteBuffer ptr, int trackIndex);
    private native int native_primary_audio_info_sample_rate_get(ByteBuffer ptr);
    private native int native_primary_audio_info_channel_count_get(ByteBuffer ptr);

    private native int native_primary_audio_decode(ByteBuffer ptr, int trackIndex, int channelCountMax, boolean ac3Auto, boolean ac3StereoRequired, boolean eac3Auto, boolean eac3StereoRequired);
    private native long native_primary_audio_pts_get(ByteBuffer ptr);
    private native int native_primary_audio_raw(ByteBuffer ptr);
    private native int native_primary_audio_flags_get(ByteBuffer ptr);
    private native int native_primary_audio_ac3_recode(ByteBuffer ptr, int trackIndex, boolean ac3StereoRequired, boolean eac3StereoRequired);
    private native int native_primary_audio_data_get(ByteBuffer ptr, ByteBuffer buf, int bufPos, int bufCanFit);
    private native int native_primary_audio_sample_count_get(ByteBuffer ptr);
    @NonNull
    private native String native_primary_audio_mime_type_get(ByteBuffer ptr);
    private native int native_primary_select_normal_audio(ByteBuffer ptr);
    private native int native_audio_select_track(ByteBuffer ptr, int trackIndex);
    private native int native_audio_get_track_count(ByteBuffer ptr);
    @NonNull
    private native String native_next_audio_track(ByteBuffer ptr);

    private native int native_primary_video_info_ready(ByteBuffer ptr);
    private native int native_primary_video_info_interlace_get(ByteBuffer ptr);
    private native int native_primary_video_info_width_get(ByteBuffer ptr);
    private native int native_primary_video_info_height_get(ByteBuffer ptr);
    private native double native_primary_video_info_aspect_ratio_get(ByteBuffer ptr);
    private native double native_primary_video_info_frame_rate_get(ByteBuffer ptr);
    @NonNull
    private native String native_primary_video_mime_type_get(ByteBuffer ptr);
    private native int native_primary_video_decode(ByteBuffer ptr, boolean hdr10, String limitDevice, String enableDynamicCrop);
    private native int native_primary_video_data_get(ByteBuffer ptr, ByteBuffer buf, int bufPos, int bufCanFit);
    private native int native_primary_video_flags_get(ByteBuffer ptr);
    private native void native_primary_video_set_refresh_rate(ByteBuffer ptr, double vsyncRefreshHz, double refreshRateOverrideHz);
    private native long native_primary_video_pts_get(ByteBuffer ptr);

    private native boolean native_primary_video_present(ByteBuffer ptr);
    private native boolean native_primary_video_is_reference_stream(ByteBuffer ptr);
    private native boolean native_primary_video_info_valid(ByteBuffer ptr);
    private native boolean native_primary_video_info_updated(ByteBuffer ptr);
    /**
     * Unlike the other instance natives, takes no stream buffer, so its result is passed only the
     * three arguments given.
     */
    private native double native_video_compute_zoom(double viewRatio, double videoRatio, boolean minimumCrop);

    private native int native_parental_rating_ready(ByteBuffer ptr);
    private native int native_parental_rating_start(ByteBuffer ptr);
    private native int native_parental_rating_data_ready(ByteBuffer ptr, long pts);
    private native long native_parental_rating_get_pts(ByteBuffer ptr);
    @NonNull
    private native String native_parental_rating_get_data(ByteBuffer ptr);

    private native void native_primary_audio_stop(ByteBuffer ptr);
    private native void native_primary_audio_mute(ByteBuffer ptr, boolean primaryAudioMuted);
    private native void native_primary_audio_flush(ByteBuffer ptr);
    private native void native_primary_video_flush(ByteBuffer ptr);

    private native void native_seek_to(ByteBuffer ptr, int seekMs);
    private native void native_seek_apply(ByteBuffer ptr);
    private native int native_seek_progress_get(ByteBuffer ptr);
    private native long native_seek_pts_get(ByteBuffer ptr);

    private native int native_subtitle_start(ByteBuffer ptr);
    private native int native_subtitle_ready(ByteBuffer ptr);
    private native void native_subtitle_flush(ByteBuffer ptr);
    private native void native_subtitle_select_track(ByteBuffer ptr, String language);
    private native String native_subtitle_next_track(ByteBuffer ptr);
    private native boolean native_subtitles_present(ByteBuffer ptr);
    private native int native_subtitle_data_ready(ByteBuffer ptr);
    private native long native_subtitle_get_pts(ByteBuffer ptr);
    @NonNull
    private native String native_subtitle_get_data(ByteBuffer ptr);

    private native int native_audio_remote_java_send(ByteBuffer ptr, ByteBuffer buf, int bytesAvailable);
    private native int native_audio_remote_java_recv(ByteBuffer ptr, ByteBuffer buf, int maxLength);
    private native void native_audio_remote_java_reset(ByteBuffer ptr);
    private native void native_audio_remote_java_terminated(ByteBuffer ptr);
    
    private native int native_audio_ac4_decode_java_decode_pcm_try_add(ByteBuffer ptr, long timestampUs, int timebaseDen, int timebaseNum, int sampleCount, int dataSize, byte[] data, int dataMaxSize);
    private native int native_audio_ac4_decode_java_request_deliver(ByteBuffer ptr);
    private native long native_audio_ac4_decode_java_deliver_pts_get(ByteBuffer ptr);
    private native int native_audio_ac4_decode_java_deliver_flags_get(ByteBuffer ptr);
    private native int native_audio_ac4_decode_java_deliver_sampling_rate_get(ByteBuffer ptr);
    private native int native_audio_ac4_decode_java_deliver_channel_count_get(ByteBuffer ptr);
    private native int native_audio_ac4_decode_java_deliver_frame_rate_index_get(ByteBuffer ptr);
    private native double native_audio_ac4_decode_java_deliver_duration_get(ByteBuffer ptr);
    private native int native_audio_ac4_decode_java_deliver_data_get(ByteBuffer ptr, ByteBuffer data, int dataOffset, int dataMaxSize, boolean shared);
    private native void native_audio_ac4_decode_java_flushed(ByteBuffer ptr);
    private native void native_audio_ac4_decode_java_terminated(ByteBuffer ptr);

    private static native String native_devices_base_url_get(ByteBuffer buf, int index);
    private static native int native_devices_device_id_get(ByteBuffer buf, int index);
    private static native String native_devices_storage_id_get(ByteBuffer buf, int index);
    private static native String native_devices_lineup_url_get(ByteBuffer buf, int index);
    private static native String native_devices_auth_get(ByteBuffer buf, int index);
    private static native String native_devices_storage_url_get(ByteBuffer buf, int index);
    private static native int native_devices_ipv6_scope_id_get(ByteBuffer buf, int index);
    private static native int native_devices_discover_broadcast(ByteBuffer buf, boolean ipv6);
    private static native int native_devices_discover_targeted(ByteBuffer buf, String address);
    private static native void native_devices_discover_free(ByteBuffer buf);

    /**
     * Per-instance handle of 48 KiB of direct memory, passed to every instance native call. Only
     * disconnectDataSource and freeDataSource synchronise on it, so those two calls never run at
     * the same time on one instance.
     */
    private final ByteBuffer dataBuffer = ByteBuffer.allocateDirect(48*1024);
    
    /**
     * Static, so the setting is not tied to any instance or connection.
     */
    public static void setDebug(boolean debug) {
        native_set_debug(debug);
    }

    public static void debugMsg(String debugMsg, String fileName) {
        native_debug_msg(debugMsg, fileName);
    }

    /**
     * The lambda wraps the caller's handler, so each result reaches safetyNetHandler on a freshly
     * started thread rather than on the thread the native code calls back on.
     */
    public SDAVSource(Context context, OnSuccessListener<SafetyNetApi.AttestationResponse> safetyNetHandler) {
        native_initialize(context, result -> new Thread(() -> safetyNetHandler.onSuccess(result)).start());
    }

    /**
     * Precondition: buf must have an accessible backing array. A direct or read-only buffer makes
     * array() throw. The whole array is sent regardless of buf's position and limit.
     */
    public int connect(String hostName, @NonNull ByteBuffer buf) {
        byte[] data = buf.array();
        // getISO3Language gives the three-letter ISO 639-2 code of the default locale, for example
        // "eng" for an English locale.
        String language = Locale.getDefault().getISO3Language();
        return native_connect(dataBuffer, hostName, language, data);
    }

    public final long isStreamSeekable() {
        return native_stream_is_seekable(dataBuffer);
    }

    public final long getReportedDurationMs() {
        return native_get_reported_duration(dataBuffer);
    }

    public final String getStreamErrorMessage() {
        return native_stream_get_error_message(dataBuffer);
    }

    /**
     * Holds the dataBuffer lock so a disconnect cannot overlap a freeDataSource call on the same
     * instance.
     */
    public final void disconnectDataSource() {
        synchronized (dataBuffer) {
            native_data_source_disconnect(dataBuffer);
        }
    }

    public final void setTmpPath(String tmpPath) {
        native_set_tmp_path(tmpPath);
    }

    /**
     * Synchronised on dataBuffer for the same reason as disconnectDataSource.
     */
    public final void freeDataSource() {
        synchronized (dataBuffer) {
            native_data_source_free(dataBuffer);
        }
    }

    // Primary playback

    public final boolean isPrimaryAudioPresent() {
        return native_primary_audio_present(dataBuffer);
    }

    public final int isPrimaryAudioInfoReady() {
        return native_primary_audio_info_ready(dataBuffer);
    }

    public final long getPrimaryAudioDurationMs() {
        // Scales the native value by 200/18, rounding to the nearest integer, because 9 is half of
        // 18. For example, a native value of 9 gives (1800+9)/18 = 100, and 1 gives 209/18 = 11.
        // The same formula is used for the audio, video, parental-rating and subtitle timestamps.
        return (native_primary_audio_info_duration_get(dataBuffer) * 200L + 9) / 18;
    }

    public final String getPrimaryAudioMimeType() {
        return native_primary_audio_mime_type_get(dataBuffer);
    }

    public final int getPrimaryAudioSampleRate() {
        return native_primary_audio_info_sample_rate_get(dataBuffer);
    }

    public final int getPrimaryAudioChannelCount() {
        return native_primary_audio_info_channel_count_get(dataBuffer);
    }

    public final int startPrimaryAudio(int audioChannelCountMax, boolean hasHdmiStereoAudio, boolean hasSpdifInput, boolean hasHdmiAc3Audio, boolean hasHdmiEac3Audio) {
        return native_primary_audio_decode(dataBuffer, audioChannelCountMax, 3*1024, hasHdmiStereoAudio, hasSpdifInput, hasHdmiAc3Audio, hasHdmiEac3Audio);
    }

    public final int primaryAudioFlagsGet() {
        // Remaps native bits to Java bits: 1 becomes 4, 2 becomes 1, 4 becomes 2, and 8 becomes
        // the sign bit. Any other native bit is dropped. For example, native 0x3 gives 4|1 = 5,
        // and native 0x8 gives a negative int.
        int nativeFlags = native_primary_audio_flags_get(dataBuffer);
        int flags = 0;
        if ((nativeFlags & 1) != 0) {
            flags |= 4;
        }
        if ((nativeFlags & 2) != 0) {
            flags |= 1;
        }
        if ((nativeFlags & 4) != 0) {
            flags |= 2;
        }
        if ((nativeFlags & 8) != 0) {
            // Setting 0x80000000 makes the returned int negative, so callers must test this bit
            // with a mask, not with a comparison against zero.
            flags |= 0x80000000;
        }
        return flags;
    }

    public final int primaryAudioRawGet() {
        return native_primary_audio_raw(dataBuffer);
    }

    public final long primaryAudioPtsGet() {
        // Uses the same 200/18 rounding rescale as getPrimaryAudioDurationMs; a native pts of 18
        // becomes (3600+9)/18 = 200.
        return (native_primary_audio_pts_get(dataBuffer) * 200L + 9) / 18;
    }

    public final int primaryAudioAc3Recode(boolean hasHdmiStereoAudio, boolean hasSpdifInput) {
        return native_primary_audio_ac3_recode(dataBuffer, 3*1024, hasHdmiStereoAudio, hasSpdifInput);
    }

    public final int primaryAudioDataGet(ByteBuffer buf) {
        ((Buffer) buf).clear();
        // Calling clear through Buffer binds to the method that exists on every runtime, not the
        // covariant ByteBuffer override added in Java 9. After clear, position is 0 and limit
        // equals capacity, so bufStart is always 0 and bufFree is the full capacity.
        int bufStart = buf.position();
        int bufFree = buf.limit() - bufStart;
        // The Java side never moves buf's position or limit after the native write, so the caller
        // must use the returned int to learn how much was written.
        return native_primary_audio_data_get(dataBuffer, buf, bufStart, bufFree);
    }

    public final long primaryAudioSampleCount() {
        return native_primary_audio_sample_count_get(dataBuffer);
    }

    public final void primaryAudioFlush() {
        native_primary_audio_flush(dataBuffer);
    }

    public final int primarySelectNormalAudio() {
        return native_primary_select_normal_audio(dataBuffer);
    }

    // Primary video

    public final boolean isPrimaryVideoPresent() {
        return native_primary_video_present(dataBuffer);
    }

    public final boolean isPrimaryVideoReference() {
        return native_primary_video_is_reference_stream(dataBuffer);
    }

    public final boolean isPrimaryVideoInfoValid() {
        return native_primary_video_info_valid(dataBuffer);
    }

    public final boolean isPrimaryVideoInfoUpdated() {
        return native_primary_video_info_updated(dataBuffer);
    }

    public final int isPrimaryVideoInfoReady() {
        return native_primary_video_info_ready(dataBuffer);
    }

    public final String getVideoMimeType() {
        return native_primary_video_mime_type_get(dataBuffer);
    }

    public final int getVideoWidth() {
        return native_primary_video_info_width_get(dataBuffer);
    }

    public final int getVideoHeight() {
        return native_primary_video_info_height_get(dataBuffer);
    }

    public final boolean isVideoInterlaced() {
        // Collapses the native int to a boolean: any non-zero value means interlaced.
        return native_primary_video_info_interlace_get(dataBuffer) != 0;
    }

    public final double getVideoAspectRatio() {
        return native_primary_video_info_aspect_ratio_get(dataBuffer);
    }

    public final double getVideoFrameRate() {
        return native_primary_video_info_frame_rate_get(dataBuffer);
    }

    public final void setVideoRefreshRate(double videoRefreshRate, double deviceRefreshRate) {
        native_primary_video_set_refresh_rate(dataBuffer, videoRefreshRate, deviceRefreshRate);
    }

    public final double computeVideoZoom(double viewRatio, double videoRatio, boolean minimumCrop) {
        // Only forwards its arguments; no stream state from dataBuffer is passed.
        return native_video_compute_zoom(viewRatio, videoRatio, minimumCrop);
    }

    public final int startPrimaryVideo(boolean hasHdrMode, String deviceLimit, String mode) {
        return native_primary_video_decode(dataBuffer, hasHdrMode, deviceLimit, mode);
    }

    public final int primaryVideoDataGet(ByteBuffer buf) {
        ((Buffer) buf).clear();
        // Same clear-then-offset pattern as primaryAudioDataGet: the native write always starts at
        // offset 0 and may use the whole capacity.
        int bufStart = buf.position();
        int bufFree = buf.limit() - bufStart;
        return native_primary_video_data_get(dataBuffer, buf, bufStart, bufFree);
    }

    public final long primaryVideoPtsGet() {
        // Same rounding 200/18 rescale as the audio pts.
        return (native_primary_video_pts_get(dataBuffer) * 200L + 9) / 18;
    }

    public final int primaryVideoFlagsGet() {
        // Identical bit remapping to primaryAudioFlagsGet, so audio and video flag words can be
        // read with the same masks.
        int nativeFlags = native_primary_video_flags_get(dataBuffer);
        int flags = 0;
        if ((nativeFlags & 1) != 0) {
            flags |= 4;
        }
        if ((nativeFlags & 2) != 0) {
            flags |= 1;
        }
        if ((nativeFlags & 4) != 0) {
            flags |= 2;
        }
        if ((nativeFlags & 8) != 0) {
            flags |= 0x80000000;
        }
        return flags;
    }

    public final void primaryVideoFlush() {
        native_primary_video_flush(dataBuffer);
    }

    // Parental rating

    public final int isParentalRatingReady() {
        return native_parental_rating_ready(dataBuffer);
    }

    public final int startParentalRating() {
        return native_parental_rating_start(dataBuffer);
    }

    public final int isParentalRatingDataReady(long rating) {
        return native_parental_rating_data_ready(dataBuffer, rating);
    }

    public final ParentalRating getParentalRating() {
        ParentalRating parentalRating = new ParentalRating();
        // The pts and the data come from two separate native reads, both stored into a new
        // ParentalRating built on each call. The pts is rescaled by 200/18 with rounding.
        parentalRating.pts = (native_parental_rating_get_pts(dataBuffer) * 200L + 9) / 18;
        parentalRating.data = native_parental_rating_get_data(dataBuffer);
        return parentalRating;
    }

    // Audio

    public final void stopAudio() {
        native_primary_audio_stop(dataBuffer);
    }

    public final void muteAudio(boolean primaryAudioMuted) {
        native_primary_audio_mute(dataBuffer, primaryAudioMuted);
    }

    // Seek

    public final void seekTo(int seekMs) {
        native_seek_to(dataBuffer, seekMs);
    }

    public final void applySeek() {
        native_seek_apply(dataBuffer);
    }

    public final int seekProgressGet() {
        return native_seek_progress_get(dataBuffer);
    }

    /**
     * Unlike the other pts getters, returns the native value without the 200/18 rescale.
     */
    public final long seekPtsGet() {
        return native_seek_pts_get(dataBuffer);
    }

    // Subtitles

    public final int isSubtitleReady() {
        return native_subtitle_ready(dataBuffer);
    }

    public final int startSubtitle() {
        return native_subtitle_start(dataBuffer);
    }

    public final void flushSubtitle() {
        native_subtitle_flush(dataBuffer);
    }

    public final void selectSubtitleTrack(String language) {
        native_subtitle_select_track(dataBuffer, language);
    }

    public final String getNextSubtitleTrack() {
        return native_subtitle_next_track(dataBuffer);
    }

    public final boolean hasSubtitles() {
        return native_subtitles_present(dataBuffer);
    }

    public final int dataReadySubtitle() {
        return native_subtitle_data_ready(dataBuffer);
    }

    public final SubtitleSample getSubtitleData() {
        SubtitleSample subtitleSample = new SubtitleSample();
        // Builds a new SubtitleSample on each call. The pts uses the rounding 200/18 rescale, and
        // the text comes from a second native read.
        subtitleSample.pts = (native_subtitle_get_pts(dataBuffer) * 200L + 9) / 18;
        subtitleSample.data = native_subtitle_get_data(dataBuffer);
        return subtitleSample;
    }

    // Remote audio output

    public int sendRemoteAudio(ByteBuffer buf) {
        ((Buffer) buf).clear();
        // After clear, the limit equals the capacity, so the whole buffer is offered as available
        // bytes, whatever the caller's position and limit were.
        return native_audio_remote_java_send(dataBuffer, buf, buf.limit());
    }

    public int getRemoteAudioData(ByteBuffer buf) {
        // Unlike sendRemoteAudio, buf is not cleared, so the current limit is the maximum length,
        // and the position is not passed to native code.
        return native_audio_remote_java_recv(dataBuffer, buf, buf.limit());
    }

    public void resetRemoteAudio() {
        native_audio_remote_java_reset(dataBuffer);
    }

    public void terminateRemoteAudio() {
        native_audio_remote_java_terminated(dataBuffer);
    }

    // AC-4 audio decoder

    public int ac4DecodeJavaDecoderPcmTryAdd(long ptsGet, int flagsGet, int sampleRate, int channelCount, int dataSize, byte[] data) {
        // data.length is passed as the maximum size independently of dataSize, so the array may be
        // larger than the bytes it carries.
        return native_audio_ac4_decode_java_decode_pcm_try_add(dataBuffer, ptsGet, flagsGet, sampleRate, channelCount, dataSize, data, data.length);
    }

    public int ac4DecodeJavaDeliverRequest() {
        return native_audio_ac4_decode_java_request_deliver(dataBuffer);
    }

    public long ac4DecodeJavaDeliverPtsGet() {
        // Returned unscaled, unlike the primary audio and video pts getters.
        return native_audio_ac4_decode_java_deliver_pts_get(dataBuffer);
    }

    public int ac4DecodeJavaDeliverFlagsGet() {
        // Same bit remapping as the primary audio and video flags: native bits 1, 2 and 4 become
        // 4, 1 and 2, and native bit 8 becomes the sign bit.
        int nativeFlags = native_audio_ac4_decode_java_deliver_flags_get(dataBuffer);
        int flags = 0;
        if ((nativeFlags & 1) != 0) {
            flags |= 4;
        }
        if ((nativeFlags & 2) != 0) {
            flags |= 1;
        }
        if ((nativeFlags & 4) != 0) {
            flags |= 2;
        }
        if ((nativeFlags & 8) != 0) {
            flags |= 0x80000000;
        }
        return flags;
    }

    public int ac4DecodeJavaDeliverSampleRateGet() {
        return native_audio_ac4_decode_java_deliver_sampling_rate_get(dataBuffer);
    }

    public int ac4DecodeJavaDeliverChannelCountGet() {
        return native_audio_ac4_decode_java_deliver_channel_count_get(dataBuffer);
    }

    public double ac4DecodeJavaDeliverDurationGet() {
        return native_audio_ac4_decode_java_deliver_duration_get(dataBuffer);
    }

    public int ac4DecodeJavaDeliverDataGet(ByteBuffer buf, boolean forDeliver) {
        ((Buffer) buf).clear();
        // After clear, the native copy starts at offset 0 with the full capacity free; forDeliver
        // is passed through as the native shared flag.
        int bufStart = buf.position();
        int bufFree = buf.limit() - bufStart;
        return native_audio_ac4_decode_java_deliver_data_get(dataBuffer, buf, bufStart, bufFree, forDeliver);
    }

    public void ac4DecodeJavaFlushed() {
        native_audio_ac4_decode_java_flushed(dataBuffer);
    }

    public void ac4DecodeJavaTerminated() {
        native_audio_ac4_decode_java_terminated(dataBuffer);
    }

    /**
     * Static, and uses its own discovery buffer, so it needs no instance. It tries a native
     * broadcast first and uses SSDP only when that finds no device. Both paths set the native
     * debug prefix from the device ids and free the discovery buffer before returning.
     */
    public static List<LocalDeviceInfo> discoverDevices() {
        ArrayList<LocalDeviceInfo> broadcatsList = new ArrayList<>();
        // A local buffer that shadows the instance field of the same name; all native_devices_*
        // calls in this method share it.
        ByteBuffer dataBuffer = ByteBuffer.allocateDirect(48*1024);
        // The true argument requests IPv6 as well. A count of zero or below sends control into the
        // SSDP fallback.
        int broadcastCount = native_devices_discover_broadcast(dataBuffer, true);
        if (broadcastCount <= 0) {
            // Trying via SSDP
            ArrayList<InetAddress> ipInetAddressList = new ArrayList<>();
            Pattern pattern = Pattern.compile("HDHomeRun.*^Location: https?://([^:]+):", Pattern.DOTALL | Pattern.MULTILINE);
            ArrayList<String> deviceIpList = new ArrayList<>();
            try (MulticastSocket multicastSocket = new MulticastSocket()) {
                // Joining the standard SSDP multicast group lets replies be received on this
                // socket.
                InetAddress upnpInetAddress = InetAddress.getByName("239.255.255.250");
                multicastSocket.joinGroup(upnpInetAddress);
                // A 1 s receive timeout ends the loop below: once no reply arrives for one second,
                // receive throws SocketTimeoutException, which is an IOException.
                multicastSocket.setSoTimeout(1000);
                multicastSocket.setBroadcast(true);
                // The same M-SEARCH request, asking for UPnP MediaServer devices with a two-second
                // MX, is built for both the payload and its length, then sent to port 1900.
                DatagramPacket datagramPacket = new DatagramPacket("M-SEARCH * HTTP/1.1\r\nHost: 239.255.255.250:1900\r\nST: urn:schemas-upnp-org:device:MediaServer:1\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\n\r\n".getBytes(), "M-SEARCH * HTTP/1.1\r\nHost: 239.255.255.250:1900\r\nST: urn:schemas-upnp-org:device:MediaServer:1\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\n\r\n".getBytes().length, upnpInetAddress, 1900);
                // The packet is sent three times in a row, so the request goes out even if one
                // datagram is dropped.
                multicastSocket.send(datagramPacket);
                multicastSocket.send(datagramPacket);
                multicastSocket.send(datagramPacket);
                // Collects replies until a receive fails. The only exit is the IOException branch,
                // which a timeout triggers after one quiet second.
                while (true) {
                    // Replies longer than 512 bytes are truncated, so the HDHomeRun marker and the
                    // Location line must both fall within the first 512 bytes to match.
                    byte[] datagramPacketBuffer = new byte[512];
                    DatagramPacket receiver = new DatagramPacket(datagramPacketBuffer, datagramPacketBuffer.length);
                    try {
                        multicastSocket.receive(receiver);
                        String serverResponse = new String(receiver.getData(), 0, receiver.getLength());
                        Matcher ssdpMatcher = pattern.matcher(serverResponse);
                        if (ssdpMatcher.find()) {
                            String deviceIp = ssdpMatcher.group(1);
                            // Devices reply once to each of the three requests, so repeated
                            // addresses are dropped here and each IP is kept once, in order of
                            // first reply.
                            if (!deviceIpList.contains(deviceIp)) {
                                Log.e("SSDP", "device: " + deviceIp);
                                deviceIpList.add(deviceIp);
                            }
                        }
                    } catch (IOException ex) {
                        // Leaves the group and closes the socket before breaking. The
                        // try-with-resources close that follows has no further effect on an
                        // already closed socket.
                        multicastSocket.leaveGroup(upnpInetAddress);
                        multicastSocket.close();
                        break;
                    }
                }
                // Turns each captured host string into an InetAddress. If a lookup throws, the
                // outer catch ends the lookups, and the addresses already added are kept.
                for (String deviceIp : deviceIpList) {
                    ipInetAddressList.add(InetAddress.getByName(deviceIp));
                }
            } catch (IOException e) {
                // SSDP discovery failed; continue with the addresses found so far
            }
            // With no SSDP replies, no targeted query runs, and the method returns an empty list
            // after setting an empty debug prefix.
            if (ipInetAddressList.size() != 0) {
                for (InetAddress inetAddress : ipInetAddressList) {
                    // Asks the native side about one address at a time; each result's entries are
                    // read by index right after the call, before the next address is queried.
                    int deviceCount = native_devices_discover_targeted(dataBuffer, inetAddress.getHostAddress());
                    if (deviceCount <= 0) {
                        continue;
                    }
                    for (int index = 0; index < deviceCount; ++index) {
                        LocalDeviceInfo deviceInfo = new LocalDeviceInfo();
                        String baseUrl = native_devices_base_url_get(dataBuffer, index);
                        deviceInfo.baseUrl = baseUrl;
                        // Entries with an empty base URL are not added, so the returned list can
                        // be shorter than the native count.
                        if (baseUrl.length() != 0) {
                            deviceInfo.deviceId = native_devices_device_id_get(dataBuffer, index);
                            deviceInfo.storageId = native_devices_storage_id_get(dataBuffer, index);
                            deviceInfo.auth = native_devices_auth_get(dataBuffer, index);
                            deviceInfo.lineupUrl = native_devices_lineup_url_get(dataBuffer, index);
                            deviceInfo.storageUrl = native_devices_storage_url_get(dataBuffer, index);
                            deviceInfo.ipv6ScopeId = native_devices_ipv6_scope_id_get(dataBuffer, index);
                            broadcatsList.add(deviceInfo);
                        }
                    }
                }
            }
            // Passes the ids of all devices found, for example "1234ABCD|00000010:", or an empty
            // string when none have a non-zero id.
            native_set_debug_prefix(formatDeviceIds(broadcatsList));
            // Released only once, after every targeted query has been read.
            native_devices_discover_free(dataBuffer);
            return broadcatsList;
        }
        // Broadcast path: entries are read in the same way as in the targeted loop, with the same
        // skip for an empty base URL.
        for (int index = 0; index < broadcastCount; ++index) {
            LocalDeviceInfo deviceInfo = new LocalDeviceInfo();
            String baseUrl = native_devices_base_url_get(dataBuffer, index);
            deviceInfo.baseUrl = baseUrl;
            if (baseUrl.length() != 0) {
                deviceInfo.deviceId = native_devices_device_id_get(dataBuffer, index);
                deviceInfo.storageId = native_devices_storage_id_get(dataBuffer, index);
                deviceInfo.auth = native_devices_auth_get(dataBuffer, index);
                deviceInfo.lineupUrl = native_devices_lineup_url_get(dataBuffer, index);
                deviceInfo.storageUrl = native_devices_storage_url_get(dataBuffer, index);
                deviceInfo.ipv6ScopeId = native_devices_ipv6_scope_id_get(dataBuffer, index);
                broadcatsList.add(deviceInfo);
            }
        }
        native_set_debug_prefix(formatDeviceIds(broadcatsList));
        native_devices_discover_free(dataBuffer);
        return broadcatsList;
    }

    /**
     * Builds a string of eight-digit uppercase hex ids joined by "|" and ending in ":". For
     * example, ids 0x1234ABCD and 0x10 give "1234ABCD|00000010:". An empty list, or one whose ids
     * are all 0, gives "".
     */
    public static String formatDeviceIds(ArrayList<LocalDeviceInfo> deviceList) {
        StringBuilder stringBuilder = new StringBuilder();
        for (LocalDeviceInfo deviceInfo : deviceList) {
            // Devices with id 0 are left out entirely and do not add a separator.
            if (deviceInfo.deviceId == 0) {
                continue;
            }
            // Adds a separator only after the first id has been written, so there is no leading
            // "|".
            if (!stringBuilder.toString().isEmpty()) {
                stringBuilder.append("|");
            }
            // %08X pads to eight hex digits and prints an int as its unsigned 32-bit hex, so
            // negative ids also come out as eight digits.
            stringBuilder.append(String.format("%08X", deviceInfo.deviceId));
        }
        // The trailing colon is added only when at least one id was written.
        if (stringBuilder.length() > 0) {
            stringBuilder.append(":");
        }
        return stringBuilder.toString();
    }

    /**
     * Reads the installed package's versionName. If the package manager cannot find this package,
     * it prints the stack trace and returns "Unknown".
     */
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            // Flags 0 ask for the basic PackageInfo only, which already holds versionName.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "Unknown";
        }
        return versionName;
    }

    /**
     * Checks run in a fixed order and the first match wins. A device with telephony reports
     * "Android.Phone" even if it is also a TV, and the Fire TV feature is tested before the
     * generic television feature.
     */
    public static String getDeviceType(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            // FEATURE_TELEPHONY is tested first, so any device with a phone radio is classed as a
            // phone.
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
                return "Android.Phone";
            }
            // This vendor-specific feature string is checked before FEATURE_TELEVISION, because
            // such a device may report both.
            if (packageManager.hasSystemFeature("amazon.hardware.fire_tv")) {
                return "Android.FireTV";
            }
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
                return "Android.TV";
            }
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)) {
                return "Android.Tablet";
            }
        } catch (Exception e) {
            // ignore
        }

        // Reached when no feature matched or a package-manager call threw; the exception is
        // swallowed.
        return "Android.Generic";
    }
}
