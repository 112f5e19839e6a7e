package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.view.SurfaceHolder;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the decoded video frames that SpmVideoSurfaceView hands over: into the surface's canvas,
 * or as a texture when the view renders with OpenGL.
 */
public class SpmRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "SpmRenderer";

    private final Rect _destRect;
    private final Rect _srcRect = new Rect();
    private Bitmap _bitmap;
    private boolean _fill;
    private int _frames;
    private long _renderTimeMs;

    public SpmRenderer(Rect destRect) {
        _destRect = destRect;
    }

    /** Makes a bitmap for frames of the given size. */
    public synchronized void NewBitmap(int width, int height, boolean isReUsable, boolean openGl) {
        if (_bitmap != null && isReUsable && _bitmap.getWidth() == width && _bitmap.getHeight() == height) {
            return;
        }
        _bitmap = (width > 0 && height > 0) ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
    }

    /** Copies the frame's pixels into the bitmap; a GL view is asked to draw it. */
    public synchronized void UpdateBitmap(boolean fill, IntBuffer pixels, Rect widthHeightRect, Rect visibleRect,
                                          GLSurfaceView view) {
        if (_bitmap == null || pixels == null) {
            return;
        }
        _fill = fill;
        pixels.rewind();
        _bitmap.copyPixelsFromBuffer(pixels);
        _srcRect.set(visibleRect != null && !visibleRect.isEmpty() ? visibleRect
                : new Rect(0, 0, _bitmap.getWidth(), _bitmap.getHeight()));
        if (widthHeightRect != null) {
            _destRect.set(widthHeightRect);
        }
        if (view != null) {
            view.requestRender();
        }
    }

    /** Draws the bitmap into the surface, or clears it when no video is to be shown. */
    public synchronized void onSurfaceDraw(SurfaceHolder holder, Paint paint, boolean drawVideo) {
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            canvas.drawColor(Color.BLACK);
            if (drawVideo && _bitmap != null) {
                Rect dest = _fill || _destRect.isEmpty() ? new Rect(0, 0, canvas.getWidth(), canvas.getHeight()) : _destRect;
                canvas.drawBitmap(_bitmap, _srcRect, dest, paint);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Keeps the average time a frame takes to draw, for the log. */
    public void calculateRenderRate(long renderTimeMs, boolean openGl) {
        _frames++;
        _renderTimeMs += renderTimeMs;
        if (_frames % 300 == 0) {
            SpmLogger.LOGString(TAG, "render " + (openGl ? "gl" : "canvas") + " avg ms: " + (_renderTimeMs / _frames));
        }
    }

    public synchronized void clearRenderer() {
        if (_bitmap != null) {
            _bitmap.recycle();
        }
        _bitmap = null;
    }

    /** Writes a frame as a PNG file. */
    public void saveCurrentFrame(int[] frameBuffer, int frameBufferLength, int width, int height, boolean openGl,
                                 String filePath) {
        if (frameBuffer == null || width <= 0 || height <= 0 || frameBufferLength < width * height) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(frameBuffer, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            SpmLogger.LOGString(TAG, "saveCurrentFrame failed: " + e);
        } finally {
            frame.recycle();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (_bitmap != null) {
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, _bitmap, 0);
        }
    }
}
