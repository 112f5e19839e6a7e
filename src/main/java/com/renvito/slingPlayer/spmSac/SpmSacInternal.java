/*
 * Wraps the SAC engine singleton behind one object. initialize() keeps the init params and builds
 * a listener around their delegate. It then gets the engine from
 * SpmSacEngine.GetPlayerEngineInstance(), starts it from a saved session id or from context,
 * device id and product settings, and registers the listener for SAC events. Nearly every other
 * public method forwards to that engine and, while it is null, returns false, 0, -1 or null
 * instead. unInitialize() unregisters the listener, shuts the engine down and drops the
 * references, so later calls fall back to those defaults.
 */
package com.renvito.slingPlayer.spmSac;

import android.content.Context;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmControl.SpmConfigInterface;
import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.util.ArrayList;

/*
 * 
 * 	This class takes care of the instatiations and forwarding
 * 
 */

public class SpmSacInternal implements SpmConfigInterface
{

	
	
	/**
	 * Every construction overwrites the static instance, so getControlInstance() yields the newest
	 * object.
	 */
	public SpmSacInternal()
	{
		setStaticInstance(true);
	}

	
//-------------------------------SAC Exposed functions -----------------------------
	
	public boolean IsDiscoveryComplete()
	{
		// Before initialize() or after unInitialize() the engine is null, so this reports false
		// instead of throwing; the forwarders below follow the same pattern with their own
		// fallback value.
		if(_playerEngine != null)
			return _playerEngine.IsDiscoveryComplete();
		else
			return false;
	}

	public boolean IsLoggedIn()
	{
		if(_playerEngine != null)
			return _playerEngine.IsLoggedIn();
		else
			return false;
	}
	
	
	public boolean getSparcsResponse(String _sparcsUrl)
	{
		if(_playerEngine != null)
			return _playerEngine.getSparcsResponse(_sparcsUrl);
		else
			return false;
	}
	
	public boolean GetChannelList(int	msoId,	String tuneMode,	String jwtToken,	int lastChnlIdx)
	{
		if(_playerEngine != null)
			return _playerEngine.GetChannelList(msoId,tuneMode,jwtToken,lastChnlIdx);
		else
			return false;
	}

	@Override
	public String getConfigParam(String securityToken, String actionName, String paramName)
	{
		return _playerEngine != null ? _playerEngine.GetConfigParam(securityToken, actionName, paramName) : null;
	}
	
	/**
	 * The arrays and StringBuffer are out-parameters filled by the engine; without an engine the
	 * result is 0 and they are left untouched.
	 */
	public int GetEPGParams(int			channelIdx, boolean[]	epgStatus,boolean[]	epgPrivilege,StringBuffer	epgSubscriptionStatus,boolean[] upsell)
	{
		if(_playerEngine != null)
			return _playerEngine.GetEPGParams(channelIdx,epgStatus,epgPrivilege, epgSubscriptionStatus, upsell);
		else
			return 0;
	}
	
	/**
	 * outBox is filled by the engine for the given index; with no engine 0 is returned and outBox
	 * is not written.
	 */
	public int GetLanBoxAt(int	index, SpmSlingBox outBox )
	{
		if(_playerEngine != null)
			return _playerEngine.GetLanBoxAt(index,outBox);
		else
			return 0;
	}
	
	public int GetLanBoxCount()
	{
		if(_playerEngine != null)
			return _playerEngine.getLanBoxCount();
		else
			return 0;
	}
	
	public int GetLanBoxDirectory(boolean	forceRequery )
	{
		if(_playerEngine != null)
			return _playerEngine.GetLanBoxDirectory(forceRequery );
		else
			return 0;
	}
	
	public int GetSacBoxAt(int	index, SpmSlingBox outBox )
	{
		if(_playerEngine != null)
			return _playerEngine.GetSacBoxAt(index, outBox );
		else
			return 0;
	}
	
	public int GetSacBoxCount()
	{
		if(_playerEngine != null)
			return _playerEngine.getSacBoxCount();
		else
			return 0;
	}
	
	public int GetSacBoxDirectory()
	{
		if(_playerEngine != null)
			return _playerEngine.GetSacBoxDirectory();
		else
			return 0;
	}

	public SpmSacDelegate GetSacDelegate()
	{
		return _sacInitParams.getSpmSacDelegate();
	}
	
	
	public int LoadLanBoxDirectory(ArrayList<SpmSlingBox>	directory)
	{
		if(_playerEngine != null)
			return _playerEngine.LoadLanBoxDirectory(directory);
		else
			return 0;
	}
	
	public int LoadSacBoxDirectory(ArrayList<SpmSlingBox>	directory)
	{
		if(_playerEngine != null)
			return _playerEngine.LoadSacBoxDirectory(directory);
		else
			return 0;
	}
	
	
	public int UpdateBox(int						boxCount, SpmSlingBox box,
					 	 SpmSacConstants.ESACUpdateType	updateType)
	{
		if(_playerEngine != null)
			return _playerEngine.UpdateBox(boxCount, box, updateType);
		else
			return 0;
	}
	
	public int UpdateFavorites(String[]	pChannelList,	String[] customChannelNames,
					  		    int		channelListCount,String[]	customChannelUrls,String[] imageOrgUrls,
					  		    int 	imageUrlCount)
	{
		if(_playerEngine != null)
			return _playerEngine.UpdateFavorites(pChannelList, customChannelNames,
		    channelListCount, customChannelUrls, imageOrgUrls,imageUrlCount);
		else
			return 0;
	}
	
	/*
	 * Exposes the ad type to the client
	 */
	public String getAdType()
	{
		return _playerEngine != null ? _playerEngine.getAdType() :null;
	}
	
	public	Context getApplicationContext() 
	{		 
		return _sacInitParams.getApplicationContext();
	}
	
	/**
	 * Overload that also passes a values array to the engine; null when no engine exists.
	 */
	public String getConfigParam(String securityToken, String actionName,String paramName, String[] values)
	{
		return _playerEngine != null ? _playerEngine.GetConfigParam(securityToken, actionName,paramName, values):null;
	}

	public String getConfigSetContents(String url)
	{
		return _playerEngine != null ? _playerEngine.getConfigSetContents(url):null;	
	}

	public int getConnectedSBCountry()
	{
		// 0 stands in for the country when no engine exists.
		return _playerEngine != null ? _playerEngine.getConnectedSBCountry():0;
	}

	public SpmEngine.eOperationStatus	getEngineState()
	{		
		return _playerEngine.getEngineState();			
	}

	public String getMemberId()
	{
		return _playerEngine !=null ? _playerEngine.getMemberId():null;
	}

	public String getPromoCode()
	{
		return _playerEngine != null ? _playerEngine.getPromoCode():null;	
	}

	public int getPromoExpiryTimeEpoch()
	{
		// Returns 0 rather than an epoch time when no engine exists.
		return _playerEngine != null ? _playerEngine.getPromoExpiryTimeEpoch():0;
	}


	public String getPromoSettingsName()
	{
		return _playerEngine != null ? _playerEngine.getPromoSettingsName():null;
	}

	public String getPromoUrl()
	{
		return _playerEngine != null ? _playerEngine.getPromoUrl():null;
	}

	public String getSHAEncoding(String plainText)
	{
		return _playerEngine != null ? _playerEngine.getSHAEncoding(plainText):null;
	}

	public String getSacContext()
	{
		return _sacContext;
	}

	public String getSacPassword()
	{
		return _sacPassword;
	}

	public String getSacPolicy()
	{
		return _sacPolicy;
	}

	public String getSacUser()
	{
		return _sacUserName;
		
	}

	public String getSparcsData()
	{
		return _playerEngine != null ? _playerEngine.getSparcsData():null;
	}

	public SpmSacDelegate getSpmSacDelegate()
	{
		// Returns null when no init params are held, as before initialize() or after
		// unInitialize().
		return (_sacInitParams !=null) ? _sacInitParams.getSpmSacDelegate():null;		
	}

	public String getTicketId()
	{
		return _playerEngine != null ? _playerEngine.getTicketId():null;
	}

	public void initialize(SpmSacInitParams initParams)
	{
		SpmLogger.LOGString("", "SpmC2P2Service, SpmSacInternal initialize++" + _playerEngine);
		// Only the first call, or the first after unInitialize(), builds the engine; later calls
		// take the else branch and only report status.
		if(_playerEngine == null)
		{
			// The params are kept so getApplicationContext() and the delegate getters read from
			// them; the listener wraps the delegate to receive engine events.
			_sacInitParams 		= initParams;
			_sacListener 		= new SpmSacListener(initParams.getSpmSacDelegate());	
	
			String deviceId = initParams.getDeviceId();
			// A missing device id is replaced with a fixed placeholder before it reaches
			// engineInitialize.
			if(deviceId == null)
			{
				deviceId = "default";
			}
			
			_playerEngine 		= SpmSacEngine.GetPlayerEngineInstance();
			
			SpmEngine.eOperationStatus status;
			long sessionId = _sacInitParams.getSessionId();
			// -1 is the SpmSacInitParams default. A set id resumes that session; otherwise the
			// engine starts from context, device id, product name and version, plus the listener.
			if( sessionId != -1)
			{
				status = _playerEngine.engineInitialize(sessionId);
			}
			else
			{
				status = _playerEngine.engineInitialize(getApplicationContext(),
								deviceId,
								_sacInitParams.getConfigProductName(),
								_sacInitParams.getConfigProductVersion(),
								_sacListener);
			}
			
			// Registered in both branches, so SAC-module events reach the listener whichever way
			// the engine was started.
			_playerEngine.RegisterListener(_sacListener,SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			
			// Success is reported to the delegate right away only when the engine returns
			// eCompleted; for any other status no init callback is made here.
			if( SpmEngine.eOperationStatus.eCompleted == status)
			{
				_sacInitParams._spmSacDelegate.OnSacOperationComplete(SpmSacDelegate.SpmSacOpCode.ESacOpInit, SpmSacDelegate.SpmSacErrorCode.ESpmSacSuccess);
			}
		}
		else
		{
			SpmLogger.LOGString("", "SpmC2P2Service, SpmSacInternal _playerEngine state " + _playerEngine.getEngineState());
			// On a repeated call the engine is reused and the new params are not stored. The
			// caller's delegate hears success only if the engine already reports eCompleted and
			// that delegate is non-null.
			if( SpmEngine.eOperationStatus.eCompleted == _playerEngine.getEngineState())
			{
				SpmSacDelegate delegate = initParams.getSpmSacDelegate();
				if(delegate != null)
				{
					delegate.OnSacOperationComplete(SpmSacDelegate.SpmSacOpCode.ESacOpInit, SpmSacDelegate.SpmSacErrorCode.ESpmSacSuccess);
				}
			}
		}
		
	}

	public int loadFavoriteChannelList(int	startIndex, int	count)
	{
		// -1 is returned when there is no engine; the same holds for the other channel-list
		// loaders below.
		return _playerEngine != null ? _playerEngine.LoadFavoriteChannelList(startIndex, count):-1;	
	}

	public int loadFavoriteChannelListCount()
	{
		return _playerEngine != null ? _playerEngine.LoadFavoriteChannelListCount():-1;
	}

	public int loadMasterChannelList(int	startIndex, int	count)
	{
		return _playerEngine != null ? _playerEngine.LoadMasterChannelList(startIndex, count):-1;
	}

	public int loadMasterChannelListCount()
	{
		return _playerEngine != null ? _playerEngine.LoadMasterChannelListCount():-1;
	}

	public void purgeCache()
	{
		if(_playerEngine != null)  _playerEngine.purgeSAC();		
	}

	public void reinitConfig()
	{
		if(_playerEngine != null)  _playerEngine.ReinitializeConfig();
	}

	public int sacLogin(String memberType,	String username, String password,String ticketId, String region,String ip,String adId)
	{
		// Stays -1 when no engine exists. Username and password are cached for
		// getSacUser()/getSacPassword() only when the engine returns 0 or more, so a failed login
		// keeps the earlier values.
		int ret = -1;
		if(_playerEngine != null)
		{
			ret =  _playerEngine.SacLogin(memberType, username, password,ticketId, region, ip,adId);
			if( ret > -1 )
			{
				_sacUserName = username;
				_sacPassword = password;
			}
		}
		return ret;
	}

	public void sacLogout()
	{
		if(_playerEngine != null)  _playerEngine.SacLogout();
		
	}
	
	/**
	 * Kept only in this object for getSacContext()/getSacPolicy(); nothing is passed to the
	 * engine.
	 */
	public void setSacContextPolicy(String context, String policy)
	{
			_sacContext = context;
			_sacPolicy	= policy;
	}

	public void setSpmSacDelegate(SpmSacDelegate spmSacDelegate)
	{
		// Without params and a listener (before initialize() or after unInitialize()) the new
		// delegate is dropped. Otherwise both are updated, so getters and engine events use the
		// same delegate.
		if((_sacInitParams !=null) && (_sacListener !=null)) 
		{
			_sacInitParams.setSpmSacDelegate(spmSacDelegate);
			_sacListener.setSpmSacDelegate(spmSacDelegate);
		}
	}
	
	public boolean startSession(boolean updateFavorites, boolean updateLocation, String publicIpAddress,String geoIpAddress,String geoCountryCode)
	{
		return (_playerEngine !=null ? _playerEngine.startSession(updateFavorites, updateLocation, publicIpAddress, geoIpAddress, geoCountryCode) : false);
	}
	
	public void unInitialize()
	{
		// The listener is unregistered before the engine shuts down, and the engine reference is
		// then dropped so every forwarder returns its fallback. Cached user, password, context and
		// policy are not cleared here.
		if(_playerEngine != null)
		{
			_playerEngine.UnRegisterListener(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			_playerEngine.engineUninitialize();
			_playerEngine = null;
		}
		_sacListener = null;
		_sacInitParams = null;
		setStaticInstance(false);
	}	
	
	public boolean updateIAP(String	transactionId, String	receiptId)
	{
		return (_playerEngine !=null )? _playerEngine.updateIAP(transactionId, receiptId):false;
	}

	public boolean updateMemberProfile(boolean isNewUser,	String	email,	String	firstName,	String	lastName, String	dob,	String	location	,String	password,	
		String	gender,String	startPromoCode,String	channelFilter,String	memberId, String paypalUserName,String sprintUserName)
	{
		return (_playerEngine != null ) ? _playerEngine.updateMemberProfile(isNewUser, email, firstName, lastName, dob, location ,password,
																				gender, startPromoCode,channelFilter, memberId, paypalUserName,sprintUserName):false;
	}
	
	public int validateApp(String appToken)
	{
		 // -1 when no engine exists; otherwise whatever the engine returns.
		 int ret = -1;
		 
		 if(_playerEngine != null) ret = _playerEngine.validateApp(appToken);
		 
		 return ret;

	}

	public boolean zeusLogout()
	{
		return (_playerEngine != null ? _playerEngine.zeusLogout() :false);	
	}
	
	
	//------SAC functions ends ---------------------------------------------------------------------
		
	
	public static SpmSacInternal getControlInstance()
	{
		// The most recently constructed instance, or null once any instance has been
		// uninitialized.
		return _instance;
	}
	
	
	// The global instance is shared: a second instance replaces the first, and
	// uninitializing any instance clears it.
	synchronized  private void setStaticInstance(boolean store)
	{
		if(store)
		{
			_instance = this;
		}
		else
		{
			_instance = null;			
		}
	}
	
	/**
	 * Null until initialize() and again after unInitialize(); every forwarding method checks it.
	 */
	private SpmSacEngine			_playerEngine=null;
	private SpmSacListener			_sacListener=null;
	/**
	 * Held from initialize() to unInitialize(); it supplies the context and the delegate.
	 */
	private SpmSacInitParams		_sacInitParams=null;
	
	/**
	 * Set only by a sacLogin() call that returns 0 or more.
	 */
	private String			_sacUserName = null;
	private String			_sacPassword = null;
	/**
	 * Set only through setSacContextPolicy().
	 */
	private String			_sacContext	 = null;
	private String			_sacPolicy	 = null;
	//------------------static variables-----------------------------
	private	static SpmSacInternal	_instance = null;
	
}
