package com.renvito.slingPlayer.spmControl;

import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Defines top level class SpmControl, which facilitates control over the stream. SpmControl provides methods for initializing, monitoring and finalizing the session. All calls are forwarded to a shared internal instance.
 */
public class SpmControl {
	/**
	 * Static, so every SpmControl object forwards to the same internal instance, and unInitialize
	 * through any of them clears it for all. While it is null, each method returns its fallback
	 * (-1, false, 0 or null) or does nothing, without throwing. volatile makes the latest assigned
	 * reference visible to other threads.
	 */
	private static volatile SpmControlInternal _spmControlInternal = null;

	/**
	 * Initializes the SpmControl state.
	 * 
	 * @param spmControlInitParams
	 *            the initialization parameters
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 */
	public void initialize(SpmControlInitParams spmControlInitParams)
			throws IllegalArgumentException, IllegalStateException {
		// create if null
		if (null == _spmControlInternal) {
			// Created lazily on the first initialize; later calls reuse the existing instance and
			// run its initialize again.
			_spmControlInternal = new SpmControlInternal();
		}

		// The reference is already stored when this runs, so if initialize throws, the instance
		// stays in place and later calls still reach it.
		_spmControlInternal.initialize(spmControlInitParams);
	}

	/**
	 * Sets the parent view which will contain the video view.
	 * 
	 * @param parentView
	 *            the parent view of type ViewGroup
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 */
	public void setParentView(ViewGroup parentView)
			throws IllegalArgumentException, IllegalStateException {
		if (null != _spmControlInternal) {
			// Before initialize the parent view is dropped, not kept, so it must be set again
			// after initialize.
			_spmControlInternal.setParentView(parentView);
		}
	}

	/**
	 * Initiate the start of streaming using parameters specified by startStreamingParams.This method is used to connect to the Slingbox and begin streaming.
	 * 
	 * @param force
	 *            indicates whether streaming should start even if it is already in progress.
	 * @param startStreamingParams
	 *            the streaming start parameters.
	 * @return int to indicate the current status of the function, -1 if not initialized.
	 * @throws IllegalArgumentException
	 * @throws IllegalStateException
	 */
	public int startStreaming(boolean force,
			SpmControlStartParams startStreamingParams)
			throws IllegalArgumentException, IllegalStateException {
		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal.startStreaming(force,
					startStreamingParams);
		}
		return retVal;
	}

	/**
	 * Initiate the stop of streaming.
	 * 
	 * @param clearConfiguration
	 *            whether the configuration should be cleared.
	 * @param stopFlag
	 *            specific the behavior when terminating the stream
	 * @return int to indicate the current status of the function, -1 if not initialized.
	 */
	public int stopStreaming(boolean clearConfiguration,
			SpmControlConstants.SpmStreamStopFlag stopFlag) {
		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal.stopStreaming(clearConfiguration,
					stopFlag);
		}

		return retVal;
	}

	/**
	 * Sends a request to the Slingbox to pause streaming.
	 * 
	 * @param reason
	 *            indicates the reason for pausing the stream.
	 * @return int to indicate the current status of the function, -1 if not initialized.
	 */
	public int pauseStreaming(String reason) {
		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal.pauseStreaming(reason);
		}

		return retVal;
	}

	/**
	 * Sends a request to the Slingbox to resume streaming that was previous paused using a call to pauseStreaming.
	 * 
	 * @param reason
	 *            indicates the reason for resuming the stream.
	 * @param sessionID
	 *            indicates the session identifier for resuming the stream.
	 * @param resend
	 *            specifies whether the request should be resent.
	 * @return int to indicate the current status of the function, -1 if not initialized.
	 */
	public int resumeStreaming(String reason, String sessionID, boolean resend) {
		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal
					.resumeStreaming(reason, sessionID, resend);
		}

		return retVal;
	}

	/**
	 * Initiates a seek and play action.
	 * 
	 * @param position
	 *            indicates the playback position to seek to.
	 * @param speed
	 *            indicates the trick play mode.
	 * @return int to indicate the current status of the function, -1 if not initialized.
	 */
	public int seekAndPlay(int position, int speed) {
		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal.seekAndPlay(position, speed);
		}

		return retVal;
	}

	/**
	 * Sends seek command to the given position and action specified by <code> action</code> string.
	 * 
	 * @param action
	 *            the seek action.
	 * @param position
	 *            position to send the seek to.
	 * @param resend
	 *            specifies whether the request should be resent.
	 * @return int to indicate the current status of the function, -1 if not initialized.
	 * 
	 */
	public int sendSeekCommand(String action, int position, boolean resend) {

		int retval = -1;

		if (null != _spmControlInternal) {
			retval = _spmControlInternal.sendSeekCommand(action, position,
					resend);
		}

		return retval;
	}

	/**
	 * Flushes the video buffer.
	 * 
	 * @exception IllegalStateException
	 */
	public void flush() throws IllegalStateException {
		if (null != _spmControlInternal) {
			// Does nothing before initialize, even though IllegalStateException is declared.
			_spmControlInternal.flush();
		}
	}

	/**
	 * Updates the stream settings using the given flags.
	 * 
	 * @param inflags
	 *            the stream settings flags.
	 * @return the result of the update, false if not initialized.
	 */
	public boolean updateStreamSettings(int inflags) throws IllegalStateException {
		boolean retval = false;

		if (null != _spmControlInternal) {
			// false is also returned when not initialized, so a false result does not by itself
			// mean the flags were rejected.
			retval = _spmControlInternal.updateStreamSettings(inflags);
		}

		return retval;
	}

	/**
	 * Triggers frame capturing.
	 * 
	 * @param prefUrl
	 *            the preferred url for frame capturing.
	 * @return boolean if true then the capture request is successful.
	 */
	public boolean requestFrameCapture(String prefUrl) {
		boolean ret = false;

		if (null != _spmControlInternal) {
			// Before initialize no request is made; false is returned and prefUrl is ignored.
			ret = _spmControlInternal.requestFrameCapture(prefUrl);
		}

		return ret;
	}

	/**
	 * Cancels a pending frame capture request
	 */
	public void cancelFrameCapture() {
		if (null != _spmControlInternal) {
			_spmControlInternal.cancelFrameCapture();
		}
	}

	/**
	 * Reload the Sling box status.
	 * 
	 * @return bool indicated if request is accepted or not.
	 */
	public boolean reloadBoxStatus() {
		boolean ret = false;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.reloadBoxStatus();
		}

		return ret;
	}

	/**
	 * Initiates bitrate and framerate calculations.
	 * 
	 * @return an integer which indicates the current status of the function, -1 if not initialized.
	 */
	public int startBandwidthCalculations() {
		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal.startBandwidthCalculations();
		}

		return retVal;
	}

	/**
	 * Stops bandwidth calculations.
	 * 
	 * @return An integer which indicates the current status of the function, -1 if not initialized.
	 */
	public int stopBandwidthCalculations() {

		int retVal = -1;

		if (null != _spmControlInternal) {
			retVal = _spmControlInternal.stopBandwidthCalculations();
		}

		return retVal;
	}

	/**
	 * Indicates whether bandwidth calculations is ongoing.
	 * 
	 * @return A boolean value which indicates the if bandwidth calculations action is ongoing or not.
	 */
	public boolean isBandwidthCalculationsEnabled() {
		boolean ret = false;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.isBandwidthCalculationsEnabled();
		}

		return ret;
	}

	/**
	 * Starts monitoring streaming bit rate, specified by bitrateMonitorInterval and number of samples, specified by bitrateMonitorCount.
	 * 
	 * @param bitrateMonitorInterval
	 *            The interval (in seconds) after which the bitrate is measured.
	 * @param bitrateMonitorCount
	 *            contains the number of samples needed for monitoring process.
	 * @exception IllegalArgumentException
	 * @exception IllegalStateException
	 */
	public void startBitrateMonitoring(int bitrateMonitorInterval,
			int bitrateMonitorCount) throws IllegalArgumentException,
			IllegalStateException {
		if (null != _spmControlInternal) {
			// Without an instance the interval and count are not checked and no
			// IllegalArgumentException is thrown.
			_spmControlInternal.startBitrateMonitoring(bitrateMonitorInterval,
					bitrateMonitorCount);
		}
	}

	/**
	 * Stops bitrate monitoring.
	 */
	public void stopBitrateMonitoring() {
		if (null != _spmControlInternal) {
			_spmControlInternal.stopBitrateMonitoring();
		}
	}

	/**
	 * Returns current Dynamic stream Information
	 * 
	 * @return SpmDynamicStreamInfo structure, or null if not initialized.
	 */
	public SpmDynamicStreamInfo getDynamicStreamInfo() {
		SpmDynamicStreamInfo ret = null;

		if (null != _spmControlInternal) {
			// Each call asks the internal instance again; nothing is cached in this class.
			ret = _spmControlInternal.getDynamicStreamInfo();
		}

		return ret;
	}

	/**
	 * Retrieves the video frame image that is displayed for the stream at the specified time.
	 * 
	 * @param usecs
	 *            in microseconds from which the frame is to be selected
	 * @param dstWidth
	 *            width in pixels of video on this mobile device
	 * @param dstHeight
	 *            height in pixels of video on this mobile device
	 * @param options
	 *            option for scaling
	 * @return the status of the request, -1 if not initialized.
	 * 
	 */
	public int getThumbnail(int usecs, int dstWidth, int dstHeight, int options) {
		int ret = -1;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getThumbnail(usecs, dstWidth, dstHeight,
					options);
		}

		return ret;
	}

	/**
	 * Unitialize the SpmControl module. This method must be called before exiting an application.
	 */
	public void unInitialize() {
		if (null != _spmControlInternal) {
			_spmControlInternal.unInitialize();
			// Teardown runs on the live instance first. Clearing the reference afterwards makes
			// the next initialize build a new instance instead of reusing this one.
			_spmControlInternal = null;
		}
	}

	/**
	 * Returns the reason for the last stream error received from the server.
	 * 
	 * @return String returns the extended error reason string, or null if not initialized.
	 * 
	 */
	public String getStreamExtendedErrorReason() {
		String ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getStreamExtendedErrorReason();
		}

		return ret;
	}

	/**
	 * Returns various properties of the video being streamed through the dynamic connect information structure.
	 * 
	 * @return SpmDynamicConnectInfo structure containing various properties related to the video being streamed, or null if not initialized.
	 */
	public SpmDynamicConnectInfo getDynamicConnectInfo() {
		SpmDynamicConnectInfo ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getDynamicConnectInfo();
		}

		return ret;
	}

	/**
	 * Returns the list of available (physical) inputs to the Slingbox.
	 * 
	 * @param inputList
	 *            will be populated with the input configurations supported by the Slingbox.
	 * @return The input number of Slingbox, 0 if not initialized.
	 */
	public int getInputList(ArrayList<SpmControlInput> inputList)
			throws IllegalStateException, IllegalArgumentException {
		// When not initialized, 0 is returned and inputList is left unchanged.
		int res = 0;

		if (null != _spmControlInternal) {
			res = _spmControlInternal.getInputList(inputList);
		}

		return res;
	}

	/**
	 * Load the configurations associated to the current set of inputs
	 * 
	 * @return A boolean which indicates the if successful.
	 */
	public boolean loadCurrentInputConfig() {
		boolean ret = false;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.loadCurrentInputConfig();
		}

		return ret;
	}

	/**
	 * Returns the desired configuration parameter
	 * 
	 * @param module
	 *            name/identifier.
	 * @param paramName
	 *            name of the parameter.
	 * @param defVal
	 *            default value to be returned if the params is not found on the slingbox.
	 * @return String configuration parameter specified for a module, or null if not initialized.
	 */
	public String getConfigParam(String module, String paramName, String defVal)
			throws IllegalArgumentException {
		// Before initialize this returns null, not defVal.
		String ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getConfigParam(module, paramName, defVal);
		}

		return ret;
	}

	/**
	 * Returns the desired configuration parameter for a selected set of input numbers from the device,
	 * 
	 * @param module
	 *            name/identifier.
	 * @param paramName
	 *            name of the parameter.
	 * @param defVal
	 *            default value to be returned if the params is not found on the slingbox.
	 * @param inputNumArray
	 *            contains array of input number/indices which specify for which particular input these params are required.
	 * @return String configuration parameter specified for a module, or null if not initialized.
	 */
	public String getConfigParam(String module, String paramName,
			String defVal, String inputNumArray[])
			throws IllegalArgumentException {
		// Same null fallback as the overload above; inputNumArray is not inspected here.
		String ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getConfigParam(module, paramName, defVal,
					inputNumArray);
		}

		return ret;
	}

	/**
	 * Returns information on slingbox capabilities
	 * 
	 * @return obj of type SpmSlingBoxCapability, or null if not initialized.
	 */
	public SpmSlingBoxCapability getSlingBoxCapability() {

		SpmSlingBoxCapability ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getSlingBoxCapability();
		}

		return ret;
	}

	/**
	 * Returns connection failure information
	 * 
	 * @return SpmControlConnFailInfo structure for the connection failure, or null if not initialized.
	 */
	public SpmControlConstants.SpmControlConnFailInfo getConnectionFailInfo() {

		SpmControlConstants.SpmControlConnFailInfo ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getConnectionFailInfo();
		}

		return ret;
	}

	/**
	 * Returns the current HDMI monitor status of the Slingbox that is streamed.
	 * 
	 * @return SpmSlingBoxHDMIStatus structure containing information about the current HDMI monitor status, or null if not initialized.
	 */
	public SpmSlingBoxHDMIStatus getHDMIStatus() {

		SpmSlingBoxHDMIStatus ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getHDMIStatus();
		}

		return ret;
	}

	/**
	 * Returns a reference to a SpmControlDelegate instance.
	 * 
	 * @return an instance of SpmControlDelegate, or null if not initialized.
	 */
	public SpmControlDelegate getSpmControlDelegate() {
		// A null result can mean either that there is no instance or that no delegate was set on
		// it.
		SpmControlDelegate ret = null;

		if (null != _spmControlInternal) {
			ret = _spmControlInternal.getSpmControlDelegate();
		}

		return ret;
	}

	/**
	 * Sets a SpmControlDelegate instance.
	 * 
	 * @param spmControlDelegate
	 *            is the delegate instance to be set.
	 */
	public void setSpmControlDelegate(SpmControlDelegate spmControlDelegate) {
		if (null != _spmControlInternal) {
			// A delegate set before initialize, or after unInitialize, is dropped and has to be
			// set again once an instance exists.
			_spmControlInternal.setSpmControlDelegate(spmControlDelegate);
		}
	}

	/**
	 * Draws a closed captions preview with the given text and window attributes.
	 * 
	 * @param parentView
	 *            use it to draw the preview.
	 * @param closedCaptionTestString
	 *            the text shown in the preview.
	 * @param textAttribs
	 *            with the option set
	 * @param windowAttribs
	 *            with the option set.
	 * @return 0 if success, -1 if not initialized.
	 * @exception IllegalStateException
	 * @exception IllegalArgumentException
	 * 
	 */

	public int getClosedCaptionPreview(ViewGroup parentView,
			String closedCaptionTestString,
			SpmClosedCaptionTextAttribs textAttribs,
			SpmClosedCaptionWindowAttribs windowAttribs)
			throws IllegalStateException, IllegalArgumentException {
		if (null != _spmControlInternal) {
			// This overload takes text and window attribute objects; the one below takes raw int
			// font color and opacity with enum window values.
			return _spmControlInternal.getClosedCaptionPreview(parentView,
					closedCaptionTestString, textAttribs, windowAttribs);
		} else {
			return -1;
		}
	}

	/**
	 * Sets color and opacity only.
	 * 
	 * @param parentView
	 *            use it to draw the preview.
	 * @param windowColor
	 *            use it to apply the window color for the preview.
	 * @param windowOpacity
	 *            use it to apply the window opacity for the preview.
	 * @return 0 if success, -1 if not initialized.
	 * @exception IllegalStateException
	 * @exception IllegalArgumentException
	 */
	public int getClosedCaptionPreview(final ViewGroup parentView,
			int fontColor, int fontOpacity,
			SpmClosedCaptionConstants.SpmClosedCaptionColor windowColor,
			SpmClosedCaptionConstants.SpmClosedCaptionOpacity windowOpacity)
			throws IllegalStateException, IllegalArgumentException {
		// fontColor and fontOpacity are plain ints here and are passed on without conversion.
		if (null != _spmControlInternal) {
			return _spmControlInternal.getClosedCaptionPreview(parentView,
					fontColor, fontOpacity, windowColor, windowOpacity);
		} else {
			return -1;
		}
	}
}
