package org.videolan.libvlc;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the loading of libVLC's native libraries (libvlc, libvlcjni), which can't be had
 * here: there is nothing to load, and the library's own LibVLC code goes on as if it had loaded
 * them. Its natives keep Robolectric's default answers.
 */
@Implements(LibVLC.class)
public class ShadowLibVLC {

    @Implementation
    protected static void loadLibraries() {
    }
}
