package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.view.Surface;
import android.view.SurfaceHolder;

/** Tells the client when the video view's surface is created, re-created or destroyed. */
public interface SpmSurfaceCallback {
    boolean onSurfaceCreated(SurfaceHolder holder, Surface surface);

    boolean onSurfaceReCreated(Surface surface);

    boolean onSurfaceDestroyed(Surface surface);
}
