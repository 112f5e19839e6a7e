package com.renvito.slingPlayer.spmControl;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmPreferenceStore;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

/************************************************************** 
 * Class    	  	:	SpmDeviceCapableStreamSettings 
 * Subsystem		:	Sling Player Control
 * Description		:	Stream settings limited by the device capability
 **************************************************************/

public class SpmDeviceCapableStreamSettings extends SpmDefaultStreamSettings{
	
	private final static String _TAG                              = "SpmDeviceCapableStreamSettings";
	
	private final static String KSE_CONFIG_DEFAULT_TYPE           = "default";
	
	private final static String SYSTEM_CPU_DIR                    = "/sys/devices/system/cpu/";
	
	private final static String STREAMING_SET_NAME                = "streaming";
	private final static String ANDROID_STREAMING_SET_NAME        = "android-streaming";
	
	private final static String STREAMING_VIDEO_RES_HQ_VGA        = "hq-vga";
	private final static String STREAMING_VIDEO_RES_HQ_HVGA       = "hq-hvga";
	private final static String STREAMING_VIDEO_RES_SQ_HVGA       = "sq-hvga";
	private final static String STREAMING_VIDEO_RES_SQ_QVGA       = "sq-qvga";
	
	/**
	 * Keys are built by concatenation, e.g. "max-video-fps-hq-30" and "video-bitrate-2000".
	 */
	private final static String STREAMING_MAX_FPS                 = "max-video-fps-";
	private final static String STREAMING_MAX_FPS_HQ_30           = "hq-30";
	private final static String STREAMING_MAX_FPS_SQ_30           = "sq-30";
	
	private final static String STREAMING_MAX_BITRATE             = "video-bitrate-";
	private final static String STREAMING_MAX_BITRATE_2MB         = "2000";
	
	private final static String DEVICE_CAPABILITY_RESOURCE        = "device-capability";
	
	private final static String CPU_SPEED                         = "cpu_speed";
	
	private final static int    DEFAULT_FRAME_RATE_15             = 15;
	private final static int    DEFAULT_FRAME_RATE_30             = 30;
	
	private final static int    DEFAULT_BIT_RATE_1MB              = 1000;
	
	private final static int    DEFAULT_BIT_RATE_1_4MB            = 1400;	
	private final static int    MIN_CORE_COUNT_FOR_MAIN_PROFILE   =  4;
	
	// SpmThresholdValue will be populated based on the values read from config file
	private SpmConfigStreamingParams    _streamingThreshold               = null;
	
	// This will be populated with the current device information
	private SpmDeviceInfo               _spmDeviceInfo                    = null;
	
	private boolean             _enableDecoderLimitations;
	
	public SpmDeviceCapableStreamSettings(Context context, SpmSlingBoxIdentity clientIdentity, SpmDefaultStreamSettings.SpmControlVideoQuality slingboxType, 
			SpmControlConstants.SpmControlDisplayModeType displayModeType, SpmControlConstants.SpmControlZoomModeType zoomMode, boolean bHQStream){
		super(context, clientIdentity, slingboxType, displayModeType, zoomMode, bHQStream);
		
		_enableDecoderLimitations = true;
		
		// Initialize device information here
		_spmDeviceInfo = new SpmDeviceInfo();
		// A null context returns early and leaves cores, speed and height at -1. Every threshold
		// check then fails against thresholds with one or more cores.
		_spmDeviceInfo.getDeviceInfo(context);
	}
	
	
	// ************************************************************************************************************
	
	@Override
	public void initializeParams(SpmConfigInterface configInterface,
			SpmSlingBoxCapability sbCapability,
			SpmDynamicConnectInfo connectInfo,
			SpmTargetClientInfo targetClientInfo){
		
		// Thresholds are read from config only on the first call; later calls reuse them even if
		// configInterface changes.
		if(_streamingThreshold == null){
			_streamingThreshold  = new SpmConfigStreamingParams(configInterface);		
		}
		
		// The base class picks its values first. The steps below only lower them, in this order:
		// FPS, resolution, decoder limits, bitrate. Bitrate goes after resolution because it reads
		// the final _lanResolution.
		super.initializeParams(configInterface,
    			sbCapability,
    			connectInfo,
    			targetClientInfo);
		
		// To find out the FPS here
		setVideoFPS(configInterface,isHQStream());
		
		// Fix the streaming mode here so that we can make final decisions here
		setStreamMode(isHQStream());
		
		// To set the final resolution here
		setResolution(configInterface,isHQStream());
		
		// Override OpenGL here
		setOpenGl();
		
		// Set the limits according to the decoder
		applyDecoderLimitations();
		
		// Cap the video bitrate according to the device capability
		setVideoBitrate(configInterface);
		
		// Use main profile video encoding for devices with enough cores
		setVideoEncode();
		
		SpmLogger.LOGString_Error(_TAG, "NextGen initializeParams Res:" + this._lanResolution + ", FPS:" + this._frameRate + 
				", V Bitrate:" + this._videoBitrate);
	}


	@Override
	public int updateParams(SpmConfigInterface configInterface, 
			SpmSlingBoxCapability sbCapability, 
			SpmDynamicStreamInfo streamInfo,
			int updateFlag,
			SpmTargetClientInfo targetClientInfo){
		
		int changedParams = 0;
		
		// With a null config or stream info, the base class update is skipped as well and 0 is
		// returned.
		if( (configInterface==null) || (streamInfo==null)){
			SpmLogger.LOGString(_TAG , "updateParams: One of the Parameters is null!!");
			return 0;
		}
		
		// Select the common params here
		changedParams = super.updateParams(configInterface, sbCapability, streamInfo, updateFlag, targetClientInfo);
		
		// Start thinking of NextGen now
		SpmControlUpdateParams requestedchangeParam = SpmControlUpdateParams.values()[updateFlag];
		// updateFlag must be a valid ordinal of SpmControlUpdateParams, or values() indexing
		// throws.
		switch(requestedchangeParam){
		case ESpmControlToggleQuality:
		case ESpmControlForceAudioOnly:
		case ESpmControlForceAutoResolution:
		case ESpmControlForceHQ:
		case ESpmControlForceSQ:
			// Set stream mode again
			setStreamMode(isHQStream());
			// Set the resolution here
			setResolution(configInterface,isHQStream());
			// Set the limits according to the decoder
			applyDecoderLimitations();
			// Set the Video Bitrate as per decoder capability
			setVideoBitrate(configInterface);
			// Force the video config update here again
			changedParams |= 0x80;
			SpmLogger.LOGString_Error(_TAG, "NextGen updateParams Res:" + this._lanResolution + ", StreamMode:" + this._streamMode + 
					", V Bitrate:" + this._videoBitrate);		
			break;
		// For other flags, only the base class result is returned. The frame rate is never
		// re-capped on update, because setVideoFPS runs only in initializeParams.
		default:
			break;
		}
		
		return changedParams;
	}
	
	
	private void setStreamMode(boolean bHQStream){
		//TODO: setup streaming mode here
	}

	// ************************************************************************************************************
	/**
	 * Enable/Disable Decoder Limitations
	 * @param setLimitation : Set this to true if set limitations for the decoder
	 */
	public void setDecoderLimitations(boolean setLimitation){
		// Takes effect on the next applyDecoderLimitations call, whether direct or via initialize
		// or update.
		_enableDecoderLimitations = setLimitation;
	}
	
	private void setVideoBitrate(SpmConfigInterface configInterface){
		
		// Without thresholds (initializeParams has not run), the bitrate is left as the base class
		// set it.
		if(_streamingThreshold == null){
			return;
		}
		
		// Only a total above 1000 is touched. Example: video 1500 + audio 64 = 1564. If 2 Mbps is
		// unsupported, video becomes 1000 - 64 = 936. If it is supported and the resolution is 6
		// or 1, video becomes 1400 - 64 = 1336. In that branch the total is at most 1400.
		int totalBitRate = (_videoBitrate + _audioBitrate);
		// Lets see whether we have a case for MAX_BITRATE
		if(DEFAULT_BIT_RATE_1MB < totalBitRate){
			// If we do not support this, cap the total bitrate at 1 Mbps
			if(!_streamingThreshold._bitrate2Mbps.isSupported(_spmDeviceInfo)){
				_videoBitrate = DEFAULT_BIT_RATE_1MB - _audioBitrate;
			}else{
				// We support more bitrate than this. Use 1.4 Mbps only for HVGA (6) / QVGA (1)
				if( (6 == _lanResolution) ||
					1 == _lanResolution){
					_videoBitrate = Math.min(_videoBitrate, DEFAULT_BIT_RATE_1_4MB - _audioBitrate);
				}
			}
		}
	}
	
	/**
	 * Override resolution here based on the capability
	 * @param configInterface
	 * @param bHQStream
	 */
	private void setResolution(SpmConfigInterface configInterface, boolean bHQStream){
		// Checks chain in one pass: HQ 5 can fall to 6 and then to 1. SQ 6 can fall to 1 and then
		// to 11. _wanResolution always follows _lanResolution, and only the LAN value is tested.
		if(bHQStream){
			if(_streamingThreshold != null){
				// Lets see if we support what has been copied from slingbox
				if( (5 == _lanResolution) && 
					(!_streamingThreshold._hqVGA.isSupported(_spmDeviceInfo))){
					// If we do not support HQ - VGA over-ride to HQ-HVGA
					_lanResolution = 6;
					_wanResolution = 6;
				}
				if( (6 == _lanResolution) && 
						(!_streamingThreshold._hqHVGA.isSupported(_spmDeviceInfo))){
					// If we do not support HQ - HVGA over-ride to QVGA
					_lanResolution = 1;
					_wanResolution = 1;
				}
			}
		}
		else{
			if(_streamingThreshold != null){
				// Lets see if we support what has been copied from slingbox
				if( (6 == _lanResolution) && 
					(!_streamingThreshold._sqHVGA.isSupported(_spmDeviceInfo))){
					// If we do not support SQ - HVGA over-ride to SQ-QVGA
					_lanResolution = 1;
					_wanResolution = 1;
				}
				if( (1 == _lanResolution) && 
						(!_streamingThreshold._sqQVGA.isSupported(_spmDeviceInfo))){
					// If we do not support SQ - QVGA over-ride to QQVGA
					_lanResolution = 11;
					_wanResolution = 11;
				}
			}
		}
	}

	/**
	 * Decide OpenGL should be used at all or not
	 */
	private void setOpenGl(){
		// Disabled only for pre-Honeycomb devices with at most one core. With a null context the
		// defaults (version 7, cores -1) also disable it.
		if((Build.VERSION_CODES.HONEYCOMB > _spmDeviceInfo._androidVersion) && 
		   (1 >= _spmDeviceInfo._cpuCoresCount)){
			_openGl = false;	
		}
		else{
			//Default is set to true
			_openGl = true;
		}
	}
	
	private void setVideoEncode() {
		
		if (null != _spmDeviceInfo) {
			
			// Uses the sysfs core count, not availableProcessors. The fallback values 1 and -1
			// both keep the base profile.
			if (MIN_CORE_COUNT_FOR_MAIN_PROFILE <= _spmDeviceInfo._nativeCpuCoresCount) {
				
				// Main profile encoding
				this._videoEnc = 4;

				SpmLogger.LOGString(_TAG, "setVideoEncode: device cores >= min value.."
						+ "setting main profile for vid encoding");
			} else {

				SpmLogger.LOGString(_TAG, "setVideoEncode: device cores < min value.."
						+ "keeping base profile for vid encoding");
			}
		} else {

			SpmLogger.LOGString_Error(_TAG, "setVideoEncode: _spmDeviceInfo is null!!");
		}
		
	}
	
	/**
	 * Set video FPS based on the information
	 * @param configInterface
	 * @param bHQStream
	 */
	private void setVideoFPS(SpmConfigInterface configInterface, boolean bHQStream){
		if(bHQStream){
			if(_streamingThreshold != null){
				// Go ahead only if 30 FPS has been picked
				if( (DEFAULT_FRAME_RATE_30 == _frameRate) && 
					(!_streamingThreshold._hq30.isSupported(_spmDeviceInfo))){
					_frameRate = DEFAULT_FRAME_RATE_15;
				}
			}
		}
		else{
			if(_streamingThreshold != null){
				// Go ahead only if 30 FPS has been picked
				if( (DEFAULT_FRAME_RATE_30 == _frameRate) && 
					(!_streamingThreshold._sq30.isSupported(_spmDeviceInfo))){
					_frameRate = DEFAULT_FRAME_RATE_15;
				}
			}
		}
	}
	
	
	/************************************************************ 
	 * Prefer to override only anything required by decoder type 
	 ************************************************************/
	
	public void applyDecoderLimitations(){
		if(true == _enableDecoderLimitations){
			
			// WMV (encoder 0) at VGA (5) is lowered to HVGA (6)
			if ((0 == this._videoEnc) &&
				(5 == this._lanResolution)){
				this._lanResolution = 6;
				this._wanResolution = 6;
				
				SpmLogger.LOGString(_TAG, "setDecoderLimitations: For WMV, Overriding VGA to HVGA...");
			}
		}
		else{
			SpmLogger.LOGString(_TAG, "setDecoderLimitations: _enableDecoderLimitations not set ...");
		}
	}
	
	/**
	 * Fields stay at -1, and the Android version at 7, until getDeviceInfo runs with a non-null
	 * context.
	 */
	public class SpmDeviceInfo {
	
		private final static int  UNKNOWN_VALUE                 						  =    -1;
		private final static int  DEFAULT_CPU_SPEED                               = 800;	// Default speed
		
		private final static int  CONSTANT_CONVERT_KILOHZ                         = 1000;
		
		private final static int  ANDROID_BASE_VERSION                            = 7;
		private final static int  ANDROID_HONEYCOMB_VERSION                       = 11;
		private final static int  ANDROID_ICS_VERSION                             = 14;
		
		// Display Information for the device
		private int               _widthInPixels                                  = UNKNOWN_VALUE;
		private int               _heightInPixels                                 = UNKNOWN_VALUE;
	
		private float             _widthInInches                                  = UNKNOWN_VALUE;
		private float             _heightInInches                                 = UNKNOWN_VALUE;
		private float             _deviceSizeInInches                             = UNKNOWN_VALUE;	// Calculate the diagonal size
		
		// CPU Related Information
		private int               _cpuSpeedInKHz                                  = UNKNOWN_VALUE;
		private int               _cpuCoresCount                                  = UNKNOWN_VALUE;
		private int				  _nativeCpuCoresCount							  = UNKNOWN_VALUE;
		
		// Android Version Information
		private int               _androidVersion                                 = ANDROID_BASE_VERSION;
		
		// Device Architecture Information
		private String            _deviceArch                                     = null;
		
		private SpmDeviceInfo(){
			
		}
		
		private int getNumCores() {
		    // Private Class to display only CPU devices in the directory listing
		    class CpuFilter implements FileFilter {
		        @Override
		        public boolean accept(File pathname) {
		            // Check if filename is "cpu", followed by a single digit number
		            if(Pattern.matches("cpu[0-9]", pathname.getName())) {
		                return true;
		            }
		            return false;
		        }
		    }
		
		    // If listFiles returns null, the length access throws inside the try and the count
		    // falls back to 1.
		    try {
		        // Get directory containing CPU info
		        File dir = new File(SYSTEM_CPU_DIR);
		        // Filter to only list the devices we care about
		        File[] files = dir.listFiles(new CpuFilter());
		        
		        // Return the number of cores (virtual CPU devices)
		        return files.length;
	
		    } catch(Exception e) {
		        // Default to 1 core if any of the calls fail,
		        // as at least 1 core is available because it is executing the code
		        return 1;
		    }
		}
		
		private int readPreferenceCPUSpeed(Context context)
		{
			int cpuSpeed = UNKNOWN_VALUE;
			SpmPreferenceStore pref = SpmPreferenceStore.InitSMPreferenceStore();
			if (pref != null)
			{
				pref.initializePreferenceStore(context, Boolean.FALSE, "spm_common");
				cpuSpeed = pref.getIntegerValue(CPU_SPEED, UNKNOWN_VALUE);
			}
			return cpuSpeed;
		}
		
		private void saveCPUSpeedInPreference(Context context)
		{
			SpmPreferenceStore pref = SpmPreferenceStore.InitSMPreferenceStore();
			if (pref != null)
			{
				pref.initializePreferenceStore(context, Boolean.TRUE, "spm_common");
				pref.setIntegerValue(CPU_SPEED, _cpuSpeedInKHz);
			}
		}
		
		public void getDeviceInfo(Context context){
			
			if(context == null){
				return;
			}
			
			// This is to find out the width and height of the screen
			WindowManager manager = (WindowManager) 
					context.getSystemService(Context.WINDOW_SERVICE);
			Display defaultDisplay =  manager.getDefaultDisplay();
			
			Point screenSize = new Point();
			// The size is reported for the current rotation, so the height compared by isSupported
			// is the short side in landscape.
			defaultDisplay.getSize(screenSize);
			this._widthInPixels  = screenSize.x;
			this._heightInPixels = screenSize.y;
			
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Display W = " + this._widthInPixels);
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Display H = " + this._heightInPixels);

			DisplayMetrics metrics = new DisplayMetrics();
			defaultDisplay.getMetrics (metrics);
			
			// This is the real screen size
			this._widthInInches  = metrics.widthPixels / metrics.xdpi;
			// Inches = pixels / dpi, e.g. 1080 / 440 is about 2.45.
			this._heightInInches = metrics.heightPixels / metrics.ydpi;
				
			// This is for information only
			this._deviceSizeInInches = (float) Math.sqrt (
					Math.pow(this._widthInInches, 2) + Math.pow(this._heightInInches, 2)
			);
			
			// Example diagonal: 3 by 4 inches gives 5. isSupported reads none of the inch values.
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Inch W = " + this._widthInInches);
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Inch H = " + this._heightInInches);
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Inch D = " + this._deviceSizeInInches);
			
			//Read CPU speed from preference. If this is not stored it will read from device..
			try{
				
				// ****************************************************************************************************
				int cpuSpeedInPreference = readPreferenceCPUSpeed(context);
				// A speed saved by an earlier run is reused as is. Only a missing entry (-1) reads
				// the file and saves the result.
				if (UNKNOWN_VALUE == cpuSpeedInPreference)
				{
					SpmLogger.LOGString_Message(_TAG, "_cpuSpeedInKHz is UNKNOWN.Getting it now");
					// Read the max freq of CPU0
					this._cpuSpeedInKHz = readSystemFileAsInt("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq") / CONSTANT_CONVERT_KILOHZ;
			
					// Save it in preference
					saveCPUSpeedInPreference(context);
				}
				else
				{
					this._cpuSpeedInKHz = cpuSpeedInPreference;
					SpmLogger.LOGString_Message(_TAG, "_cpuSpeedInKHz is KNOWN. _cpuSpeedInKHz:: " + this._cpuSpeedInKHz);
				}
				// ****************************************************************************************************
				
				SpmLogger.LOGString(_TAG, "getDeviceInfo: CPU Speed = " + this._cpuSpeedInKHz);
			}
			catch(Exception e){
				// This fallback of 800 is never saved to preferences, so the next run reads the
				// sysfs file again.
				e.printStackTrace();
				// To cover some low end devices which may not have clock value available
				// Pick up a minimum known CPU Speed
				this._cpuSpeedInKHz = DEFAULT_CPU_SPEED;
				
				SpmLogger.LOGString(_TAG, "getDeviceInfo: CPU Speed is unknown!!");
			}

			// Find out the number of cores
			_cpuCoresCount = Runtime.getRuntime().availableProcessors();
			SpmLogger.LOGString(_TAG, "getDeviceInfo: CPU Cores = " + this._cpuCoresCount);
			
			// Native CPU Cores.
			_nativeCpuCoresCount = getNumCores();
			// Counted from /sys entries, so it may differ from availableProcessors above. Only
			// setVideoEncode reads it; the thresholds use _cpuCoresCount.
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Native CPU Cores = " + this._nativeCpuCoresCount);
			
			// Find out the Architecture
			_deviceArch = System.getProperty("os.arch");
			if(_deviceArch != null){
				SpmLogger.LOGString(_TAG, "getDeviceInfo: Arch = " + this._deviceArch);
			}else{
				SpmLogger.LOGString(_TAG, "getDeviceInfo: Arch is missing!!");
			}
			
			// Get the Android Version
			_androidVersion = Build.VERSION.SDK_INT;
			SpmLogger.LOGString(_TAG, "getDeviceInfo: Android Version = " + this._androidVersion);
			
		}
		
		public String readFully(final InputStream in) throws IOException {
		    StringBuilder buffer = new StringBuilder();
		    Scanner scan = new Scanner(in);
		    while (scan.hasNextLine()) {
		      // Lines are joined without a separator, so "1512000\n" parses as 1512000.
		      buffer.append(scan.nextLine());
		    }
		    scan.close();
		    return buffer.toString();
		}
		
		
		public int readSystemFileAsInt(String path) throws Exception {
			Process process = null;
			try {
				process = new ProcessBuilder("/system/bin/cat", path)
					.start();
				InputStream in = process.getInputStream();
			    return Integer.parseInt(readFully(in));
			} catch (Exception e) {
				// Any failure, including non-numeric output, reaches the caller as one Exception,
				// and the caller then uses the default speed.
				throw new Exception(e);
			} finally {
				if (process != null) {
					process.destroy();
				}
			}
		}
	}
	
	
	public class SpmThresholdValue{
		
		int              _cpuCoresCount;
		int              _cpuSpeed;
		
		int              _deviceHeight;
		
		static final String  DELIMITER_STRING = "-";
		
		/**
		 * Format is cores-speed-height, e.g. "2-1000-480". Null or empty input keeps the defaults
		 * 1, 600, 480.
		 */
		public SpmThresholdValue(String paramValue){
			_cpuCoresCount = 1;
			_cpuSpeed      = 600;
			_deviceHeight  = 480;
			
			if(paramValue != null && paramValue.length() > 0){
			
				StringTokenizer strTok = new StringTokenizer(paramValue, DELIMITER_STRING);
				
				// Fewer than three tokens throws NoSuchElementException, and a non-numeric token
				// throws NumberFormatException; neither is caught here. Dashes next to each other
				// merge, so "2--480" yields only two tokens.
				String cpuCoreCnt = strTok.nextToken();
				String cpuSpeedStr = strTok.nextToken();
				String deviceHeightStr = strTok.nextToken();
				
				if((cpuCoreCnt != null) && (cpuCoreCnt.length() > 0)){
					_cpuCoresCount   = Integer.parseInt(cpuCoreCnt);
				}
				if((cpuSpeedStr != null) && (cpuSpeedStr.length() > 0)){
					_cpuSpeed   = Integer.parseInt(cpuSpeedStr);
				}
				if((deviceHeightStr != null) && (deviceHeightStr.length() > 0)){
					_deviceHeight   = Integer.parseInt(deviceHeightStr);
				}
			}
		}
		
		/**
		 * Example with threshold 2-1000-480: 4 cores passes regardless of speed; 2 cores at 1200
		 * with height 720 passes; 1 core always fails.
		 */
		public boolean isSupported(SpmDeviceInfo devInfo){
			// More cores always pass; equal cores need enough speed and screen height
			return (devInfo._cpuCoresCount > this._cpuCoresCount) ||
				( (devInfo._cpuCoresCount == this._cpuCoresCount) && 
				  (devInfo._cpuSpeedInKHz >= this._cpuSpeed) &&
				  (devInfo._heightInPixels >= this._deviceHeight) );
		}
		
		@Override
		public String toString(){
			// Prints the same dash format the constructor parses, so a logged value can be pasted
			// back into config.
			return ( this._cpuCoresCount + 
					 DELIMITER_STRING + 
					 this._cpuSpeed + 
					 DELIMITER_STRING + 
					 this._deviceHeight);
		}
	}

	// Define all the streaming params that are available in the config file
	public class SpmConfigStreamingParams{
		
		SpmThresholdValue _hqVGA              = null;
		SpmThresholdValue _hqHVGA             = null;
		SpmThresholdValue _sqHVGA             = null;
		SpmThresholdValue _sqQVGA             = null;
		SpmThresholdValue _hq30               = null;
		SpmThresholdValue _sq30               = null;
		SpmThresholdValue _bitrate2Mbps       = null;
		
		public SpmConfigStreamingParams(SpmConfigInterface configInterface){
			// Parse each values and populate these values here
			
			if(configInterface != null){
				String[] resourceSet = { DEVICE_CAPABILITY_RESOURCE };
				
				// Go for the families one by one
				String hqVgaRes = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_VIDEO_RES_HQ_VGA, 
						                                         resourceSet);
				// A missing or empty key uses the built-in default. A malformed value throws from
				// the SpmThresholdValue constructor.
				if((hqVgaRes == null) || (hqVgaRes.length() == 0)){
					this._hqVGA = new SpmThresholdValue("2-1000-480");
					
					SpmLogger.LOGString(_TAG, "No config for HQ VGA resolution. Default is: " + this._hqVGA);					
				}else{
					this._hqVGA = new SpmThresholdValue(hqVgaRes);
					
					SpmLogger.LOGString(_TAG, "config for HQ VGA resolution: " + this._hqVGA);
				}
				
				
				String hqHvgaRes = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_VIDEO_RES_HQ_HVGA, 
						                                         resourceSet);
				if((hqHvgaRes == null) || (hqHvgaRes.length() == 0)){
					this._hqHVGA = new SpmThresholdValue("1-800-480");
					
					SpmLogger.LOGString(_TAG, "No config for HQ HVGA resolution. Default is: " + this._hqHVGA);					
				}else{
					this._hqHVGA = new SpmThresholdValue(hqHvgaRes);
					
					SpmLogger.LOGString(_TAG, "config for HQ HVGA resolution: " + this._hqHVGA);
				}
				
				
				String sqHvgaRes = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_VIDEO_RES_SQ_HVGA, 
						                                         resourceSet);
				if((sqHvgaRes == null) || (sqHvgaRes.length() == 0)){
					this._sqHVGA = new SpmThresholdValue("1-800-480");
					
					SpmLogger.LOGString(_TAG, "No config for SQ HVGA resolution. Default is: " + this._sqHVGA);					
				}else{
					this._sqHVGA = new SpmThresholdValue(sqHvgaRes);
					
					SpmLogger.LOGString(_TAG, "config for SQ HVGA resolution: " + this._sqHVGA);
				}
				
				String sqQvgaRes = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_VIDEO_RES_SQ_QVGA, 
						                                         resourceSet);
				if((sqQvgaRes == null) || (sqQvgaRes.length() == 0)){
					this._sqQVGA = new SpmThresholdValue("1-600-240");
					
					SpmLogger.LOGString(_TAG, "No config for SQ QVGA resolution. Default is: " + this._sqQVGA);					
				}else{
					this._sqQVGA = new SpmThresholdValue(sqQvgaRes);
					
					SpmLogger.LOGString(_TAG, "config for SQ QVGA resolution: " + this._sqQVGA);
				}
				
				
				// Lets go for 30 FPS params
				
				String hq30Res = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_MAX_FPS + STREAMING_MAX_FPS_HQ_30, 
						                                         resourceSet);
				if((hq30Res == null) || (hq30Res.length() == 0)){
					// Both 30 fps defaults require a height of at least 720 on equal core counts.
					this._hq30 = new SpmThresholdValue("1-1000-720");
					
					SpmLogger.LOGString(_TAG, "No config for HQ 30 FPS. Default is: " + this._hq30);					
				}else{
					this._hq30 = new SpmThresholdValue(hq30Res);
					
					SpmLogger.LOGString(_TAG, "config for HQ 30 FPS: " + this._hq30);
				}
				
				String sq30Res = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_MAX_FPS + STREAMING_MAX_FPS_SQ_30, 
						                                         resourceSet);
				if((sq30Res == null) || (sq30Res.length() == 0)){
					this._sq30 = new SpmThresholdValue("1-1000-720");
					
					SpmLogger.LOGString(_TAG, "No config for SQ 30 FPS. Default is: " + this._sq30);					
				}else{
					this._sq30 = new SpmThresholdValue(sq30Res);
					
					SpmLogger.LOGString(_TAG, "config for SQ 30 FPS: " + this._sq30);
				}
				
				// 2Mpbs threshold
				String bitrate2Mbps = configInterface.getConfigParam(STREAMING_SET_NAME, 
						                                         ANDROID_STREAMING_SET_NAME, 
						                                         STREAMING_MAX_BITRATE + STREAMING_MAX_BITRATE_2MB, 
						                                         resourceSet);
				if((bitrate2Mbps == null) || (bitrate2Mbps.length() == 0)){
					this._bitrate2Mbps = new SpmThresholdValue("1-800-480");
					
					SpmLogger.LOGString(_TAG, "No config for 2 Mbps. Default is: " + this._bitrate2Mbps);					
				}else{
					this._bitrate2Mbps = new SpmThresholdValue(bitrate2Mbps);
					
					SpmLogger.LOGString(_TAG, "config for 2 Mbps: " + this._bitrate2Mbps);
				}				
			}
		}
	}
}
