/*
 * Answers the session library's native calls through Robolectric static shadows that read and
 * change the box from StandInBox.current(), so a box must be started first; with no box, most
 * requests return a FAILED status with request id -1. Initialise and start are accepted at once
 * with a fresh request id from the box, and when a callback is given it receives the success
 * status later on the box's thread via later(); start also requires the finder id, hex-encoded
 * byte by byte, to match the box's. Tune, pause, resume and stop change the box's playback state
 * directly and return OK with no callback, and pause and resume fail while nothing is tuned.
 * Recording calls add, delete or list the box's timers, which the box's clock splits into
 * recordings (started) and schedules (still to come), and lists reach OnSlingRequestResponse on
 * the box's thread under the same request id as the returned status. Session handles come from a
 * static counter starting at 1.
 */
package com.renvito.slingPlayer.slingClient;

import com.renvito.slingPlayer.slingClient.SlingCallback.SessionCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SessionRequestCallback;
import com.renvito.slingPlayer.slingClient.SlingCallback.SlingClientCallback;
import com.renvito.slingPlayer.slingClient.SlingSessionConstants.ESlingRequestResultCode;
import com.renvito.slingPlayer.slingClient.SlingSessionExtendedConstants.ESlingRequestType;
import com.renvito.slingPlayer.slingClientImpl.SSSlingRequestStatus;
import com.renvito.slingPlayer.slingClientImpl.SlingChannelInfoImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import standin.tuner.StandInBox;

/**
 * Stand-in for the native session engine (libslingnp) behind SlingSessionEngine: it answers the
 * library's native calls from the stand-in box (standin.tuner.StandInBox). Requests are accepted
 * at once with a request id, and their results arrive later on the box's thread, as the native
 * engine does. Natives not named here keep Robolectric's default answers.
 */
@Implements(SlingSessionEngine.class)
public class ShadowSlingSessionEngine {

    private static final int OK = ESlingRequestResultCode.ESlingRequestStatusSuccess.getValue();
    private static final int FAILED = ESlingRequestResultCode.ESlingRequestRequestStatusFailure.getValue();

    private static long nextSession = 1;

    private static SSSlingRequestStatus status(ESlingRequestType type, int id, int code) {
        return new SSSlingRequestStatus(type.getValue(), id, code, 0, null);
    }

    private static StandInBox box() {
        return StandInBox.current();
    }

    /** Replies later with the request's result, as the engine does from its own thread. */
    private static SSSlingRequestStatus accept(ESlingRequestType type, SlingCallback.SlingRequestCallback cb) {
        StandInBox box = box();
        if (box == null) {
            return status(type, -1, FAILED);
        }
        int id = box.nextRequestId();
        SSSlingRequestStatus accepted = status(type, id, OK);
        if (cb != null) {
            box.later(() -> cb.OnSlingRequestResult(status(type, id, OK)));
        }
        return accepted;
    }

    @Implementation
    protected static SSSlingRequestStatus JNIInitialize(SlingClientCallback clientCallback, String deviceKey,
            String portNumber, String clientAuthKey, String appName, String appId, String deviceId, String packageName) {
        return accept(ESlingRequestType.ESlingRequestInit, clientCallback);
    }

    @Implementation
    protected static long JNICreateSSPlayer() {
        return nextSession++;
    }

    @Implementation
    protected static SSSlingRequestStatus JNISSStart(SessionCallback callback, long sessionId, int timeout,
            short[] finderId, String password, String receiverId) {
        StandInBox box = box();
        StringBuilder hex = new StringBuilder();
        for (short b : finderId) {
            hex.append(String.format("%02X", b & 0xff));
        }
        if (box == null || !StandInBox.FINDER_ID.equalsIgnoreCase(hex.toString())) {
            return status(ESlingRequestType.ESlingRequestStart, -1, FAILED);
        }
        return accept(ESlingRequestType.ESlingRequestStart, callback);
    }

    @Implementation
    protected static void JNIGetConnectionInfo(long sessionId, SSConnectionInfo info) {
        StandInBox box = box();
        if (box == null) {
            return;
        }
        info.setIp(box.ip());
        info.setPort(box.port());
        info.setFinderId(StandInBox.FINDER_ID);
        info.setPassword(StandInBox.PASSWORD);
        info.setUser("admin");
        info.setIsLan(true);
        info.setDvrCapable(true);
        info.setProductId(StandInBox.PRODUCT_ID);
    }

    @Implementation
    protected static boolean JNIIsPlayerConnected(long sessionId) {
        return box() != null;
    }

    @Implementation
    protected static boolean JNIIsPlayerStreaming(long sessionId) {
        StandInBox box = box();
        return box != null && box.tunedId() != null;
    }

    @Implementation
    protected static SSSlingRequestStatus JNISSTune(long sessionId, int dontCareOrEom, boolean verifyTune, String contentId) {
        StandInBox box = box();
        if (box == null || !box.tune(contentId)) {
            return status(ESlingRequestType.ESlingRequestTune, -1, FAILED);
        }
        return status(ESlingRequestType.ESlingRequestTune, box.nextRequestId(), OK);
    }

    @Implementation
    protected static SSSlingRequestStatus JNISSTuneDVR(long sessionId, int requestId, boolean tuned, String contentId,
            int offset, int position) {
        return JNISSTune(sessionId, 0, tuned, contentId);
    }

    @Implementation
    protected static SSSlingRequestStatus JNIPause(long sessionId) {
        return playback(ESlingRequestType.ESlingRequestPause, true);
    }

    @Implementation
    protected static SSSlingRequestStatus JNIResume(long sessionId) {
        return playback(ESlingRequestType.ESlingRequestResume, false);
    }

    private static SSSlingRequestStatus playback(ESlingRequestType type, boolean pause) {
        StandInBox box = box();
        if (box == null || box.tunedId() == null) {
            return status(type, -1, FAILED);
        }
        box.setPaused(pause);
        return status(type, box.nextRequestId(), OK);
    }

    @Implementation
    protected static SSSlingRequestStatus JNIStopVideo(long sessionId) {
        StandInBox box = box();
        if (box == null) {
            return status(ESlingRequestType.ESlingRequestStopVideo, -1, FAILED);
        }
        box.stopVideo();
        return status(ESlingRequestType.ESlingRequestStopVideo, box.nextRequestId(), OK);
    }

    /** ccid carries the start as GMT "HH:MM:SS:MM:DD:YYYY:W", epid the programme key, Title the channel. */
    @Implementation
    protected static SSSlingRequestStatus JNISetRecording(long sessionId, SessionRequestCallback cb, String ccid,
            String epidOrTid, String title, int startTime, int endTime, boolean delProtect, int priority,
            int recordingType, int timerType, boolean recordOnceOnly, int recordingDays) {
        StandInBox box = box();
        long start = parseGmt(ccid);
        if (box == null || start < 0 || epidOrTid == null || epidOrTid.isEmpty()) {
            return status(ESlingRequestType.ESlingRequestSetRecording, -1, FAILED);
        }
        box.schedule(box.newTimer(epidOrTid, title, start, recordingDays));
        return respond(ESlingRequestType.ESlingRequestSetRecording, cb, new ArrayList<>());
    }

    @Implementation
    protected static SSSlingRequestStatus JNIDeleteRecording(long sessionId, SessionRequestCallback cb,
            String recordId, boolean force) {
        StandInBox box = box();
        if (box == null || !box.delete(recordId)) {
            return status(ESlingRequestType.ESlingRequestDeleteRecording, -1, FAILED);
        }
        return respond(ESlingRequestType.ESlingRequestDeleteRecording, cb, new ArrayList<>());
    }

    @Implementation
    protected static SSSlingRequestStatus JNIGetRecordedPrograms(long sessionId, SessionRequestCallback cb,
            int startIndex, int offsetCount, String sortAttr, String text, int ascending, int category) {
        StandInBox box = box();
        if (box == null) {
            return status(ESlingRequestType.ESlingRequestGetDvrRecording, -1, FAILED);
        }
        long now = box.nowSeconds();
        ArrayList<SlingBaseData> list = new ArrayList<>();
        for (StandInBox.Timer t : box.recordings(now)) {
            list.add(new SSDVRRecordingInfo(channel(box, t.channel), t.key, t.key, null, null, null, null, null,
                    null, null, null, null, t.key, 1, (int) Math.max(0, t.startEpochSec + t.minutes * 60L - now), 0, 0,
                    (int) t.startEpochSec, t.minutes * 60, true, true, false, t.isRecording(now), t.key, t.key, null, 0,
                    null, t.key, null, null, null));
        }
        return respond(ESlingRequestType.ESlingRequestGetDvrRecording, cb, list);
    }

    @Implementation
    protected static SSSlingRequestStatus JNIGetDVRSchedules(long sessionId, SessionRequestCallback cb, int sortOrder,
            int startIndex, int offsetCount, int type, boolean needCancelledTimers, boolean needExpiredTimers) {
        StandInBox box = box();
        if (box == null) {
            return status(ESlingRequestType.ESlingRequestGetDvrSchedules, -1, FAILED);
        }
        long now = box.nowSeconds();
        ArrayList<SlingBaseData> list = new ArrayList<>();
        for (StandInBox.Timer t : box.schedules(now)) {
            list.add(new SSDVRScheduleInfo(channel(box, t.channel), new ArrayList<>(), t.key, t.key, null, null, t.key,
                    (int) t.startEpochSec, t.minutes * 60, true, false, false, 0, t.key, t.key, 0, 0, 0, 0, false,
                    t.channel, t.channel, null, null, null, null, t.key, 0, 0, 0, null, t.key, null, null, null));
        }
        return respond(ESlingRequestType.ESlingRequestGetDvrSchedules, cb, list);
    }

    private static SSSlingRequestStatus respond(ESlingRequestType type, SessionRequestCallback cb,
            ArrayList<SlingBaseData> data) {
        StandInBox box = box();
        int id = box.nextRequestId();
        box.later(() -> cb.OnSlingRequestResponse(status(type, id, OK), data.size(), data));
        return status(type, id, OK);
    }

    /** The box's channel with the given number or name, as the engine describes it. */
    private static SlingChannelInfo channel(StandInBox box, String id) {
        for (String[] c : box.channels()) {
            if (c[0].equals(id) || c[1].equals(id)) {
                return new SSChannelInfo(c[1], c[1], c[0], c[2], c[3], null);
            }
        }
        return new SlingChannelInfoImpl(id, id, "");
    }

    private static long parseGmt(String text) {
        try {
            String[] p = text.trim().split(":");
            GregorianCalendar gc = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
            gc.clear();
            gc.set(Integer.parseInt(p[5].trim()), Integer.parseInt(p[3]) - 1, Integer.parseInt(p[4]),
                    Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            return gc.getTimeInMillis() / 1000;
        } catch (RuntimeException e) {
            return -1;
        }
    }
}
