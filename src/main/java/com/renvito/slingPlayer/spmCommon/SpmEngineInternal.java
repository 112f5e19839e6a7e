package com.renvito.slingPlayer.spmCommon;

import android.content.Context;
import android.provider.Settings.Secure;

import com.renvito.slingPlayer.spmCommon.SpmEngine.eOperationStatus;
import com.renvito.slingPlayer.spmCommon.SpmEvent.eSESlingPlayerModuleType;

class SpmEngineInternal
{
	/**
	 * 
	 * @param aDeviceId  A unique string representing the device; null or one containing "default" falls back to the Android ID
	 * @param sAppName Application name passed to the native engine
	 * @param uiClientVersion Client version passed to the native engine
	 */
	public SpmEngine.eOperationStatus EngineInitialize(Context aAppContext, String aDeviceId, String sAppName, String uiClientVersion, 
			SpmEventListener aListener)
	{
		/* Try to get Android ID to use as device ID */
		String sAid = aDeviceId;
	
		if(false == JNIIsInitialized())
		{
			 //Validate device ID.
			 if((aDeviceId == null) || (aDeviceId.contains(PROPERTY_DEFAULT)) )
			 {		 
				if (null != aAppContext) {
					sAid = Secure.getString(aAppContext.getContentResolver(), Secure.ANDROID_ID);
				}

				// When the context is null, sAid still holds aDeviceId, so a non-null id
				// containing "default" is kept as is. A null from either source becomes
				// DEFAULT_DEVICE_ID.
				if (null == sAid) {
					sAid = DEFAULT_DEVICE_ID;
				}
			 }

			SpmLogger.LOGString(_TAG, "Device Id: " + sAid);
			
			if(false == SpmOsalHandler.isInitialized())
			{
				if(null != aAppContext)
				{	
					SpmOsalHandler.Initialize(aAppContext);
					// Uninitialize tears down OSAL only if this instance was the one that
					// initialized it.
					_osalInitialized = true;
				}
				else
				{	
					SpmLogger.LOGString(_TAG, "EngineInitialize, aAppContext is null");
				}
			}		
				
			// The dispatcher must exist before the listener can be registered with it.
			SpmEventDispatcher.Init();
			if(null != aListener)
			{
				SpmEventDispatcher.GetInstance().RegisterListener(aListener, eSESlingPlayerModuleType.E_SE_Initialization);
			}

			SpmEventHandler.Initialize();

			int initResult = JNIInitialize(sAid, sAppName, uiClientVersion);
			// The dispatcher and OSAL set up above are released before this throws.
			if (initResult < 0){
				SpmEventDispatcher.unInit();
				if(_osalInitialized)
				{
					SpmOsalHandler.unInitialize();
					_osalInitialized = false;
				}
				throw new IllegalArgumentException();
			}
			
			// Initialization is pending until setInitializeComplete is called
			_spmEngineState.setEnigneInitialization(eOperationStatus.eInProgress);
		}
		else // Already initialized: register the listener while initialization has not completed
		{
			// This reads _spmEngineState, which must not be null here.
			if(eOperationStatus.eCompleted != getEngineState())
			{
				if(null != aListener)
				{
					SpmEventDispatcher.GetInstance().RegisterListener(aListener, eSESlingPlayerModuleType.E_SE_Initialization);
				}
			}
		}
		
		SpmLogger.LOGString(_TAG, "EngineInitialize, Engine state: " + _spmEngineState.getEnigneInitialization());
		return _spmEngineState.getEnigneInitialization();
	}
	
	public SpmEngine.eOperationStatus EngineInitialize(long sessionObject)
	{
		SpmEngine.eOperationStatus eStatus = SpmEngine.eOperationStatus.eFailed;
		
		// A non-zero session re-runs initialization even when the native layer is already up. This
		// path never updates _spmEngineState.
		if((false == JNIIsInitialized()) || (0 != sessionObject))
		{
			SpmEventDispatcher.Init();
			SpmEventHandler.Initialize();
			
			// Only a strictly positive native result counts as completed; zero or negative returns
			// eFailed.
			if(JNIInitializeWithSession(sessionObject) > 0)
			{
				eStatus = SpmEngine.eOperationStatus.eCompleted;
			}
		}
		
		return eStatus;
	}
	
	public void EngineUninitialize()
	{
		if(true == JNIIsInitialized())
		{
			JNIUninitialize();
			SpmEventDispatcher.unInit();
			
			if(_osalInitialized)
			{
				SpmOsalHandler.unInitialize();
			}
			
			// After this, getEngineState and a later EngineInitialize(Context, ...) on this
			// instance dereference a null state.
			_spmEngineState = null;
		}
	}
	
	public void setInitializeComplete()
	{
		// Initializing Logger from Engine initialization config
		String strLogLevel = GetConfigParam(SUPPORT_SET_NAME, RESOURCE_ENABLE_LOGGING, PROPERTY_DEFAULT);
		int nLogValue = 0;
		if((null != strLogLevel) && (strLogLevel.length() > 0) && Character.isDigit(strLogLevel.charAt(0)))
		{
			// Only the first character of the value is parsed, so "3" and "35" both give log level
			// 3. A first character that is not a digit leaves the log level at 0.
			nLogValue = Integer.parseInt(strLogLevel.substring(0, 1));
		}
		
		SpmLogger.LOG_INIT(nLogValue);
		SpmLogger.LOGString_Message(_TAG, "Setting SpmLogger value to: " + nLogValue);
		
		// The state is null after EngineUninitialize, so completion is only logged and nothing is
		// recorded.
		if(null != _spmEngineState)
		{
			SpmLogger.LOGString_Message(_TAG, "Setting Engine Initialization state...");
			_spmEngineState.setEnigneInitialization(eOperationStatus.eCompleted);
		}
		else
		{
			SpmLogger.LOGString_Message(_TAG, "Not Setting Engine Initialization state, Since Engine state is null!!");
		}
	}
	
	public String GetConfigParam(String configSet, String configParam, String defaultValue, String[] arrayValues)
	{
		String strValue = JNIGetConfigurationParams(configSet, configParam, defaultValue, arrayValues);
		// An empty native result is mapped to null, so callers only have to test for null.
		if(null != strValue && strValue.length() <= 0)
		{
			strValue = null;
		}
		
		return strValue;
	}
	
	public String GetConfigParam(String configSet, String configParam, String defaultValue)
	{
		String strValue = JNIGetConfigParam(configSet, configParam, defaultValue);
		if(null != strValue && strValue.length() <= 0)
		{
			strValue = null;
		}
		
		return strValue;
	}
	
	/**
	 * Get Raw config set data
	 */
	public String getConfigSetContents(String configSet)
	{
		return JNIGetConfigSetContents(configSet);
	}
	
	/**
	 * Reinitialize the native configuration.
	 */
	public void ReinitializeConfig()
	{
		JNIReinitConfig();
	}

	public void OnHLSEvent(SpmEvent event)
	{
		// While the native layer is not initialized, the event is silently dropped.
		if(true == JNIIsInitialized())
		{
			SpmEventHandler.OnHLSEvent(event);
		}
	}
		
	public void PushRunnableEvent(Runnable aRunnable)
	{
		if(true == JNIIsInitialized())
		{
			SpmEventDispatcher.GetInstance().PushRunnable(aRunnable);
		}
	}
	
	public void RegisterListener(SpmEventListener aListener, eSESlingPlayerModuleType eModuleType)
	{
		if(true == JNIIsInitialized())
		{
			SpmEventDispatcher.GetInstance().RegisterListener(aListener, eModuleType);
		}
	}
	
	public void UnRegisterListener(eSESlingPlayerModuleType eModuleType)
	{
		if(true == JNIIsInitialized())
		{
			SpmEventDispatcher.GetInstance().UnRegisterListener(eModuleType);
		}
	}
	
	public eOperationStatus getEngineState()
	{
		return _spmEngineState.getEnigneInitialization();
	}
	
	public static native String JNIGetConfigurationParams(String configSet, String configParam, String defaultValue, String[] arrayValues);

	/**
	 * Get Raw config set data
	 */
	public static native String JNIGetConfigSetContents(String configSet);
	
	public static native String JNIGetConfigParam(String configSet, String configParam, String defaultValue);
	
	public static native int JNIGetExtendedErrorCode();
	
	/**
	 * 
	 * @param deviceId A unique string representing the device
	 */
	private static native int JNIInitialize(String deviceId, String appName, String versionNumber);
	private static native int JNIInitializeWithSession(long sessionObject);
	private static native boolean JNIIsInitialized();
	private static native void JNIUninitialize();
	
	private static native void JNIReinitConfig();
	
	// Engine internal variables
	private static final String PROPERTY_DEFAULT = "default";
	private static final String _TAG = "SpmEngine";
	private static final String DEFAULT_DEVICE_ID = "default";
	
	private static final String SUPPORT_SET_NAME = "support";
	private static final String RESOURCE_ENABLE_LOGGING = "logging-enable";
	
	// Engine Initialization State variable
	spmEngineState _spmEngineState = null;
	boolean _osalInitialized = false;

	// Engine Initialization constructor
	public SpmEngineInternal()
	{
		_spmEngineState = new spmEngineState();
	}
}
