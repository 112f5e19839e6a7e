/*
 * Keeps one ARGB bitmap of the latest decoded frame and draws it either onto a SurfaceHolder
 * canvas or as a GL texture on a quad that fills the view. NewBitmap sizes the bitmap,
 * UpdateBitmap copies the pixels and the visible source rectangle into it, and onSurfaceDraw or
 * onDrawFrame paint it. These methods share the bitmap and rectangles under the object's lock, so
 * the feeding thread and the drawing thread do not interleave. The class also averages draw times
 * for the log and writes single frames to PNG files.
 */
package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.view.SurfaceHolder;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the decoded video frames that SpmVideoSurfaceView hands over: into the surface's canvas,
 * or as a texture when the view renders with OpenGL.
 */
public class SpmRenderer implements GLSurfaceView.Renderer {

    private static final String TAG = "SpmRenderer";

    /**
     * The caller's Rect object, which UpdateBitmap overwrites in place whenever it is given a size
     * rect.
     */
    private final Rect _destRect;
    private final Rect _srcRect = new Rect();
    private Bitmap _bitmap;
    private boolean _fill;
    /**
     * Frame count and summed draw time since creation; no method here resets them.
     */
    private int _frames;
    private long _renderTimeMs;
    private final int[] _texture = new int[1];
    // The GL quad: four corners of the view (x, y), each with its point of the frame (s, t).
    private final FloatBuffer _quad = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

    public SpmRenderer(Rect destRect) {
        _destRect = destRect;
    }

    /** Makes a bitmap for frames of the given size. */
    public synchronized void NewBitmap(int width, int height, boolean isReUsable, boolean openGl) {
        // The current bitmap is kept only when reuse is allowed and the size matches; otherwise a
        // new one replaces it without recycling the old one.
        if (_bitmap != null && isReUsable && _bitmap.getWidth() == width && _bitmap.getHeight() == height) {
            return;
        }
        // A zero or negative size leaves no bitmap, so later updates and draws do nothing until a
        // valid size arrives.
        _bitmap = (width > 0 && height > 0) ? Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888) : null;
    }

    /** Copies the frame's pixels into the bitmap; a GL view is asked to draw it. */
    public synchronized void UpdateBitmap(boolean fill, IntBuffer pixels, Rect widthHeightRect, Rect visibleRect,
                                          GLSurfaceView view) {
        if (_bitmap == null || pixels == null) {
            return;
        }
        _fill = fill;
        // Rewinds so the copy starts at the first pixel, since copyPixelsFromBuffer reads from the
        // buffer's current position; the buffer must hold at least width times height ints.
        pixels.rewind();
        _bitmap.copyPixelsFromBuffer(pixels);
        // A null or empty visible rect means the whole bitmap; for example, a 1280x720 bitmap
        // gives the source rect 0,0 to 1280,720.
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
                // Fill mode or an empty target stretches the frame over the whole canvas;
                // otherwise the last size rect is used.
                Rect dest = _fill || _destRect.isEmpty() ? new Rect(0, 0, canvas.getWidth(), canvas.getHeight()) : _destRect;
                canvas.drawBitmap(_bitmap, _srcRect, dest, paint);
            }
        } finally {
            // In finally so the canvas is posted back even if a draw throws, which leaves the
            // surface able to lock again.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    /** Keeps the average time a frame takes to draw, for the log. */
    public void calculateRenderRate(long renderTimeMs, boolean openGl) {
        _frames++;
        _renderTimeMs += renderTimeMs;
        // Logs every 300 frames, with the average taken as total time over all frames; for
        // example, 300 frames in 4500 ms logs 15.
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
        // Needs at least width times height pixels; a 640x480 frame needs 307200 entries, and with
        // fewer nothing is written.
        if (frameBuffer == null || width <= 0 || height <= 0 || frameBufferLength < width * height) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(frameBuffer, width, height, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            SpmLogger.LOGString(TAG, "saveCurrentFrame failed: " + e);
        } finally {
            // Recycled on every path, because the frame bitmap serves only this one write.
            frame.recycle();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // One texture per GL context, set up once; linear filtering and edge clamping apply when
        // the frame is scaled to the view.
        GLES10.glGenTextures(1, _texture, 0);
        GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, _texture[0]);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MIN_FILTER, GLES10.GL_LINEAR);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_MAG_FILTER, GLES10.GL_LINEAR);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_S, GLES10.GL_CLAMP_TO_EDGE);
        GLES10.glTexParameterf(GLES10.GL_TEXTURE_2D, GLES10.GL_TEXTURE_WRAP_T, GLES10.GL_CLAMP_TO_EDGE);
        GLES10.glEnable(GLES10.GL_TEXTURE_2D);
        GLES10.glEnableClientState(GLES10.GL_VERTEX_ARRAY);
        GLES10.glEnableClientState(GLES10.GL_TEXTURE_COORD_ARRAY);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The viewport covers the whole surface, to match the quad's corners at -1 and 1.
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (_bitmap != null) {
            GLES10.glBindTexture(GLES10.GL_TEXTURE_2D, _texture[0]);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, _bitmap, 0);
            // The frame's visible part fills the view; the bitmap's rows run top down.
            float w = _bitmap.getWidth(), h = _bitmap.getHeight();
            _quad.clear();
            // Each vertex is x, y, then s, t. The lower corners take the source rect's bottom
            // because bitmap rows run top down; a full 1280x720 source maps the corners to 0 and 1
            // on both axes.
            _quad.put(new float[] {-1, -1, _srcRect.left / w, _srcRect.bottom / h, 1, -1, _srcRect.right / w, _srcRect.bottom / h,
                    -1, 1, _srcRect.left / w, _srcRect.top / h, 1, 1, _srcRect.right / w, _srcRect.top / h});
            // A stride of 16 bytes is four floats per vertex; position 0 points at x and y, and
            // position 2 at s and t, in the same buffer.
            GLES10.glVertexPointer(2, GLES10.GL_FLOAT, 16, _quad.position(0));
            GLES10.glTexCoordPointer(2, GLES10.GL_FLOAT, 16, _quad.position(2));
            // Four vertices drawn as a triangle strip give the two triangles of the rectangle.
            GLES10.glDrawArrays(GLES10.GL_TRIANGLE_STRIP, 0, 4);
        }
    }
}
