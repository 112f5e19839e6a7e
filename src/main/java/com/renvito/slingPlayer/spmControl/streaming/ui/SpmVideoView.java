/*
 * Holds at most one video child, either an SpmVideoTextureView or an SpmVideoSurfaceView, and
 * resizes itself to an aspect ratio. setDynamicStreamInfo picks the child type from the stream
 * mode, a model-specific config value and any forced type, and removes the other child.
 * setSurfaceCallback reaches only a child that already exists, so it belongs after
 * setDynamicStreamInfo. Drawing, frame-detail, frame-saving and OpenGL calls go only to the
 * surface child. onMeasure reshapes the measured box from the user ratio (else the video ratio)
 * and the optional wide zoom, and each setter requests a layout only when its value actually
 * changes.
 */
package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvito.slingPlayer.spmControl.SpmControlConstants;
import com.renvito.slingPlayer.spmControl.SpmDynamicStreamInfo;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

public class SpmVideoView extends RelativeLayout {
	private static final float STREAMING_ASPECT_4_3 = 4.f / 3;
	private static final float STREAMING_ASPECT_16_9 = 16.f / 9;
	/**
	 * A ratio mismatch of up to 1% leaves the measured size as it is, unless zoom is on.
	 */
	public static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;
	/**
	 * Wide zoom scales both dimensions by 1.33.
	 */
	private static final float ZOOM_PERCENT = 0.33f;

	private static final String _TAG = "SpmVideoView";
	private static final String GENERIC_STREAMING_SET_NAME = "streaming";
	private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
	private static final String STREAMING_ANDROID_USE_TEXTURE = "use-texture-view";

	/**
	 * 0 means the video ratio is not yet known.
	 */
	public float videoAspectRatio;
	/**
	 * 0 means follow videoAspectRatio; -1 means full mode, which skips reshaping.
	 */
	public float userAspectRatio;
	public boolean userZoomMode;
	public enum eViewType {eViewTypeNone, eViewTypeSurface, eViewTypeTexture}
	/**
	 * Null or eViewTypeNone leaves the choice to the stream mode and config value.
	 */
	public eViewType viewTypeForced;
	SpmVideoTextureView _spmVideoTextureView = null;
	SpmVideoSurfaceView _spmVideoSurfaceView = null;

	public SpmVideoView(Context context) {
		super(context);
	}

	public SpmVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * For ESpmControlStreamModeAppleHTTP streams a texture view is chosen unless the config value
	 * is exactly "0": an empty or missing value, or "1", selects texture. Every other stream mode
	 * defaults to a surface view.
	 */
	private void initView(Context context, AttributeSet attrs, final SpmDynamicStreamInfo dynamicStreamInfo) {
		/* default value for streaming based content */
		boolean useTextureView = false;

		/* check if content is streaming based */
		if (dynamicStreamInfo != null &&
				SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == dynamicStreamInfo.getStreamMode()) {
			/**
			 * Get mdconfig value specific to Android device and streaming based content
			 */
			String strValue = SpmStreamingEngine.getPlayerEngineInstance()
					.getMDConfigModelSpecificValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_USE_TEXTURE);

			/* texture view usage depends on mdconfig value */
			useTextureView = TextUtils.isEmpty(strValue) || !strValue.matches("0");
		}
		/* a forced view type overrides the mdconfig value; none or unset keeps it */
		if (eViewType.eViewTypeTexture == viewTypeForced) {
			useTextureView = true;
		} else if (eViewType.eViewTypeSurface == viewTypeForced) {
			useTextureView = false;
		}
		if(useTextureView) {
			if(_spmVideoSurfaceView != null) {
				this.removeView(_spmVideoSurfaceView);
				_spmVideoSurfaceView = null;
			}
			// A new child is built when none exists or when the kept one is no longer attached,
			// and a new child has no surface callback until setSurfaceCallback is called again.
			if ((_spmVideoTextureView == null) || (indexOfChild(_spmVideoTextureView) < 0)) {
				if(attrs == null) {
					_spmVideoTextureView = new SpmVideoTextureView(context);
				} else {
					_spmVideoTextureView = new SpmVideoTextureView(context, attrs);
				}
				this.addView(_spmVideoTextureView);
			}
		} else {
			if(_spmVideoTextureView != null) {
				this.removeView(_spmVideoTextureView);
				_spmVideoTextureView = null;
			}
			if ((_spmVideoSurfaceView == null) || (indexOfChild(_spmVideoSurfaceView) < 0)) {
				if(attrs == null) {
					_spmVideoSurfaceView = new SpmVideoSurfaceView(context);
				} else {
					_spmVideoSurfaceView = new SpmVideoSurfaceView(context, attrs);
				}
				this.addView(_spmVideoSurfaceView);
			}
		}
	}
	/**
	 * Dropped silently while the texture child is active.
	 */
	public void DrawBitmap(boolean recreate, int[] pixels, int pixelStride, Rect src, Rect dest,  boolean keepDestAspectRatio) {
		if (_spmVideoSurfaceView != null)
			_spmVideoSurfaceView.DrawBitmap(recreate, pixels, pixelStride, src, dest, keepDestAspectRatio);
	}

	public void UpdateFrameDetails(int width, int height, boolean isInterlaced) {
		if (_spmVideoSurfaceView != null)
			_spmVideoSurfaceView.UpdateFrameDetails(width, height, isInterlaced);
	}

	/**
	 * Only the surface child is told to clear before removal. Both fields are nulled, so the next
	 * setDynamicStreamInfo builds a fresh child.
	 */
	public void clearVideoView() {
		if (_spmVideoTextureView != null)
			this.removeView(_spmVideoTextureView);
		_spmVideoTextureView = null;
		if (_spmVideoSurfaceView != null) {
			_spmVideoSurfaceView.clearVideoView();
			this.removeView(_spmVideoSurfaceView);
		}
		_spmVideoSurfaceView = null;
	}

	public void enableOpenGl(boolean enable) {
		if (_spmVideoSurfaceView != null)
			_spmVideoSurfaceView.enableOpenGl(enable);
	}

	public Rect getRect() {
		return new Rect(getLeft(), getTop(), getRight(), getBottom());
	}

	/**
	 * Exact float comparison: any ratio other than 16/9, including 0 (unknown), counts as 4:3.
	 */
	public boolean is4_3() {
		return STREAMING_ASPECT_16_9 != videoAspectRatio;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Parsed as (both 0) or (user full): in either case the default measurement stands.
		if(0 == videoAspectRatio && 0 == userAspectRatio || -1 == userAspectRatio)
			return;
		float ar = 0 != userAspectRatio ? userAspectRatio :  videoAspectRatio;
		int intrinsicHeight, intrinsicWidth;
		int viewHeight = intrinsicHeight = getMeasuredHeight(), viewWidth = intrinsicWidth = getMeasuredWidth();
		float intrinsicAr = (float)intrinsicWidth / (float)intrinsicHeight;
		// Example: a 1920x1080 box gives intrinsicAr 1.778; with ar 4/3 the deformation is
		// 1.333/1.778-1 = -0.25, so the width becomes 1080*1.333 = 1440. With ar 16/9 in a
		// 1440x1080 box the deformation is +0.333, so the height becomes 1440/1.778 = 810.
		float aspectDeformation = ar / intrinsicAr - 1;
		if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION && !userZoomMode)
			return;
		if (aspectDeformation > 0) {
			viewHeight = (int)(intrinsicWidth / ar);
		}
		else {
			viewWidth = (int)(intrinsicHeight * ar);
		}
		if(userZoomMode) {
			// The compound assignment truncates back to int: 1080*1.33 = 1436.4 becomes 1436.
			viewHeight *= (1 + ZOOM_PERCENT);
			viewWidth *= (1 + ZOOM_PERCENT);
		}
		// EXACTLY specs make the layout and its children take the new size, which can exceed the
		// parent's space when zoomed.
		super.onMeasure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
	}

	public void saveCurrentVideoFrame(int[] pixels, int width, int height, int threshold, String path) {
		if(_spmVideoSurfaceView != null)
			_spmVideoSurfaceView.saveCurrentVideoFrame(pixels, width, height, threshold, path);
	}

	public void setAspectRatio(float ar) {
		if (videoAspectRatio != ar) {
			videoAspectRatio = ar;
			requestLayout();
		}
	}

	public void setDynamicStreamInfo(SpmDynamicStreamInfo dynamicStreamInfo) {
		// Null attrs makes any new child use its context-only constructor.
		initView(this.getContext(), null, dynamicStreamInfo);
		if (_spmVideoSurfaceView != null)
			_spmVideoSurfaceView.setDynamicStreamInfo(dynamicStreamInfo);
	}

	public void setSurfaceCallback(SpmSurfaceCallback surfaceCallback) {
		if (_spmVideoSurfaceView != null)
			_spmVideoSurfaceView.setSurfaceCallback(surfaceCallback);
		if (_spmVideoTextureView != null)
			_spmVideoTextureView.setSurfaceCallback(surfaceCallback);
	}

	/**
	 * Standard maps to 4/3, letter and pillar map to 16/9, and full maps to -1. Any other mode
	 * maps to 0, which falls back to the video ratio.
	 */
	public void setUserAspectRatio(SpmControlConstants.SpmControlDisplayModeType mode) {
		float ar = 0;
		switch(mode) {
		case ESpmControlDisplayModeStandard:
			ar = STREAMING_ASPECT_4_3;
			break;
		case ESpmControlDisplayModeLetter:
		case ESpmControlDisplayModePillar:
			ar = STREAMING_ASPECT_16_9;
			break;
		case ESpmControlDisplayModeFull:
			ar = -1.0f;
			break;
		default:
		}
		if(userAspectRatio != ar) {
			userAspectRatio = ar;
			requestLayout();
		}
	}

	public void setUserZoom(SpmControlConstants.SpmControlZoomModeType mode) {
		// Only a change of state triggers a layout, and any mode other than wide turns zoom off.
		if (!userZoomMode && (mode == SpmControlConstants.SpmControlZoomModeType.ESpmControlZoomModeWide)) {
			userZoomMode = true;
			requestLayout();
		} else if (userZoomMode && mode != SpmControlConstants.SpmControlZoomModeType.ESpmControlZoomModeWide) {
			userZoomMode = false;
			requestLayout();
		}
	}

	/**
	 * Takes effect only at the next setDynamicStreamInfo, which re-runs the child selection.
	 */
	public void setViewTypeForced(eViewType viewType) {
		viewTypeForced = viewType;
	}
}
