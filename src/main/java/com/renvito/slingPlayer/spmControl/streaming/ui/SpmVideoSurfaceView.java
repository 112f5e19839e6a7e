/*
 * Displays decoded frames through an SpmRenderer, using either OpenGL or Canvas painting.
 * UpdateFrameDetails sizes the renderer and drops the cached pixel buffer, then DrawBitmap is
 * called per frame. Drawing happens only between surfaceCreated and surfaceDestroyed. OpenGL is
 * chosen at surfaceCreated, only in TCP stream mode with enableOpenGl set. Surface events go to an
 * optional SpmSurfaceCallback, which can tell a recreation from the first creation.
 */
package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants;
import com.renvito.slingPlayer.spmControl.SpmDynamicStreamInfo;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.nio.IntBuffer;

/**
 * SpmVideoSurfaceView class
 *
 */
public class SpmVideoSurfaceView extends GLSurfaceView implements SurfaceHolder.Callback {

	private String			_TAG = "SpmVideoSurfaceView";

	private IntBuffer		_buffer = null;
	private SpmRenderer		_renderer = null;
	private SpmDynamicStreamInfo	_dynamicStreamInfo = null;
	private Paint			_paint = null;
	/**
	 * _isOpenGlRendererEnabed is the mode in force for the current surface; _enableOpenGl only
	 * requests it.
	 */
	private boolean			_isOpenGlRendererEnabed = false;
	private boolean         _enableOpenGl = false;
	/**
	 * _surfaceCreated gates DrawBitmap; _surfaceDestroyed makes the next surfaceCreated report a
	 * recreation.
	 */
	private boolean _surfaceCreated = false;
	private boolean _surfaceDestroyed = false;
	private SpmSurfaceCallback _clientSurfaceCallback;

	/**
	 * SpmVideoSurfaceView constructor with the required arguments for creating the video surface
	 * @param context
	 */
        public SpmVideoSurfaceView(Context context) {
		super(context);
		getHolder().addCallback(this);

		_paint = new Paint();
		_renderer = new SpmRenderer(new Rect(0,0,0,0));
		setRenderer(_renderer);

		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

        public SpmVideoSurfaceView(Context context, AttributeSet attrs) {
                super(context, attrs);
                getHolder().addCallback(this);

                _paint = new Paint();
                _renderer = new SpmRenderer(new Rect(0,0,0,0));
                setRenderer(_renderer);

                setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        }

	public void DrawBitmap( boolean fill, int[] pixels, int length, 
                Rect visibleRect, Rect widhtHeightRect,
                boolean drawVdo ) 
        {
		// The array is wrapped only while _buffer is null, so the first array after
		// UpdateFrameDetails stays in use; later frames must be written into that same array,
		// which the buffer shares.
		if( _buffer == null && pixels != null ){ 
			_buffer = IntBuffer.wrap(pixels, 0, length );
		}

		if( _renderer == null ){
			SpmLogger.LOGString( _TAG, "renderer is null, ignore it." );
		} else {
			if (true == _surfaceCreated) {
				if( _isOpenGlRendererEnabed ){
					long startTime = System.currentTimeMillis();
					// Only the OpenGL path passes this view to UpdateBitmap. The Canvas path
					// passes null and draws with onSurfaceDraw. Both report elapsed milliseconds
					// to calculateRenderRate, flagged by mode.
					_renderer.UpdateBitmap( fill, _buffer, widhtHeightRect, visibleRect, this );
					long endTime = System.currentTimeMillis();		
					_renderer.calculateRenderRate( endTime - startTime, true );
				} else {
					if (_paint == null) {
						return;
					}

					long startTime = System.currentTimeMillis();
					_renderer.UpdateBitmap( fill, _buffer, widhtHeightRect, visibleRect, null );
					_renderer.onSurfaceDraw( getHolder(), _paint, drawVdo  ); 
					long endTime = System.currentTimeMillis();		
					_renderer.calculateRenderRate( endTime - startTime, false );
				}
			} else {
				SpmLogger.LOGString(_TAG, "Surface is not yet created.");
			}
		}
	}

	public void UpdateFrameDetails( int width, int height, boolean isReUsable ) 
        {
		if( _renderer != null ){ 
			_renderer.NewBitmap( width, height, isReUsable, _isOpenGlRendererEnabed );
		}
		// Resetting _buffer makes the next DrawBitmap wrap the array for the new frame size.
		_buffer = null;
	}

	public void clearVideoView(){
		if( _renderer != null ){
			_renderer.clearRenderer();
		}
		// With no renderer left, DrawBitmap only logs and saveCurrentVideoFrame does nothing.
		_renderer = null;
		_buffer = null;
		_paint = null;
		_dynamicStreamInfo = null;
	}

	/**
	 *
	 * @param enable, enables or disables the OpenGL renderer when the surface is created
	 */
	public void enableOpenGl(boolean enable) {
		// Read only in surfaceCreated, so a change applies from the next surface creation.
		_enableOpenGl = enable;
	}

	public void saveCurrentVideoFrame(int [] frameBuffer, int frameBufferLength, int width, int height,
			String filePath) {
		if (_renderer != null ) {
			_renderer.saveCurrentFrame(frameBuffer, frameBufferLength, width, height, _isOpenGlRendererEnabed, filePath);

		}
	}

	public void setDynamicStreamInfo(SpmDynamicStreamInfo dynamicStreamInfo) {
		this._dynamicStreamInfo = dynamicStreamInfo;
	}
	
	public void setSurfaceCallback(SpmSurfaceCallback surfaceCallback) {
		this._clientSurfaceCallback = surfaceCallback;
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceChanged(android.view.SurfaceHolder, int, int, int)
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Only TCP mode forwards to GLSurfaceView (when OpenGL is active), sets filtered painting
		// and signals the engine's audio wait; the canvas size is recorded in every mode.
		if (null != _dynamicStreamInfo &&
				SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeTCP == _dynamicStreamInfo.getStreamMode()) {
			if (_isOpenGlRendererEnabed) {
				super.surfaceChanged(holder, format, width, height);
			}
			// Paint video in filtered mode.
			_paint.setFlags( Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG|Paint.DITHER_FLAG );
			SpmStreamingEngine.getPlayerEngineInstance().signalAudioWait();
		}

		SpmVideoRenderHandler.setCanvasSize(width, height);
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceCreated(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (null != _dynamicStreamInfo &&
				SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeTCP == _dynamicStreamInfo.getStreamMode()) {
			SpmLogger.LOGString(_TAG, "surfaceCreated: OpenGl = " + _enableOpenGl);
			if (_enableOpenGl) {
				_isOpenGlRendererEnabed = true;
				super.surfaceCreated(holder);
			}
		}

		// Client callback exceptions are logged and swallowed so the flags below are still
		// updated.
		try {
			if (true == _surfaceDestroyed) {

				SpmLogger.LOGString(_TAG, "surfaceReCreated..." + this);

				if (_clientSurfaceCallback != null) {
					_clientSurfaceCallback.onSurfaceReCreated(holder.getSurface());
				}
			} else {
				SpmLogger.LOGString(_TAG, "surfaceCreated..." + this);

				if (_clientSurfaceCallback != null) {
					_clientSurfaceCallback.onSurfaceCreated(holder, holder.getSurface());
				}
			}
		} catch(Exception e) {
			SpmLogger.LOGString(_TAG, "surfaceCreated: onSurfaceCreated or onSurfaceReCreated failed!");
		}

		_surfaceCreated = true;
		_surfaceDestroyed = false;
	}

	/* (non-Javadoc)
	 * @see android.view.SurfaceHolder.Callback#surfaceDestroyed(android.view.SurfaceHolder)
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// Cleared first so DrawBitmap stops before the surface goes away; the OpenGL flag is
		// dropped too, so each new surface picks its mode again.
		_surfaceCreated = false;

		if (_isOpenGlRendererEnabed) {
			_isOpenGlRendererEnabed = false;
			super.surfaceDestroyed(holder);
		}

		try {

			SpmLogger.LOGString(_TAG, "surfaceDestroyed..." + this);

			if (_clientSurfaceCallback != null) {
				_clientSurfaceCallback.onSurfaceDestroyed(holder.getSurface());
			}
		} catch(Exception e) {
			SpmLogger.LOGString(_TAG, "surfaceDestroyed: onSurfaceDestroyed failed!");
		}

		_surfaceDestroyed = true;
	}
}
