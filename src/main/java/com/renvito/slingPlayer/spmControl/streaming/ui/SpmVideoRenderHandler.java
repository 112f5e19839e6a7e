package com.renvito.slingPlayer.spmControl.streaming.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlDisplayModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStreamModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlZoomModeType;
import com.renvito.slingPlayer.spmControl.SpmDynamicStreamInfo;
import com.renvito.slingPlayer.spmControl.streaming.closedCaption.SpmCCRenderHandler;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;
import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayer;

import java.util.Locale;

/**
 * SpmVideoRenderHandler handles the video render parameters: display and
 * zoom modes, render rectangles and the placement of the video view in its
 * parent view.
 * 
 */
public class SpmVideoRenderHandler {
	/**
	 * All state is static, so only one video view and one set of render rectangles exist per
	 * process.
	 */
	private static Rect _destRect = new Rect(0, 0, 0, 0);
	private static Rect _srcRect = new Rect(0, 0, 0, 0);
	private static Rect _prevRect = new Rect(0, 0, 0, 0);
	// Final Render rectangle
	private static Rect _finalDestinationRect = new Rect(0, 0, 0, 0);

	private static int _canvasWidth = -1;
	private static int _canvasHeight = -1;

	private static int _width = -1;
	private static int _height = -1;

	private static int _aspectWidth = -1;
	private static int _aspectHeight = -1;
	private static Boolean _videoLockPresent = true;

	private static boolean _is32Bit = false;

	// User selected Aspect Ratio
	private static SpmControlConstants.SpmControlDisplayModeType _aspectRatio = SpmControlDisplayModeType.ESpmControlDisplayModeAuto;
	// User selected Zoom Mode
	private static SpmControlConstants.SpmControlZoomModeType _zoomMode = SpmControlZoomModeType.ESpmControlZoomModeNone;
	// HLS Player type
	private static SBHLSPlayer.eHLSPlayerType _playerType = SBHLSPlayer.eHLSPlayerType.eExoPlayer;

	private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
	private static final String GENERIC_STREAMING_SET_NAME = "streaming";
	private static final String STREAMING_ANDROID_PLAYER_ASPECT = "allow-player-aspect";

	private static boolean _allowPlayerAspect = true;

	private static final String STREAMING_ANDROID_PLAYER_CC = "allow-player-cc";
	
	// Config for Aspect Ratio derived from Channel Number
	private static final String STREAMING_ANDROID_ASPECT_CHANNEL = "derive-aspect-channel";
	
	private static final String STREAMING_SETUP_FORCE_SURFACE = "setup-force-surface";
	private static final String STREAMING_OPENMAX_FORCE_SURFACE = "openmax-force-surface";

	private static boolean _dervieAspectFromChannel = false;

	/* Set when frame details arrive before the video view exists */
	private static boolean _updateFrameDetails = false;

	// Stream info of the current video view
	private static SpmDynamicStreamInfo _dynamicStreamInfo = null;

	/* Pending frame capture file path */
	private static String _fileNamePath = null;
	// Video view that renders the frames
	private static SpmVideoView _videoView = null;
	// Parent view of Video View, needed for handling setting and position
	// update logic for Video view
	private static ViewGroup _parentView = null;

	private static String _TAG = "SpmVideoRenderHandler";
	/**
	 * In Wide zoom, 16.5% of the rectangle's width and height is added on each side, 33% in total.
	 */
	private static final float ZOOM_PERCENT = 16.5f;

	/**
	 * Gets the user selected display mode set by application
	 * 
	 */
	public static SpmControlConstants.SpmControlDisplayModeType GetDisplayMode() {
		return _aspectRatio;
	}

	/**
	 * Function is used to derive a final Rectangle based on Display and Zoom
	 * mode selected by user
	 * 
	 */
	public static void GetFinalRect() {
		// -1 means the canvas size has not been read yet. It is read from the parent once and then
		// reused until setCanvasSize or clearBitmapView. A parent not yet laid out reports 0, and
		// that 0 is kept as is.
		if (_canvasHeight == -1 || _canvasWidth == -1) {
			if (_parentView == null)
				return;

			_canvasWidth = _parentView.getWidth();
			_canvasHeight = _parentView.getHeight();
		}
		_srcRect.left = 0;
		_srcRect.top = 0;
		_srcRect.right = _width;
		_srcRect.bottom = _height;

		SpmLogger.LOGString(_TAG, "SRC Width " + _width);
		SpmLogger.LOGString(_TAG, "SRC Height " + _height);

		int inputWidth = 0;
		int inputHeight = 0;
		float input_aspect;
		SpmControlDisplayModeType aspectRatio;

		if (_allowPlayerAspect) {
			aspectRatio = SpmControlDisplayModeType.ESpmControlDisplayModeFull;
		} else {
			aspectRatio = _aspectRatio;
		}
		switch (aspectRatio) {

		case ESpmControlDisplayModeAuto:

			inputWidth = _aspectWidth;
			inputHeight = _aspectHeight;
			SpmLogger.LOGString(_TAG, "Auto ");
			break;

		case ESpmControlDisplayModeStandard:
			SpmLogger.LOGString(_TAG, "Standard");
			inputWidth = 4;
			inputHeight = 3;

			break;

		case ESpmControlDisplayModePillar:
			// The crop is computed as (_width/16)*2 per side, with the division first. For a
			// 640-wide source that is 80 on each side, leaving 480 columns, which are then shown
			// at 4:3.
			int widthDifference = (_width / 16) * 2;

			_srcRect.left = widthDifference;
			_srcRect.top = 0;
			_srcRect.right = _width - widthDifference;
			_srcRect.bottom = _height;
			SpmLogger.LOGString(_TAG, "PillarBox ");
			inputWidth = 4;
			inputHeight = 3;
			break;

		case ESpmControlDisplayModeLetter:
			SpmLogger.LOGString(_TAG, "LetterBox ");
			inputWidth = 16;
			inputHeight = 9;

			break;

		case ESpmControlDisplayModeFull:

			_destRect.left = 0;
			_destRect.top = 0;
			_destRect.right = _canvasWidth;
			_destRect.bottom = _canvasHeight;
			// This makes _finalDestinationRect the same object as _destRect, not a copy. Later
			// in-place edits of _destRect move the final rectangle too, until zoomFinalRect
			// replaces it with a new Rect.
			_finalDestinationRect = _destRect;
			// Full mode returns before applyZoom, so neither zoom nor setHLSRect runs here. When
			// player aspect is allowed this is always the branch taken, and zoom reaches the view
			// only through setZoomMode.
			return;

		default:
			SpmLogger.LOGString(_TAG, "Wrong Aspect ");
			break;

		}

		// The float cast keeps the fraction: 16/9 gives 1.777 rather than 1.
		input_aspect = (float) inputWidth / inputHeight;
		float output_aspect = (float) _canvasWidth / _canvasHeight;

		SpmLogger.LOGString(_TAG, "mCanvasWidth " + _canvasWidth);
		SpmLogger.LOGString(_TAG, "mCanvasHeight " + _canvasHeight);

		SpmLogger.LOGString(_TAG, "Input width " + inputWidth);
		SpmLogger.LOGString(_TAG, "Input height " + inputHeight);

		SpmLogger.LOGString(_TAG, "input_aspect " + input_aspect + "output_aspect " + output_aspect);

		int destWidth;
		int destHeight;
		// With equal aspects the width branch fills the canvas exactly. Example: canvas 1920x1080
		// with a 4:3 input is height-limited, so 1080 high and 1440 wide, left (1920-1440)/2 =
		// 240. A 16:9 input on 800x600 is width-limited, so 800 wide and 450 high, top 75.
		if (input_aspect >= output_aspect) {
			// Width is limiting factor
			destWidth = _canvasWidth;
			// The multiply comes before the divide so integer division loses at most one pixel,
			// not the whole ratio.
			destHeight = (destWidth * inputHeight) / inputWidth;
		} else {
			// Height is limiting factor
			destHeight = _canvasHeight;
			destWidth = (destHeight * inputWidth) / inputHeight;
		}

		// Render Start point (x,y) and Size(SIze x and Size y)
		_destRect.left = (_canvasWidth - destWidth) / 2;
		_destRect.top = (_canvasHeight - destHeight) / 2;
		_destRect.right = _destRect.left + destWidth;
		_destRect.bottom = _destRect.top + destHeight;

		_finalDestinationRect = _destRect;
		SpmLogger.LOGString(_TAG, "destWidth " + destWidth);
		SpmLogger.LOGString(_TAG, "destHeight " + destHeight);

		SpmLogger.LOGString(_TAG, "Left " + _destRect.left);
		SpmLogger.LOGString(_TAG, "Top " + _destRect.top);
		SpmLogger.LOGString(_TAG, "Right " + _destRect.right);
		SpmLogger.LOGString(_TAG, "Bottom " + _destRect.bottom);
		// Apply zoom on final Render rectangle
		applyZoom();

	}

	/**
	 * Gets the source frame height for current render content
	 * 
	 */
	public static int GetSrcHeight() {
		return _height;
	}

	/**
	 * Gets the source frame width for current render content
	 * 
	 */
	public static int GetSrcWidth() {
		return _width;
	}

	/**
	 * Gets the user selected zoom mode of video view set by application
	 * 
	 */
	public static SpmControlConstants.SpmControlZoomModeType GetZoomMode() {
		return _zoomMode;
	}

	/**
	 * Function is called by render thread which is interested in update video
	 * view with captured frame. It is called per frame.
	 * 
	 */
	public static void RenderFrame(int[] pixels, int offset) {
		if (_videoView != null) {
			try {
				if (true == _updateFrameDetails) {
					_videoView.UpdateFrameDetails(_width, _height, _is32Bit);
					_updateFrameDetails = false;
				}

				boolean _frameSizeChanged = false;
				// Only a shrink of the right or bottom edge since the previous frame counts as a
				// size change. A larger rectangle or a moved left or top edge does not set the
				// flag.
				if ((_prevRect.right > _finalDestinationRect.right) || (_prevRect.bottom > _finalDestinationRect.bottom)) {
					_frameSizeChanged = true;
				}

				// The previous rectangle is copied field by field so it keeps a snapshot. The
				// final rectangle may be the very _destRect object that GetFinalRect edits in
				// place.
				_prevRect.top = _finalDestinationRect.top;
				_prevRect.left = _finalDestinationRect.left;
				_prevRect.bottom = _finalDestinationRect.bottom;
				_prevRect.right = _finalDestinationRect.right;
				_videoView.DrawBitmap(_videoLockPresent, pixels, offset, _srcRect, _finalDestinationRect, _frameSizeChanged);

				/* Check for frame files to be created */
				if (null != _fileNamePath) {
					_videoView.saveCurrentVideoFrame(pixels, offset, _width, _height, _fileNamePath);
					_fileNamePath = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			SpmLogger.LOGString_Error(_TAG, "Video view is null");
		}
	}

	/**
	 * Function updates the display mode selected by application for render
	 * view. Internally it updates video view layout.
	 * 
	 */
	public static void SetDisplayMode(SpmControlConstants.SpmControlDisplayModeType aspect) {
		
		_aspectRatio = aspect;
		// In player-aspect mode the view applies the aspect itself, and GetFinalRect then covers
		// the full canvas.
		if(_allowPlayerAspect && null != _videoView){
			_videoView.setUserAspectRatio(_aspectRatio);
		}
		GetFinalRect();
		UpdateFrameDetailsToCC();
	}

	private static void SetHLSFrameDetails() {
		// This applies only to AppleHTTP streams. The aspect defaults to 4:3 and the size to
		// 640x480 until engine data overrides them.
		if (_dynamicStreamInfo != null && SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) {
			SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
			_aspectWidth = 4;
			_aspectHeight = 3;
			// Bit 4 of the stream details marks a 16:9 stream
			if ((engine.getHttpStreamDetails() & 4) != 0) {
				_aspectWidth = 16;
				_aspectHeight = 9;
			}

			_width = 640;
			_height = 480;
			int[] btPosition = new int[2];
			int[] minFreq = new int[2];
			int[] maxFreq = new int[2];
			int[] resolution = new int[2];
			int[] layerResolution = new int[2];
			engine.getHLSPerformanceStats(btPosition, minFreq, maxFreq, layerResolution, resolution);

			// A reported resolution wins; -1 in either slot means none was reported. Layer ids not
			// listed keep the 640x480 default.
			if (-1 != resolution[0] && -1 != resolution[1]) {
				// Do resolution is first priority
				_width = resolution[0];
				_height = resolution[1];
			} else {
				switch (layerResolution[0]) {
				case 1:
					_width = 320;
					_height = 240;
					break;
				case 5:
					_width = 640;
					_height = 480;
					break;
				case 6:
					_width = 640;
					_height = 240;
					break;
				case 11:
					_width = 256;
					_height = 192;
					break;
				case 12:
					_width = 1280;
					_height = 720;
					break;
				case 23:
					_width = 960;
					_height = 544;
					break;
				default:
					// Ignore
					break;
				}

			}
			SpmLogger.LOGString_Error(_TAG, "setHLSRect SetHLSFrameDetails:" + _width + ":" + _height + ":" + _aspectWidth + ":" + _aspectHeight);
		} else {
			SpmLogger.LOGString_Error(_TAG, "Stream type is ASF, cannot HLS Frame details. ");
		}

	}

	/**
	 * function is used to set the HLS player type and reload the aspect
	 * related configuration for it.
	 * 
	 */
	public static void SetPlayerType(SBHLSPlayer.eHLSPlayerType playerType) {
		_playerType = playerType;
		// The order matters here. checkIfAspectFromChannelNumber reads _allowPlayerAspect, so the
		// player-aspect config must be reloaded first for the new player type.
		isAllowPlayerAspect();
		checkIfAspectFromChannelNumber();
	}


	/* Update Frame details to CC as well */
	public static void UpdateFrameDetails(int width, int height, int aspectRatioWidth, int aspectRatioHeight, int lockFlag, boolean is32Bit) {
		
		// The old aspect width is kept so the CC update is posted only when it changes. The aspect
		// height is not compared.
		int prevAspectWidth = _aspectWidth;
		_width = width;
		_height = height;
		_aspectWidth = aspectRatioWidth;
		_aspectHeight = aspectRatioHeight;
		_is32Bit = is32Bit;

		// Only the exact value 1 counts as a lock.
		if (lockFlag == 1)
			_videoLockPresent = true;
		else
			_videoLockPresent = false;

		// The rectangles are recomputed before the view receives the new size, so the DrawBitmap
		// below uses the new rectangles.
		GetFinalRect();

		if (null != _videoView) {
			_videoView.UpdateFrameDetails(_width, _height, _is32Bit);
			
			// Without the lock flag no pixels are available; DrawBitmap is called with null pixels
			// and offset 0.
			if (!_videoLockPresent) {
				_videoView.DrawBitmap(_videoLockPresent, null, 0, _srcRect, _finalDestinationRect, false);
			}
		} else {
			// This defers the size update; RenderFrame applies it once a video view exists.
			_updateFrameDetails = true;
		}
		if((null != _parentView) && aspectRatioWidth != prevAspectWidth){
			// View.post runs the CC update on the parent view's UI thread, after the rectangle
			// above has been recomputed.
			_parentView.post(new Runnable() {
				@Override
				public void run() {
							UpdateFrameDetailsToCC();
				}
			});
		}
	}

	/* Notify UI layer for offset and CC destination rect update */
	public static void UpdateFrameDetailsToCC() {
		if ((null != _videoView)) {
			SpmCCRenderHandler ccRenderHandler = SpmCCRenderHandler.GetCCRenderHandler(_videoView.getContext());

			if (null != ccRenderHandler ) {
				if (_allowPlayerAspect && (null != _videoView)) {
					Rect rect = _videoView.getRect();
					boolean isSetto4x3 = _videoView.is4_3();
					ccRenderHandler.updateVideoView(rect.left, rect.top,
							rect.width(), rect.height(), isSetto4x3);
				} else {

					boolean isSetto4x3 = true;
					// Without player aspect, CC is told the picture is 16:9 only in Letter mode,
					// or in Auto mode when the stream aspect width is 16. Standard, Pillar and
					// Full report 4:3.
					if(((SpmControlDisplayModeType.ESpmControlDisplayModeAuto == _aspectRatio) && (16 == _aspectWidth)) || (SpmControlDisplayModeType.ESpmControlDisplayModeLetter == _aspectRatio)) {
						isSetto4x3 = false;
					}

					ccRenderHandler.updateVideoView(_finalDestinationRect.left, _finalDestinationRect.top, _finalDestinationRect.width(), _finalDestinationRect.height(), isSetto4x3);
				}
			}
		}
	}

	/**
	 * Function is called to apply zoom mode on final render rectangle
	 * 
	 */
	private static void applyZoom() {
		
		// With player aspect allowed, zoom is handed to the view and no margins are set here.
		if (_allowPlayerAspect  && null != _videoView) {
			_videoView.setUserZoom(_zoomMode);
		} else {
			// Only Wide zooms; every other mode falls back to the unzoomed _destRect.
			if (SpmControlZoomModeType.ESpmControlZoomModeWide == _zoomMode) {
				zoomFinalRect();
			} else {
				_finalDestinationRect = _destRect;
			}
			setHLSRect();
		}
	}

	/**
	 * Function called to cancel pending frame capture request
	 * 
	 */
	public static void cancelFrameCapture() {
		_fileNamePath = null;
	}

	/**
	 * Checking whether Aspect ratio is configured to be derived from Channel
	 * number.
	 * 
	 * @return : true or false
	 */
	public static boolean checkIfAspectFromChannelNumber() {
		// With player aspect disallowed, deriving from channel defaults to on. Only a parsed value
		// of zero or less turns it off. A missing, unparsable or null model-specific value leaves
		// it on, because the flag is set before the try block.
		if(_allowPlayerAspect) {
			_dervieAspectFromChannel = false;
		} else {
			_dervieAspectFromChannel = true;
			try {
				SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
				if (null != engine) {

					String aspectFromChannel = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_ASPECT_CHANNEL);
					if (null != aspectFromChannel && aspectFromChannel.length() > 0) {
						aspectFromChannel = getModelSpecificValue(aspectFromChannel);
						int value = Integer.parseInt(aspectFromChannel);
						if (value > 0) {
							_dervieAspectFromChannel = true;
						} else {
							_dervieAspectFromChannel = false;
						}
						SpmLogger.LOGString(_TAG, "checkIfAspectFromChannelNumber success. _dervieAspectFromChannel: " + _dervieAspectFromChannel);
					} else {
						SpmLogger.LOGString(_TAG, "checkIfAspectFromChannelNumber failed. _dervieAspectFromChannel: " + _dervieAspectFromChannel);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		SpmLogger.LOGString(_TAG, "checkIfAspectFromChannelNumber. _dervieAspectFromChannel: " + _dervieAspectFromChannel);
		return _dervieAspectFromChannel;
	}

	/**
	 * Function is called to clear video view and release holding surfaces
	 * 
	 */
	public static synchronized void clearBitmapView() {
		// The view is detached from its parent before it is cleared.
		if (null != _parentView) {
			if(null != _videoView){
				_parentView.removeView(_videoView);
			}
			_parentView.setBackgroundResource(android.R.color.transparent);
		} else {
			SpmLogger.LOGString_Error(_TAG, "clearBitmapView(), parent view is null");
		}

		if(_videoView != null) {
			_videoView.clearVideoView();
		} else {
			SpmLogger.LOGString_Error(_TAG, "clearBitmapView(), videoView view is null");
		}
		// Resetting to -1 makes the next GetFinalRect read the size from the new parent.
		_canvasHeight = -1;
		_canvasWidth = -1;

		_fileNamePath = null;
		if(_videoView != null) {
			_videoView.removeAllViews();
		}
		// Dropping the view makes the next createVideoView build a new one.
		_videoView = null;
		_parentView = null;
		_dynamicStreamInfo = null;
	}

	/**
	 * Function is used to make current video view visible or invisible
	 * 
	 * @param hidden
	 *            - true/false
	 */
	public static void clearSurface(boolean hidden) {
		try {
			if (null != _videoView) {
				_videoView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Function is used to create a new video view for passed SpmDynamicStreamInfo
	 * structure. It also provides flag to classify if given stream handle is
	 * for setup channels or not
	 * 
	 * @param streamInfo
	 * @param context
	 * @param forSetupChannel
	 */
	public synchronized static void createVideoView(SpmDynamicStreamInfo streamInfo, Context context, boolean forSetupChannel) {
		_dynamicStreamInfo = streamInfo;
		// An existing view is reused, and its layout params are set only when it is created. Only
		// stream info, forced surface and aspect are refreshed each time.
		if (_videoView == null) {
			_videoView = new SpmVideoView(context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, 
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			_videoView.setLayoutParams(params);
		}
		// Forced surface type depends on the player type and the setup channel flag
		_videoView.setViewTypeForced(getForcedSurface(_playerType, forSetupChannel));
		_videoView.setDynamicStreamInfo(_dynamicStreamInfo);
		_videoView.setUserAspectRatio(_aspectRatio);
	}

	/**
	 * Deriving aspect ratio from channel number info
	 * 
	 */
	public static void deriveAspectFromChannelNumber(boolean info) {
		// This does nothing unless channel derivation is on; info true means 16:9, false means
		// 4:3.
		if (_dervieAspectFromChannel) {
			if (info) {
				_aspectWidth = 16;
				_aspectHeight = 9;
			} else {
				_aspectWidth = 4;
				_aspectHeight = 3;
			}
		}

	}

	/**
	 * Function is used to get force surface type for OpenMax player
	 * 
	 * @return {@link eViewType}
	 */
	public static SpmVideoView.eViewType forceSurfaceForOpenMax() {
		SpmVideoView.eViewType forcedSurface = SpmVideoView.eViewType.eViewTypeNone;
		try {
			SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
			if (null != engine) {

				String forcedStr = engine.getMDConfigModelSpecificValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_OPENMAX_FORCE_SURFACE);
				if (null != forcedStr && forcedStr.length() > 0) {
					int forcedVal = Integer.parseInt(forcedStr);
					// An index outside the enum throws inside the try block, so forcedSurface
					// stays eViewTypeNone.
					forcedSurface = SpmVideoView.eViewType.values()[forcedVal];
					SpmLogger.LOGString(_TAG, "forceSurfaceForOpenMax success. forceSurfaceForOpenMax: " + forcedSurface);
				} else {
					SpmLogger.LOGString(_TAG, "forceSurfaceForOpenMax failed. forceSurfaceForOpenMax: " + forcedSurface);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SpmLogger.LOGString(_TAG, "forceSurfaceForOpenMax. forceSurfaceForOpenMax: " + forcedSurface);
		return forcedSurface;
	}

	/**
	 * Function is used to get force surface type for Setup channels
	 * 
	 * @return {@link eViewType}
	 */
	public static SpmVideoView.eViewType forceSurfaceForSetup() {
		SpmVideoView.eViewType forcedSurface = SpmVideoView.eViewType.eViewTypeNone;
		try {
			SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
			if (null != engine) {

				String forcedStr = engine.getMDConfigModelSpecificValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_SETUP_FORCE_SURFACE);
				if (null != forcedStr && forcedStr.length() > 0) {
					int forcedVal = Integer.parseInt(forcedStr);
					forcedSurface = SpmVideoView.eViewType.values()[forcedVal];
					SpmLogger.LOGString(_TAG, "forceSurfaceForSetup success. forceSurfaceForSetup: " + forcedSurface);
				} else {
					SpmLogger.LOGString(_TAG, "forceSurfaceForSetup failed. forceSurfaceForSetup: " + forcedSurface);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		SpmLogger.LOGString(_TAG, "forceSurfaceForSetup. forceSurfaceForSetup: " + forcedSurface);
		return forcedSurface;
	}

	/**
	 * Function is used to public access of aspect height of current active
	 * video view.
	 * 
	 * @return int
	 */
	public static int getAspectHeight() {
		return _aspectHeight;
	}

	/**
	 * Function is used to public access of aspect width of current active video
	 * view.
	 * 
	 * @return int
	 */
	public static int getAspectWidth() {
		return _aspectWidth;
	}

	/**
	 * Function is used to get the surface type to be launched for current
	 * channel opened
	 * 
	 * @param playerType
	 *            {@link eHLSPlayerType}
	 * @param setupChannels
	 *            -boolean
	 * @return {@link eViewType}
	 */
	public static SpmVideoView.eViewType getForcedSurface(SBHLSPlayer.eHLSPlayerType playerType, boolean setupChannels) {

		SpmVideoView.eViewType forcedSurface = SpmVideoView.eViewType.eViewTypeNone;

		if (SBHLSPlayer.eHLSPlayerType.eExoPlayer != playerType) {
			forcedSurface = forceSurfaceForOpenMax();
		}

		// For setup channels the setup lookup replaces any OpenMax result, even when the setup
		// config is empty and yields eViewTypeNone.
		if (setupChannels) {
			forcedSurface = forceSurfaceForSetup();
		}

		SpmLogger.LOGString(_TAG, "forcedSurface. forcedSurface: " + forcedSurface);

		return forcedSurface;
	}

	/**
	 * For supporting single config parameter to be applicable across various
	 * models. Format for config parameters "[value] [value1]=[model1]", where
	 * the model is matched in lower case without spaces.
	 * e.g. "1 0=model1" --> if model is model1 then return 0 else return 1.
	 * 
	 * @param configValue
	 * @return modelSpecific value
	 */
	private static String getModelSpecificValue(String configValue) {
		String returnValue = null;
		if (null != configValue && configValue.length() > 0) {
			// A value with neither a space nor '=' is returned unchanged. Otherwise, the first
			// token without '=' is the default, and each later value=model token whose model text
			// contains the phone model overrides it, with the last match winning. With no default
			// and no match the result is null.
			if (false == configValue.contains(" ") && false == configValue.contains("=")) {
				returnValue = configValue;
			} else {
				// The model is lower-cased and stripped of spaces, so config entries must name
				// models the same way. The match is a substring test: an entry "model12" also
				// matches phone "model1".
				String phoneModel = Build.MODEL.toLowerCase(Locale.getDefault()).replace(" ", "");
				String[] configValueSplit = new String[] { configValue };
				if (configValue.contains(" ")) {
					configValueSplit = configValue.split(" ");
				}
				for (String configValueToken : configValueSplit) {
					if (configValueToken == null || false == configValueToken.contains("=")) {
						if (returnValue == null && configValueToken != null) {
							returnValue = configValueToken;
						}
						continue;
					}
					String[] tmpParse = configValueToken.split("=", 2);
					if (tmpParse != null && 2 == tmpParse.length && tmpParse[1] != null && tmpParse[1].contains(phoneModel)) {
						returnValue = tmpParse[0];
					}
				}
			}

		}
		return returnValue;
	}

	/**
	 * Function is used to check whether Player Aspect ratio to be used or Aspect ratio to be handled by Application.
	 * 
	 * @return boolean
	 */
	public static boolean isAllowPlayerAspect() {
		try {
			SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
			if (null != engine) {

				String allowPlayerAspect = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_PLAYER_ASPECT);
				if (null != allowPlayerAspect && allowPlayerAspect.length() > 0) {
					
					// A one-character value is a numeric flag. A longer value is a list tested for
					// "p" followed by the player type value; for example, if getValue() is 2,
					// "p1p2" allows it. A missing value or one that fails to parse leaves the
					// previous setting, which starts out true.
					if (1 == allowPlayerAspect.length()) {
						allowPlayerAspect = getModelSpecificValue(allowPlayerAspect);
						int value = Integer.parseInt(allowPlayerAspect);
						if (value > 0) {
							_allowPlayerAspect = true;
						} else {
							_allowPlayerAspect = false;
						}
						
					} else if (null != _playerType) {
						if (allowPlayerAspect.contains("p" + _playerType.getValue())) {
							_allowPlayerAspect = true;
						} else {
							_allowPlayerAspect = false;
						}
					}
					SpmLogger.LOGString(_TAG, "isAllowPlayerAspect success. _allowPlayerAspect: " + _allowPlayerAspect);
				} else {
					SpmLogger.LOGString(_TAG, "isAllowPlayerAspect failed. _allowPlayerAspect: " + _allowPlayerAspect);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _allowPlayerAspect;
	}

	/**
	 * Function is used to check if parent view has been set or not
	 * 
	 */
	public static boolean isParentViewSet() {
		return null != _parentView;
	}

	/**
	 * Function is used to check whether CC render thread needs to be triggered or not
	 * 
	 * @return boolean
	 */
	public static boolean isProcessPlayerVideoForCC() {
		// CC processing stays on when the config is missing, unparsable or model-specific null.
		boolean isProcessCCText = true;
		try {
			SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
			if (null != engine) {

				String isProcessCCTextStr = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_ANDROID_PLAYER_CC);
				if (null != isProcessCCTextStr && isProcessCCTextStr.length() > 0) {
					int cctextVal = Integer.parseInt(getModelSpecificValue(isProcessCCTextStr));
					if (cctextVal > 0) {
						isProcessCCText = true;
					} else {
						isProcessCCText = false;
					}
					SpmLogger.LOGString(_TAG, "isProcessPlayerVideoForCC success. isProcessPlayerVideoForCC: " + isProcessCCText);
				} else {
					SpmLogger.LOGString(_TAG, "isProcessPlayerVideoForCC failed. isProcessPlayerVideoForCC: " + isProcessCCText);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isProcessCCText;
	}

	/**
	 * Function is candidate to be used by application for taking snap shot
	 * 
	 * @param requestPath
	 *            - Name of FilePath
	 * @return true - if request was accepted, false otherwise
	 */
	public static boolean requestFrameCapture(String requestPath) {
		// Requests are accepted only while a view exists and the lock is present. A new request
		// replaces any pending path.
		if ((_videoView != null) && (true == _videoLockPresent)) {
			_fileNamePath = requestPath;
			return true;
		}
		return false;
	}

	/**
	 * Function is used to reset the video view layout according to different aspects.
	 * 
	 */
	private static void resetRect() {
		if (_videoView != null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, 
					android.widget.RelativeLayout.LayoutParams.MATCH_PARENT);
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			_videoView.setLayoutParams(params);
			// New layout params drop any earlier margins. TCP streams stop here; other modes go on
			// to setHLSRect.
			if (_dynamicStreamInfo != null && SpmControlStreamModeType.ESpmControlStreamModeTCP == _dynamicStreamInfo.getStreamMode()) {
				_videoView.requestLayout();
				return;
			}

			// Default Size of HLS player
			setHLSRect();
		} else {
			SpmLogger.LOGString(_TAG, "videoView is null");
		}
	}

	/**
	 * Function is used to request set player video aspect ratio on the video
	 * view when player aspect is allowed
	 * 
	 * @param aspectRatio
	 */
	public static void setAspectRatio(float aspectRatio) {
		if(_allowPlayerAspect && null != _videoView){
			_videoView.setAspectRatio(aspectRatio);
		}
	}

	/**
	 * Function is used to set current video view as audio only or not.
	 * For audio only the view background is set to black, otherwise it is
	 * transparent.
	 * 
	 * @param isAudioOnly
	 *            - boolean
	 */
	public static void setAudioOnly(boolean isAudioOnly) {
		if (null != _videoView) {
			if(isAudioOnly) { // if it is Audio only
				_videoView.setBackgroundColor(Color.BLACK);
			} else {
				_videoView.setBackgroundColor(Color.TRANSPARENT);
			}
		} else {
			SpmLogger.LOGString(_TAG, "setAudioOnly: videoView or parent view is null");
		}
	}

	/**
	 * Function is used to update the canvas size of video view. The size is
	 * taken from the current parent view width and height.
	 * 
	 * @param width
	 *            - int
	 * @param height
	 *            - int
	 */
	public static void setCanvasSize(int width, int height) {
		if (_parentView != null) {
			_canvasWidth = _parentView.getWidth();
			_canvasHeight = _parentView.getHeight();
			GetFinalRect();
			SpmVideoRenderHandler.UpdateFrameDetailsToCC();
			// Only AppleHTTP streams get a posted relayout, so the margins set by setHLSRect take
			// effect.
			if (_dynamicStreamInfo != null && SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) {
				_parentView.post(new Runnable() {
					@Override
					public void run() {
						if (null != _parentView) {
							_parentView.requestLayout();
						}
					}
				});
			} else {
				SpmLogger.LOGString(_TAG, "_dynamicStreamInfo is null or the stream mode is ASF.");
			}
		}else{
			SpmLogger.LOGString_Error(_TAG, "Parent view is null.");
		}

	}

	/**
	 * Function is used to set video view absolute positionning based on status
	 * of final Render rectangle.
	 * 
	 */
	private static void setHLSRect() {
		// Only AppleHTTP streams get margins; other modes keep the MATCH_PARENT layout.
		if (null != _videoView && _dynamicStreamInfo != null && SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == _dynamicStreamInfo.getStreamMode()) {
			if (_zoomMode == SpmControlZoomModeType.ESpmControlZoomModeNone) {
				// The margins pin the view onto the final rectangle: canvas 1920x1080 with rect
				// 240,0,1680,1080 gives 240,0,240,0.
				int rightMargin = _canvasWidth - _finalDestinationRect.right;
				int bottomMargin = _canvasHeight - _finalDestinationRect.bottom;
				RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) _videoView.getLayoutParams();
				lParams.setMargins(_finalDestinationRect.left, _finalDestinationRect.top, rightMargin, bottomMargin);
			} else {
				// Zoomed margins are negative and relative to the parent's edges, not the
				// rectangle's position. A 1440x1080 rectangle gives -237 horizontally and -178
				// vertically, so the view overhangs the parent on all sides.
				int horiMargin = (int) (-(_finalDestinationRect.width() * ZOOM_PERCENT) / 100);
				int vertiMargin = (int) (-(_finalDestinationRect.height() * ZOOM_PERCENT) / 100);
				RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) _videoView.getLayoutParams();
				lParams.setMargins(horiMargin, vertiMargin, horiMargin, vertiMargin);
			}

			_videoView.requestLayout();
		}

	}

	/**
	 * Function is used to set parent view for current active video view
	 * 
	 * @param parentView
	 */
	public static void setParentView(ViewGroup parentView) {
		// The view is moved only when a different parent was already set. The first call just
		// stores the parent. GetFinalRect and resetRect still use the old parent's cached canvas
		// size.
		if ((_parentView != null) && (parentView != _parentView)) {
			GetFinalRect();
			resetRect();
			int index = 0;
			// indexOfChild returns -1 when the view is not a child. The view is then added at
			// index 0 of the new parent.
			index = _parentView.indexOfChild(_videoView);
			if (index >= 0) {
				_parentView.removeView(_videoView);
			} else {
				// View is not child of Parent view
				index = 0;
			}
			if (parentView != null && _videoView != null) {
				parentView.setBackgroundResource(android.R.color.black);
				parentView.addView(_videoView, index);
			}
			SpmLogger.LOGString(_TAG, "setParentView: Updating video view...");
		}else{

			SpmLogger.LOGString(_TAG, "setParentView: Setting video view...");
		}
		// The parent is assigned last, so the code above works on the old parent.
		_parentView = parentView;
	}

	/**
	 * Function is used to update surface callback to listen for state changed
	 * 
	 * @param callback
	 *            - {@link SpmSurfaceCallback}
	 */
	public static void setSurfaceCallback(SpmSurfaceCallback callback) {
		if (null != _videoView) {
			_videoView.setSurfaceCallback(callback);
		}
	}

	/**
	 * Function is used to change width and height values. When player aspect
	 * is allowed, the aspect ratio of the video view is updated from the given
	 * video size on the UI thread.
	 * 
	 * @param width
	 * @param height
	 */
	public static void setWidthHeight(final int width, final int height) {
		if(_allowPlayerAspect && (_videoView != null)){
			SpmLogger.LOGString(_TAG, "setWidthHeight: width: " + width + ", height: " + height);
			_videoView.post(new Runnable() {
				@Override
				public void run() {
					// The view is checked again because it may have been cleared before the
					// runnable runs. A height of zero or less is skipped to avoid an infinite
					// ratio.
					if (null != _videoView && height > 0) {
						_videoView.setAspectRatio((float)width / (float)height);
					}
				}
			});
		}
	}

	/**
	 * Function is used to used to set current user active zoom mode. Internally
	 * it sets final Rectangle as a zoomed rectangle and applies same on video
	 * view
	 * 
	 * @param zoomMode
	 */
	public static void setZoomMode(SpmControlConstants.SpmControlZoomModeType zoomMode) {

		_zoomMode = zoomMode;

		applyZoom();
		SpmVideoRenderHandler.UpdateFrameDetailsToCC();
		SpmLogger.LOGString(_TAG, "SetZoom finalDestinationRect L " + _finalDestinationRect.left + " T " + _finalDestinationRect.top + " R "+ _finalDestinationRect.right + " B " + _finalDestinationRect.bottom);
	}

	/**
	 * Function is used to switch current video view between OpenGL and
	 * non-OpenGL rendering and re-add it to its parent view
	 * 
	 * @param useOpenGL
	 *            - boolean
	 */
	public static void switchSurface(boolean useOpenGL) {
		if (null != _videoView && _parentView != null) {
			GetFinalRect();
			resetRect();
			int index = 0;
			index = _parentView.indexOfChild(_videoView);
			if (index >= 0) {
				_parentView.removeView(_videoView);
			} else {
				// View is not child of Parent view
				index = 0;
			}
			_parentView.setBackgroundResource(android.R.color.black);
			_videoView.enableOpenGl(useOpenGL);
			_videoView.setVisibility(View.VISIBLE);
			_parentView.addView(_videoView, index);
			SpmLogger.LOGString(_TAG, "switchSurface: switch surface initiated...");
		} else {
			SpmLogger.LOGString(_TAG, "switchSurface: videoView or parent view is null");
		}
	}

	/**
	 * Function used as a toggle to changing user Display mode selected for
	 * video view
	 * 
	 * @return {@link SpmControlConstants.SpmControlDisplayModeType}
	 */
	public static SpmControlConstants.SpmControlDisplayModeType toggleAspectMode() {

		// Any mode other than Auto toggles back to Auto.
		if (SpmControlDisplayModeType.ESpmControlDisplayModeAuto == _aspectRatio) {
			_aspectRatio = SpmControlDisplayModeType.ESpmControlDisplayModeLetter;
		} else {
			_aspectRatio = SpmControlDisplayModeType.ESpmControlDisplayModeAuto;
		}
		SetDisplayMode(_aspectRatio);
		return _aspectRatio;
	}

	/**
	 * Function used as a toggle to changing user zoom mode selected for video
	 * view
	 * 
	 * @return {@link SpmControlZoomModeType}
	 */
	public static SpmControlConstants.SpmControlZoomModeType toggleZoomMode() {
		if (SpmControlZoomModeType.ESpmControlZoomModeNone == _zoomMode) {
			_zoomMode = SpmControlZoomModeType.ESpmControlZoomModeWide;
		} else {
			_zoomMode = SpmControlZoomModeType.ESpmControlZoomModeNone;
		}
		setZoomMode(_zoomMode);
		return _zoomMode;
	}

	/**
	 * Function is used to update video dimensions for current render video
	 * view.Please note this does not update actual video properties but the
	 * internal properties
	 * 
	 * @param aspectRatioWidth
	 *            - int
	 * @param aspectRatioHeight
	 *            - int
	 * @param width
	 *            - int
	 * @param height
	 *            - int
	 * @param videoLock
	 *            - boolean
	 * @param af4By3
	 *            - boolean
	 */
	public static void updateVideoDimension(int aspectRatioWidth, int aspectRatioHeight, int width, int height, boolean videoLock, boolean af4By3) {
		_aspectWidth = aspectRatioWidth;
		_aspectHeight = aspectRatioHeight;
		_width = width;
		_height = height;
		_videoLockPresent = videoLock;
		// Runs after the fields are set, so a channel-derived aspect overrides the passed aspect
		// when deriving is on. No rectangle is recomputed here.
		SpmVideoRenderHandler.deriveAspectFromChannelNumber(af4By3);
	}

	/**
	 * Function used to zoom internal final rectangle by ZOOM_PERCENT on each
	 * side.
	 * 
	 */
	private static void zoomFinalRect() {

		// A fresh Rect keeps _destRect unzoomed. Negative insets grow the rectangle: dest
		// 240,0,1680,1080 gives offsets -237 and -178 (truncated from -237.6 and -178.2), so the
		// result is 3,-178,1917,1258.
		Rect rect = new Rect();
		rect.set(_destRect);

		int xOffset = (int) (-((_destRect.right - _destRect.left) * ZOOM_PERCENT) / 100);
		int yOffset = (int) (-((_destRect.bottom - _destRect.top) * ZOOM_PERCENT) / 100);

		rect.inset(xOffset, yOffset);
		_finalDestinationRect = rect;
	}
}
