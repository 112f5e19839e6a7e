/*
 * Forwards a TextureView's surface-texture lifecycle to a client SpmSurfaceCallback: the view
 * registers itself as its own listener, and each availability or destruction event is passed on
 * with a new Surface that wraps the texture. The _surfaceDestroyed flag decides how a newly
 * available texture is reported: onSurfaceCreated the first time, onSurfaceReCreated after any
 * destruction. The canvas size is pushed to SpmVideoRenderHandler when the texture becomes
 * available and on every resize. A callback set after the texture is already available misses the
 * creation event.
 */
package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmDynamicStreamInfo;

public class SpmVideoTextureView extends TextureView implements TextureView.SurfaceTextureListener {
	private String _TAG = "SpmVideoTextureView";
	private SpmSurfaceCallback _clientSurfaceCallback;
	private boolean _surfaceCreated = false;
	/**
	 * True from a destruction until the next availability; it selects re-created over created.
	 */
	private boolean _surfaceDestroyed = false;

	public SpmVideoTextureView(Context context) {
		super(context);

		setScaleX(1.00001f);

		/* initialization of TextureView */
		setSurfaceTextureListener(this);
	}

	public SpmVideoTextureView(Context context, AttributeSet attrs) {
		super(context, attrs);

		/* initialization of TextureView */
		setSurfaceTextureListener(this);
	}

	public void DrawBitmap(boolean p_recreate, int[] p_pixels, int p_stride, Rect p_srcRect, Rect p_destRect,
			boolean keepDestAspectRatio) {
		// do nothing
		SpmLogger.LOGString(_TAG, "DrawBitmap does nothing.");
	}

	public void UpdateFrameDetails(int width, int height, boolean isInterlaced) {
		// do nothing
		SpmLogger.LOGString(_TAG, "DrawBitmap does nothing.");
	}

	public void clearVideoView() {
		// do nothing
		SpmLogger.LOGString(_TAG, "clearVideoView does nothing.");
	}

	public void enableOpenGl(boolean enable) {
		// do nothing
		SpmLogger.LOGString(_TAG, "enableOpenGl does nothing.");
	}

	/**
	 * Called when the surface texture becomes available, first or after being destroyed
	 */
	@Override
	public void onSurfaceTextureAvailable(SurfaceTexture arg0, int width, int height) {
		// The try covers both the canvas-size update and the client call, so an exception from
		// either is logged and not rethrown into the view framework.
		try {
			SpmVideoRenderHandler.setCanvasSize(width, height);
			if(_surfaceDestroyed) {
				SpmLogger.LOGString(_TAG, "surfaceReCreated..." + this);
				if (_clientSurfaceCallback != null)
					 _clientSurfaceCallback.onSurfaceReCreated(new Surface(arg0));
			}
			else {
				SpmLogger.LOGString(_TAG, "surfaceCreated..." + this);
				if (_clientSurfaceCallback != null)
					 _clientSurfaceCallback.onSurfaceCreated(null, new Surface(arg0));
			}
		} catch(Exception e) {
			SpmLogger.LOGString(_TAG, "onSurfaceTextureAvailable onSurfaceCreated or onSurfaceReCreated failed!");
		}
		// The flags are updated after the try, so they advance even when the client callback
		// throws.
		_surfaceCreated = true;
		_surfaceDestroyed = false;

	}
	/**
	 * Called any time width or height of surface change
	 */
	@Override
	public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int width, int height) {
		SpmVideoRenderHandler.setCanvasSize(width, height);
	}

	@Override
	public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
		_surfaceCreated = false;
		try {
			SpmLogger.LOGString(_TAG, "surfaceDestroyed..." + this);
			if (_clientSurfaceCallback != null)
				_clientSurfaceCallback.onSurfaceDestroyed(new Surface(arg0));
		} catch(Exception e) {
			SpmLogger.LOGString(_TAG, "onSurfaceTextureDestroyed: onSurfaceDestroyed failed!");
		}
		// Set only after the client has been told, so that the next onSurfaceTextureAvailable
		// reports a re-creation.
		_surfaceDestroyed = true;
		// Returning true lets TextureView release the SurfaceTexture itself, so no rendering may
		// target it after this returns.
		return true;
	}

	@Override
	public void onSurfaceTextureUpdated(SurfaceTexture arg0) {
	}

	public void saveCurrentVideoFrame(int[] p_pixels, int p_outWidth, int p_outHeight, int p_threshold, String p_path) {
		// do nothing
		SpmLogger.LOGString(_TAG, "saveCurrentVideoFrame does nothing.");
	}

	public void setDynamicStreamInfo(SpmDynamicStreamInfo dynamicStreamInfo) {
		// do nothing
		SpmLogger.LOGString(_TAG, "setDynamicStreamInfo does nothing.");
	}

	/**
	 * Replaces any earlier callback; null stops forwarding without touching the surface.
	 */
	public void setSurfaceCallback(SpmSurfaceCallback surfaceCallback) {
		_clientSurfaceCallback = surfaceCallback;
	}
}
