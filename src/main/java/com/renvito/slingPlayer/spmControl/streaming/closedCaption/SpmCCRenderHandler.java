/*
 * Drives closed-caption rendering for the player through a native layer: a single static instance
 * holds the video parent view, its size and a map of caption window managers keyed by window id.
 * Setup runs GetCCRenderHandler, then initClosedCaption and setVideoView; teardown runs CleanUp,
 * which calls unInitClosedCaption and drops the instance. Draw commands arrive through
 * renderCCCommand and always go to window 0. The static update methods are entry points that the
 * native side calls back, routing text and window attributes, preview bitmaps and color swatches
 * into the live instance. Preview results are drawn on the streaming engine's runnable queue and
 * reported to the control listener as request events.
 */
package com.renvito.slingPlayer.spmControl.streaming.closedCaption;

import static com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent.SpmControlEventError.EControl_Request_Failed;
import static com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent.SpmControlEventError.EControl_Request_Success;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionColor;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionEdgeStyle;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionFontStyle;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionOpacity;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionPenSize;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionService;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionConstants.SpmClosedCaptionServiceType;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionOptions;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionTextAttribs;
import com.renvito.slingPlayer.spmControl.SpmClosedCaptionWindowAttribs;
import com.renvito.slingPlayer.spmControl.SpmControlInternal;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent.EEventType;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmControlEvent.SpmControlReqCode;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SpmCCRenderHandler {

	private static final String _TAG = "SpmCCRenderHandler";

	/**
	 * Caption canvas used when the parent is under 1080 pixels high, and the fixed size handed to
	 * the native preview call and to the preview bitmaps.
	 */
	private static final int DEFAULT_WIDTH = 1280;
	private static final int DEFAULT_HEIGHT = 720;
	private static final int DEFAULT_X_POS = 0;
	private static final int DEFAULT_Y_POS = 0;

	/**
	 * The single live instance; the static native callbacks reach instance state only through it,
	 * so they log and do nothing while it is null.
	 */
	public static SpmCCRenderHandler _renderWindowInstance = null;

	private Context _context = null;
	private Handler _handler = null;
	private ViewGroup _parentView = null;
	private SpmClosedCaptionOptions _spmClosedCaptionOptions = null;
	/**
	 * Scratch options object that exists only during getCCOptions; the attribute callbacks write
	 * into it only while it is non-null.
	 */
	private SpmClosedCaptionOptions _getSpmClosedCaptionOptions = null;
	/**
	 * Parent view remembered by the text getCCPreview and consumed, then cleared, by
	 * updateCCPreview.
	 */
	private ViewGroup _previewParentView = null;
	/**
	 * Parent view remembered by the color getCCPreview and consumed, then cleared, by
	 * updateCCColor.
	 */
	private ViewGroup _colorParentView = null;

	/**
	 * Window managers keyed by window id; CleanUp sets it to null, after which lookups and inserts
	 * are skipped.
	 */
	private HashMap<Integer, SpmCCWindowManager> _ccViewList = new HashMap<Integer, SpmCCWindowManager>();

	private int _parentViewXPos = 0;
	private int _parentViewYPos = 0;
	/**
	 * The starting 640x480 differs from the 1280x720 that initClosedCaption passes, so its first
	 * updateVideoView call always goes through the size-change branch.
	 */
	private int _parentViewWidth = 640;
	private int _parentViewHeight = 480;
	/**
	 * Last caption canvas size; windows created later by getRenderViewForId are sized with it.
	 */
	private int _CCWidth = DEFAULT_WIDTH;
	private int _CCHeight = DEFAULT_HEIGHT;

	/**
	 * Service list string seen by the last isServiceListModified call; null until the first call
	 * and again after unInitClosedCaption.
	 */
	private String _currentCCServices = null;

	// APIs
	public static void renderCCCommand(SpmCCDrawEvent ccEvent) {
		// The window gets a clone rather than the caller's object; if cloning throws, the error is
		// logged and null is passed on.
		SpmCCDrawEvent clonedevent = null;
		try {
			clonedevent = (SpmCCDrawEvent) ccEvent.clone();
		} catch (Exception e) {
			clonedevent = null;
			SpmLogger.LOGString_Error(_TAG, "renderCCCommand clone failed!!");
		}

		// Every command targets window 0, which getRenderViewForId creates on demand once a parent
		// view is set.
		if (_renderWindowInstance != null) {
			SpmCCWindowManager renderview = _renderWindowInstance
					.getRenderViewForId(0);
			if (renderview != null) {
				renderview.handleCCEvent(clonedevent);
			} else {
				SpmLogger.LOGString_Error(_TAG, "No window in renderCCCommand!!");
			}

		}
	}

	/**
	 * Creates the instance only when the context is non-null and the native layer reports captions
	 * available, then turns captions on natively; otherwise it returns the existing instance or
	 * null.
	 */
	public static SpmCCRenderHandler GetCCRenderHandler(Context aContext) {
		if (_renderWindowInstance == null) {
			if (aContext != null && true == JNIIsClosedCaptionAvailable()) {
				_renderWindowInstance = new SpmCCRenderHandler(aContext);
				JNIEnableClosedCaption(true);
			}
		}

		return _renderWindowInstance;
	}

	/**
	 * Turns off native captioning only; the instance, its windows and its views are left in place.
	 */
	public static void disableCCRender() {
		JNIEnableClosedCaption(false);
	}

	/**
	 * Order matters: unInitClosedCaption must run while the map and handler still exist, because
	 * it cleans up every window and removes pending handler messages. Afterwards the parent's
	 * child views are removed and the instance is dropped, so the next GetCCRenderHandler call
	 * builds a new one.
	 */
	public static void CleanUp() {

		if (_renderWindowInstance != null) {
			_renderWindowInstance.unInitClosedCaption();

			_renderWindowInstance._ccViewList = null;
			if (_renderWindowInstance._parentView != null)
				_renderWindowInstance._parentView.removeAllViews();
			_renderWindowInstance._parentView = null;
			_renderWindowInstance._context = null;
			_renderWindowInstance._handler = null;
		}
		_renderWindowInstance = null;
	}

	/**
	 * Clears all windows by sending a ClearAll command with every numeric field set to -1 through
	 * the window 0 path of renderCCCommand.
	 */
	public static void clearCCWindows() {
		renderCCCommand(new SpmCCDrawEvent(
				SpmCCDrawEvent.ccDrawCommand.E_Resource_Cmd_ClearAll.ordinal(),
				-1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, false, null));
	}

	/**
	 * Stops the native side first, then removes all pending handler work, cleans up each window
	 * manager and empties the map; the map object itself stays, so windows can be rebuilt.
	 */
	public void unInitClosedCaption() {

		JNIUnInitClosedCaption();
		if (_handler != null) {
			_handler.removeCallbacksAndMessages(null);
		}

		if (_ccViewList != null) {
			Iterator it = _ccViewList.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry pair = (Map.Entry) it.next();
				SpmCCWindowManager rvManager = (SpmCCWindowManager) pair
						.getValue();
				if (rvManager != null) {
					rvManager.cleanUp();
				}
			}
			_ccViewList.clear();
		}

		_spmClosedCaptionOptions = null;
		_getSpmClosedCaptionOptions = null;

		_currentCCServices = null;
	}

	/**
	 * Native init has to come before updateVideoView and setCCOptions, which both call into the
	 * native layer. Non-null options are applied with mask -1, which means every group.
	 */
	public void initClosedCaption(SpmClosedCaptionOptions options) {
		JNIInitClosedCaption();
		updateVideoView(DEFAULT_X_POS, DEFAULT_Y_POS, DEFAULT_WIDTH,
				DEFAULT_HEIGHT, true);

		if (options != null) {
			setCCOptions(options, -1);
			_spmClosedCaptionOptions = options;
		} else {
			_spmClosedCaptionOptions = null;
		}

	}

	/**
	 * Acts only when width or height changes; a change in x or y alone is ignored. The caption
	 * canvas is 1920x1080 when the height is at least 1080, otherwise 1280x720. For example,
	 * 1920x1080 gives 1920x1080, and 1280x1079 gives 1280x720.
	 */
	public void updateVideoView(int xPos, int yPos, int width, int height,
			boolean is4_3) {

		if (_parentViewWidth != width || _parentViewHeight != height) {

			_parentViewWidth = width;
			_parentViewHeight = height;
			_parentViewXPos = xPos;
			_parentViewYPos = yPos;
			int ccWidth = DEFAULT_WIDTH;
			int ccHeight = DEFAULT_HEIGHT;

			if (_parentViewHeight >= 1080) {
				ccWidth = 1920;
				ccHeight = 1080;
			}

			SpmLogger.LOGString(_TAG, "ccwidth = " + ccWidth + " ccHeight = "
					+ ccHeight + " is4_3 = " + is4_3);

			JNISetVideoDimensions(ccWidth, ccHeight, is4_3);

			updateWindows(ccWidth, ccHeight);
		}
	}

	/**
	 * Only a new, non-null view is taken. Its current getWidth and getHeight are read, so a view
	 * not yet laid out reports 0x0 and gets the 1280x720 canvas. The 4:3 flag is always sent as
	 * true here.
	 */
	public void setVideoView(ViewGroup aVideoView) {

		if (aVideoView != null && _parentView != aVideoView) {
			_parentView = aVideoView;
			_parentViewWidth = _parentView.getWidth();
			_parentViewHeight = _parentView.getHeight();

			_parentViewXPos = 0;
			_parentViewYPos = 0;

			int ccWidth = DEFAULT_WIDTH;
			int ccHeight = DEFAULT_HEIGHT;

			if (_parentViewHeight >= 1080) {
				ccWidth = 1920;
				ccHeight = 1080;
			}

			SpmLogger.LOGString(_TAG, "ccwidth = " + ccWidth + " ccHeight = "
					+ ccHeight);

			JNISetVideoDimensions(ccWidth, ccHeight, true);

			updateWindows(ccWidth, ccHeight);

			// Make sure the default CC window (id 0) exists
			getRenderViewForId(0);
		}
	}

	public boolean isClosedCaptionAvailable() {
		return JNIIsClosedCaptionAvailable();
	}

	/**
	 * Mask -1 applies visibility, service, lead time, text and window attributes all at once. Any
	 * other mask applies only the groups whose bits are set; bit 0 has no group. For example, mask
	 * 0x0A (bits 1 and 3) applies visibility and lead time only. In both cases, non-null options
	 * are stored as the current ones.
	 */
	public void setCCOptions(SpmClosedCaptionOptions options, int aOptionMask) {

		if (options != null) {
			if (-1 == aOptionMask) {
				JNISetClosedCaptionVisibility(options.isVisible());

				SpmClosedCaptionServiceType type = options.getServiceType();
				SpmClosedCaptionService service = options.getService();
				// The service is selected only when both its type and its number are present.
				if (type != null && service != null)
					JNISelectServiceInfo(type.getValue(), service.getValue());

				JNISetLeadTime(options.getLeadTime());

				SpmClosedCaptionTextAttribs textAttribs = options
						.getTextAttribs();
				if (textAttribs != null) {
					JNISetTextAttribs(textAttribs.getSpmClosedCaptionFontStyle()
							.getValue(), textAttribs
							.getSpmClosedCaptionFontSize().getValue(),
							textAttribs.getSpmClosedCaptionFontColor()
									.getValue(), textAttribs
									.getSpmClosedCaptionFontOpacity()
									.getValue(), textAttribs
									.getSpmClosedCaptionEdgeStyle().getValue(),
							textAttribs.getSpmClosedCaptionEdgeColor()
									.getValue(), textAttribs
									.getSpmClosedCaptionBkgdColor().getValue(),
							textAttribs.getSpmClosedCaptionBkgdOpacity()
									.getValue());
				}

				SpmClosedCaptionWindowAttribs windowAttribs = options
						.getWindowAttribs();
				if (windowAttribs != null) {
					JNISetWindowAttribs(
							windowAttribs.getSpmClosedCaptionWindowColor()
									.getValue(), windowAttribs
									.getSpmClosedCaptionWindowOpacity()
									.getValue(), windowAttribs
									.getSpmClosedCaptionEdgeStyle().getValue());
				}

			} else {

				// CC visibility
				if ((aOptionMask & SET_OPTION_CC_VIS_IN_OPTION_MASK) != 0) {
					JNISetClosedCaptionVisibility(options.isVisible());
				}

				// CC Service
				if ((aOptionMask & SET_OPTION_CC_SERVICE_IN_OPTION_MASK) != 0) {
					SpmClosedCaptionServiceType type = options.getServiceType();
					SpmClosedCaptionService service = options.getService();
					if (type != null && service != null)
						JNISelectServiceInfo(type.getValue(), service.getValue());
				}

				// Lead Time
				if ((aOptionMask & SET_OPTION_CC_LEAD_TIME_IN_OPTION_MASK) != 0) {
					JNISetLeadTime(options.getLeadTime());
				}

				// TextAttribs
				if ((aOptionMask & SET_OPTION_CC_TXTATTRIB_IN_OPTION_MASK) != 0) {
					SpmClosedCaptionTextAttribs textAttribs = options
							.getTextAttribs();
					if (textAttribs != null) {
						JNISetTextAttribs(textAttribs
								.getSpmClosedCaptionFontStyle().getValue(),
								textAttribs.getSpmClosedCaptionFontSize()
										.getValue(), textAttribs
										.getSpmClosedCaptionFontColor()
										.getValue(), textAttribs
										.getSpmClosedCaptionFontOpacity()
										.getValue(), textAttribs
										.getSpmClosedCaptionEdgeStyle()
										.getValue(), textAttribs
										.getSpmClosedCaptionEdgeColor()
										.getValue(), textAttribs
										.getSpmClosedCaptionBkgdColor()
										.getValue(), textAttribs
										.getSpmClosedCaptionBkgdOpacity()
										.getValue());
					}
				}

				// WindowAttribs
				if ((aOptionMask & SET_OPTION_CC_WINDOWATTRIB_IN_OPTION_MASK) != 0) {
					SpmClosedCaptionWindowAttribs windowAttribs = options
							.getWindowAttribs();
					if (windowAttribs != null) {
						JNISetWindowAttribs(windowAttribs
								.getSpmClosedCaptionWindowColor().getValue(),
								windowAttribs
										.getSpmClosedCaptionWindowOpacity()
										.getValue(), windowAttribs
										.getSpmClosedCaptionEdgeStyle()
										.getValue());
					}
				}
			}

			_spmClosedCaptionOptions = options;
		}
	}

	/**
	 * Visibility, lead time and service are read directly. The two attribute getters return only a
	 * success flag; a failure is logged, and the returned options then lack those attributes.
	 */
	public SpmClosedCaptionOptions getCCOptions() {

		if (_getSpmClosedCaptionOptions == null) {
			_getSpmClosedCaptionOptions = new SpmClosedCaptionOptions();
		}

		boolean visibility = JNIIsClosedCaptionVisible();
		_getSpmClosedCaptionOptions.setVisibility(visibility);

		int leadTime = JNIGetCurrentLeadTime();
		_getSpmClosedCaptionOptions.setLeadTime(leadTime);

		SpmLogger.LOGString_Error(_TAG,
				"getCCOptions: Visibility and LeadTime: " + visibility + ", "
						+ leadTime);

		int intServiceType = JNIGetCurrentServiceType();
		int intServiceNumber = JNIGetCurrentServiceId();
		_getSpmClosedCaptionOptions.setCurrentService(
				SpmClosedCaptionServiceType.of(intServiceType),
				SpmClosedCaptionService.of(intServiceNumber));

		SpmLogger.LOGString_Error(_TAG, "getCCOptions: setCurrentService: "
				+ SpmClosedCaptionServiceType.of(intServiceType) + ", "
				+ SpmClosedCaptionService.of(intServiceNumber));

		if (!JNIGetCurrentTextAttribs()) {
			SpmLogger.LOGString_Error(_TAG,
					"getCCOptions: JNIGetCurrentTextAttribs failed!!");
		}
		if (!JNIGetCurrentWindowAttribs()) {
			SpmLogger.LOGString_Error(_TAG,
					"getCCOptions: JNIGetCurrentWindowAttribs failed!!");
		}

		// The member variable is filled by the JNI callbacks
		// (updateTextAttributes / updateWindowAttributes). It is handed to the
		// caller and cleared, so that the next query creates a new one.
		SpmClosedCaptionOptions returnOptions = _getSpmClosedCaptionOptions;
		_getSpmClosedCaptionOptions = null;

		return returnOptions;

	}

	/**
	 * Native callback: builds text attributes from raw ints through each enum's of mapping and
	 * attaches them to the options being gathered by getCCOptions. Outside that window the values
	 * are logged and dropped.
	 */
	public static void updateTextAttributes(int fontStyle, int fontSize,
			int fontColor, int fontOpacity, int edgeStyle, int edgeColor,
			int bkgdColor, int bkgdOpacity) {

		if (_renderWindowInstance != null) {
			if (_renderWindowInstance._getSpmClosedCaptionOptions != null) {
				SpmClosedCaptionTextAttribs textAttribs = new SpmClosedCaptionTextAttribs();
				textAttribs.setSpmClosedCaptionFontStyle(SpmClosedCaptionFontStyle
						.of(fontStyle));
				textAttribs.setSpmClosedCaptionFontSize(SpmClosedCaptionPenSize
						.of(fontSize));
				textAttribs.setSpmClosedCaptionFontColor(SpmClosedCaptionColor
						.of(fontColor));
				textAttribs.setSpmClosedCaptionFontOpacity(SpmClosedCaptionOpacity
						.of(fontOpacity));
				textAttribs.setSpmClosedCaptionEdgeStyle(SpmClosedCaptionEdgeStyle
						.of(edgeStyle));
				textAttribs.setSpmClosedCaptionEdgeColor(SpmClosedCaptionColor
						.of(edgeColor));
				textAttribs.setSpmClosedCaptionBkgdColor(SpmClosedCaptionColor
						.of(bkgdColor));
				textAttribs.setSpmClosedCaptionBkgdOpacity(SpmClosedCaptionOpacity
						.of(bkgdOpacity));
				_renderWindowInstance._getSpmClosedCaptionOptions
						.setTextAttribs(textAttribs);
			} else {
				SpmLogger.LOGString_Error(_TAG,
						"updateTextAttributes: No CC options instance!!");
			}
		} else {
			SpmLogger.LOGString_Error(_TAG,
					"updateTextAttributes: No render instance!!");
		}
	}

	/**
	 * Native callback for window color, opacity and edge style; it follows the same rule as
	 * updateTextAttributes and only fills options while getCCOptions is running.
	 */
	public static void updateWindowAttributes(int windowColor,
			int windowOpacity, int edgeStyle) {

		if (_renderWindowInstance != null) {
			if (_renderWindowInstance._getSpmClosedCaptionOptions != null) {
				SpmClosedCaptionWindowAttribs windowAttribs = new SpmClosedCaptionWindowAttribs();
				windowAttribs.setSpmClosedCaptionWindowColor(SpmClosedCaptionColor
						.of(windowColor));
				windowAttribs.setSpmClosedCaptionWindowOpacity(SpmClosedCaptionOpacity
						.of(windowOpacity));
				windowAttribs.setSpmClosedCaptionEdgeStyle(SpmClosedCaptionEdgeStyle
						.of(edgeStyle));
				_renderWindowInstance._getSpmClosedCaptionOptions
						.setWindowAttribs(windowAttribs);
			} else {
				SpmLogger.LOGString_Error(_TAG,
						"updateWindowAttributes: No CC options instance!!");
			}
		} else {
			SpmLogger.LOGString_Error(_TAG,
					"updateWindowAttributes: No render instance!!");
		}
	}

	/**
	 * Every field starts as its pass-through value and is overwritten only from the attribute
	 * objects given. The pass-through flag is set only when both objects are null; if only one is
	 * given, the other's fields stay as pass-through values but the flag is false. The returned
	 * int is the native call's code, and the image arrives later through updateCCPreview.
	 */
	public int getCCPreview(ViewGroup parentView, String aText,
			SpmClosedCaptionTextAttribs textAttribs,
			SpmClosedCaptionWindowAttribs windowAttribs) {
		_previewParentView = parentView;
		// if both text and window stuff are null use pass through for all fields.
		boolean usePassThrough = (textAttribs == null && windowAttribs == null) ? true
				: false;

		int fontStyle = SpmClosedCaptionFontStyle.ESpmClosedCaptionFontStylePassThrough
				.getValue();
		int fontSize = SpmClosedCaptionPenSize.ESpmClosedCaptionPenSizePassThrough
				.getValue();
		int fontColor = SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough
				.getValue();
		int fontOpacity = SpmClosedCaptionOpacity.SpmClosedCaptionOpacityPassThrough
				.getValue();
		int fontEdgeStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStylePassThrough
				.getValue();
		int fontEdgeColor = SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough
				.getValue();
		int bkgdColor = SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough
				.getValue();
		int bkgdOpacity = SpmClosedCaptionOpacity.SpmClosedCaptionOpacityPassThrough
				.getValue();
		int windowColor = SpmClosedCaptionColor.SpmClosedCaptionColorPassThrough
				.getValue();
		int windowOpacity = SpmClosedCaptionOpacity.SpmClosedCaptionOpacityPassThrough
				.getValue();
		int windowEdgeStyle = SpmClosedCaptionEdgeStyle.ESpmClosedCaptionEdgeStylePassThrough
				.getValue();

		if (textAttribs != null) {
			fontStyle = textAttribs.getSpmClosedCaptionFontStyle().getValue();
			fontSize = textAttribs.getSpmClosedCaptionFontSize().getValue();
			fontColor = textAttribs.getSpmClosedCaptionFontColor().getValue();
			fontOpacity = textAttribs.getSpmClosedCaptionFontOpacity()
					.getValue();
			fontEdgeStyle = textAttribs.getSpmClosedCaptionEdgeStyle()
					.getValue();
			fontEdgeColor = textAttribs.getSpmClosedCaptionEdgeColor()
					.getValue();
			bkgdColor = textAttribs.getSpmClosedCaptionBkgdColor().getValue();
			bkgdOpacity = textAttribs.getSpmClosedCaptionBkgdOpacity()
					.getValue();
		}
		if (windowAttribs != null) {
			windowColor = windowAttribs.getSpmClosedCaptionWindowColor()
					.getValue();
			windowOpacity = windowAttribs.getSpmClosedCaptionWindowOpacity()
					.getValue();
			windowEdgeStyle = windowAttribs.getSpmClosedCaptionEdgeStyle()
					.getValue();
		}

		int errorCode = JNIGetCCPreview(aText, false, usePassThrough,
				DEFAULT_WIDTH, DEFAULT_HEIGHT, fontStyle, fontSize, fontColor,
				fontOpacity, fontEdgeStyle, fontEdgeColor, bkgdColor,
				bkgdOpacity, windowColor, windowOpacity, windowEdgeStyle);

		return errorCode;
	}

	/**
	 * Runs on the streaming engine's queue. The image is drawn only when the status is 0 and a
	 * preview exists. The event reports success only when drawing returned true, and nothing is
	 * sent when no notification is requested or the parent view is null.
	 */
	private void notifyCCPreview(final int aStatus,
			final SpmCCPreview aSpmClosedCaptionPrview,
			final ViewGroup aParentView, final boolean aNotify) {
		Runnable ccPreviewRunnable = new Runnable() {

			@Override
			public void run() {
				View parentView = aParentView;
				if (parentView != null) {
					boolean lRetval = false;
					Context lContext = parentView.getContext();

					if (aStatus == 0 && aSpmClosedCaptionPrview != null)
						lRetval = aSpmClosedCaptionPrview.getPreviewImage(
								lContext, aParentView);

					if (true == aNotify) {
						SpmControlEvent lGetTrpCPreViewEvent = new SpmControlEvent(
								EEventType.ERequestEventType);
						lGetTrpCPreViewEvent
								.setRequestCode(SpmControlReqCode.ERequestCCPreview);
						if (true == lRetval)
							lGetTrpCPreViewEvent.setErrorCode(EControl_Request_Success);
						else
							lGetTrpCPreViewEvent.setErrorCode(EControl_Request_Failed);

						SpmControlInternal lControlInstance = SpmControlInternal
								.getControlInstance();
						// With no control instance, the result is dropped without an event.
						if (lControlInstance != null)
							lControlInstance.getControlEventListener()
									.handleControlEvent(lGetTrpCPreViewEvent);
					} else {
						SpmLogger.LOGString_Message("SpmCCRenderHandler",
								"notifyCCPreview: No need to notify..");
					}
				}
			}// end of run.
		};

		SpmStreamingEngine.getPlayerEngineInstance().PushRunnableEvent(
				ccPreviewRunnable);
	}

	/**
	 * Native callback carrying up to three images, each with a position, size and a value named
	 * BLS. The preview is scaled against the same 1280x720 passed to JNIGetCCPreview, and the
	 * stored parent view is cleared so each request uses it once.
	 */
	public static void updateCCPreview(boolean aIsNotify, int aStatus,
			int[] aImage, int aImageX, int aImageY, int aImageWidth,
			int aImageHeight, int aImageBLS, int[] aImage2, int aImage2X,
			int aImage2Y, int aImage2Width, int aImage2Height, int aImage2BLS,
			int[] aImage3, int aImage3X, int aImage3Y, int aImage3Width,
			int aImage3Height, int aImage3BLS) {

		if (SpmCCRenderHandler._renderWindowInstance != null) {
			SpmCCPreview lPreview = new SpmCCPreview(aImage, aImageX, aImageY,
					aImageWidth, aImageHeight, aImageBLS, aImage2, aImage2X,
					aImage2Y, aImage2Width, aImage2Height, aImage2BLS, aImage3,
					aImage3X, aImage3Y, aImage3Width, aImage3Height, aImage3BLS);
			lPreview.setParentDimensions(DEFAULT_WIDTH, DEFAULT_HEIGHT);
			_renderWindowInstance.notifyCCPreview(aStatus, lPreview,
					_renderWindowInstance._previewParentView, aIsNotify);
			_renderWindowInstance._previewParentView = null;
		} else {
			SpmLogger.LOGString_Error("SpmCCRenderHandler",
					"updateCCPreview: No render instance!!");
		}
	}

	/**
	 * Native callback for the color swatch; the stored color parent view is handed over and then
	 * cleared.
	 */
	public static void updateCCColor(int[] aImage, int aImageBLS, int aImageX,
			int aImageY) {

		if (SpmCCRenderHandler._renderWindowInstance != null) {
			SpmCCColor lPreview = new SpmCCColor(aImage, aImageBLS, aImageX,
					aImageY);
			_renderWindowInstance.notifyCCPreview(lPreview,
					_renderWindowInstance._colorParentView);
			_renderWindowInstance._colorParentView = null;
		} else {
			SpmLogger.LOGString_Error("SpmCCRenderHandler",
					"updateCCPreview: No render instance!!");
		}
	}

	/**
	 * Unlike the text preview, this draws into the application context and always sends an event
	 * once a control instance with a context exists; it reports failure when the swatch or the
	 * parent view is null.
	 */
	private void notifyCCPreview(final SpmCCColor aSpmClosedCaptionPrview,
			final ViewGroup aParentView) {
		Runnable ccPreviewRunnable = new Runnable() {

			@Override
			public void run() {
				SpmControlInternal lControlInstance = SpmControlInternal
						.getControlInstance();
				if (lControlInstance != null
						&& lControlInstance.getApplicationContext() != null) {
					Context lContext = lControlInstance
							.getApplicationContext();
					boolean lRetval = false;

					if (aSpmClosedCaptionPrview != null
							&& aParentView != null) {
						lRetval = aSpmClosedCaptionPrview.getPreviewImage(
								lContext, aParentView);
					}

					SpmControlEvent lGetTrpCPreViewEvent = new SpmControlEvent(
							EEventType.ERequestEventType);
					lGetTrpCPreViewEvent
							.setRequestCode(SpmControlReqCode.ERequestCCPreview);
					if (true == lRetval)
						lGetTrpCPreViewEvent
								.setErrorCode(EControl_Request_Success);
					else
						lGetTrpCPreViewEvent
								.setErrorCode(EControl_Request_Failed);

					lControlInstance.getControlEventListener()
							.handleControlEvent(lGetTrpCPreViewEvent);
				}
			}// end of run.
		};

		SpmStreamingEngine.getPlayerEngineInstance().PushRunnableEvent(
				ccPreviewRunnable);
	}

	/**
	 * Records the target view before the native request, because the result comes back through
	 * updateCCColor. The text color and opacity must be non-null, since getValue is called on
	 * them.
	 */
	public int getCCPreview(ViewGroup parentView, int aColor, int aOpacity,
			SpmClosedCaptionColor aTextColor,
			SpmClosedCaptionOpacity aTextOpacity)
			throws IllegalStateException, IllegalArgumentException {
		_colorParentView = parentView;
		return JNIGetCCColor(aColor, aOpacity, aTextColor.getValue(),
				aTextOpacity.getValue());
	}

	public String getCCServiceListString() {
		return SpmStreamingEngine.getPlayerEngineInstance()
				.getClosedCaptionServiceInfo();
	}

	/**
	 * Compares case-insensitively with the string from the previous call, then stores the new one.
	 * Both empty or null gives false; "ABC" then "abc" gives false; null then "abc", or "abc" then
	 * empty, gives true.
	 */
	public boolean isServiceListModified() {

		String newCCServices = SpmStreamingEngine.getPlayerEngineInstance()
				.getClosedCaptionServiceInfo();
		boolean isModified = true;

		if (!TextUtils.isEmpty(_currentCCServices)
				&& !_currentCCServices.equalsIgnoreCase(newCCServices)
				|| !TextUtils.isEmpty(newCCServices)
				&& !newCCServices.equalsIgnoreCase(_currentCCServices)) {
			isModified = true;
		} else {
			isModified = false;
		}

		_currentCCServices = newCCServices;
		return isModified;
	}

	// Private
	private SpmCCRenderHandler(Context aContext) {
		// The no-argument Handler binds to the Looper of the thread that calls GetCCRenderHandler,
		// and every window manager is given this same handler.
		_context = aContext;
		_handler = new Handler();
	}

	/**
	 * Stores the canvas size for windows created later, then pushes the current parent geometry
	 * and canvas size to every existing window.
	 */
	private void updateWindows(int ccWidth, int ccHeight) {
		_CCWidth = ccWidth;
		_CCHeight = ccHeight;
		if (_ccViewList != null) {
			Iterator it = _ccViewList.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry pair = (Map.Entry) it.next();
				SpmCCWindowManager rvManager = (SpmCCWindowManager) pair
						.getValue();
				if (rvManager != null) {
					rvManager.setParentDimensions(_parentView, _parentViewXPos,
							_parentViewYPos, _parentViewWidth,
							_parentViewHeight, ccWidth, ccHeight);
				}
			}
		}
	}

	/**
	 * Keyed by the manager's own window id, so a second manager with the same id replaces the
	 * first in the map.
	 */
	private void addRenderView(SpmCCWindowManager rm) {
		if (_ccViewList != null && rm != null) {
			// add the render view to the list
			int id = rm.getWindowId();
			_ccViewList.put(id, rm);

		}
	}

	/**
	 * Returns the existing manager or, if a parent view is set, creates one sized with the current
	 * geometry and registers it. It returns null when the map is gone or no parent view has been
	 * set yet.
	 */
	private SpmCCWindowManager getRenderViewForId(int idRenderview) {
		SpmCCWindowManager rvManager = null;
		if (_ccViewList != null) {
			rvManager = _ccViewList.get(idRenderview);
			if (null == rvManager && _parentView != null) {
				rvManager = new SpmCCWindowManager(_context, _parentView,
						_handler, idRenderview);

				// set its dimensions
				rvManager.setParentDimensions(_parentView, _parentViewXPos,
						_parentViewYPos, _parentViewWidth,
						_parentViewHeight, _CCWidth, _CCHeight);
				addRenderView(rvManager);

			}
		}
		return rvManager;
	}

	/**
	 * Bit flags for the partial mask in setCCOptions; bit 0 is not used, and -1 has every bit set
	 * and takes the apply-all branch instead.
	 */
	private static final int SET_OPTION_CC_VIS_IN_OPTION_MASK = (1 << 1);
	private static final int SET_OPTION_CC_SERVICE_IN_OPTION_MASK = (1 << 2);
	private static final int SET_OPTION_CC_LEAD_TIME_IN_OPTION_MASK = (1 << 3);
	private static final int SET_OPTION_CC_TXTATTRIB_IN_OPTION_MASK = (1 << 4);
	private static final int SET_OPTION_CC_WINDOWATTRIB_IN_OPTION_MASK = (1 << 5);

	// JNI interfaces
	public static native void JNIEnableClosedCaption(boolean enable);

	/**
	 * Acts as the gate for creating the instance in GetCCRenderHandler.
	 */
	public static native boolean JNIIsClosedCaptionAvailable();

	public static native boolean JNIIsClosedCaptionEnabled();

	public static native void JNIInitClosedCaption();

	public static native void JNIUnInitClosedCaption();

	public static native void JNISetVideoDimensions(int width, int height,
			boolean is4_3);

	public static native void JNISetClosedCaptionVisibility(boolean aVisible);

	public static native boolean JNIIsClosedCaptionVisible();

	public static native boolean JNISelectServiceInfo(int serviceType,
			int serviceNumber);

	public static native int JNIGetCurrentServiceType();

	public static native int JNIGetCurrentServiceId();

	public static native boolean JNISetLeadTime(int leadTime);

	public static native int JNIGetCurrentLeadTime();

	public static native boolean JNISetTextAttribs(int fontStyle, int fontSize,
			int fontColor, int fontOpacity, int edgeStyle, int edgeColor,
			int bkgdColor, int bkgdOpacity);

	/**
	 * Returns only a success flag; the attribute values come back through updateTextAttributes.
	 */
	public static native boolean JNIGetCurrentTextAttribs();

	public static native boolean JNISetWindowAttribs(int windowColor,
			int windowOpacity, int edgeStyle);

	/**
	 * Returns only a success flag; the values come back through updateWindowAttributes.
	 */
	public static native boolean JNIGetCurrentWindowAttribs();

	/**
	 * Called with isImage false, and returns the status code that the text getCCPreview hands back
	 * to its caller.
	 */
	public static native int JNIGetCCPreview(String text, boolean isImage,
			boolean usePassThrough, int parentWidth, int parentHeight,
			int fontStyle, int fontSize, int fontColor, int fontOpacity,
			int edgeStyle, int edgeColor, int bkgdColor, int bkgdOpacity,
			int windowColor, int windowOpacity, int windowEdgeStyle);

	public static native int JNIGetCCColor(int aColorBLS, int aColorLS,
			int aTextColor, int
			aTextOpacity);
}
