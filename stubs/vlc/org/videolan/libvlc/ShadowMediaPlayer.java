package org.videolan.libvlc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.videolan.libvlc.interfaces.IMedia;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for libVLC's native media player behind MediaPlayer, which decodes and draws nothing
 * here. Playing opens the media's address as the player would (an HTTP GET, on a thread of its
 * own) and reports Playing when it answers, EncounteredError when it doesn't; pause reports Paused.
 * The views are not attached: there is no video output to draw on. {@link #playing()} is the
 * address of the media being played. Natives not named here keep Robolectric's default answers.
 */
@Implements(MediaPlayer.class)
public class ShadowMediaPlayer {

    private static volatile String playing;

    @RealObject private MediaPlayer player;
    private IMedia media;
    private volatile boolean isPlaying;

    /** The address of the media the player plays, or null when it plays none. */
    public static String playing() {
        return playing;
    }

    @Implementation
    protected void attachViews(org.videolan.libvlc.util.VLCVideoLayout layout,
            org.videolan.libvlc.util.DisplayManager dm, boolean subtitles, boolean textureView) {
    }

    @Implementation
    protected void nativeSetMedia(IMedia media) {
        this.media = media;
    }

    @Implementation
    protected void nativePlay() {
        String address = media == null || media.getUri() == null ? null : media.getUri().toString();
        new Thread(() -> {
            boolean opened = false;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(address).openConnection();
                opened = c.getResponseCode() == 200;
                c.disconnect();
            } catch (Exception e) {
                // Not an address the player can open.
            }
            if (opened) {
                isPlaying = true;
                playing = address;
            }
            event(opened ? MediaPlayer.Event.Playing : MediaPlayer.Event.EncounteredError);
        }, "vlc-standin").start();
    }

    @Implementation
    protected void nativeStop() {
        isPlaying = false;
        playing = null;
    }

    @Implementation
    protected void pause() {
        isPlaying = false;
        event(MediaPlayer.Event.Paused);
    }

    @Implementation
    protected boolean isPlaying() {
        return isPlaying;
    }

    @Implementation
    protected void nativeRelease() {
        nativeStop();
    }

    /** Hands the event to the player as the native player does, through the library's own dispatch. */
    private void event(int type) {
        ReflectionHelpers.callInstanceMethod(VLCObject.class, player, "dispatchEventFromNative",
                ClassParameter.from(int.class, type), ClassParameter.from(long.class, 0L),
                ClassParameter.from(long.class, 0L), ClassParameter.from(float.class, 0f),
                ClassParameter.from(String.class, null));
    }
}
