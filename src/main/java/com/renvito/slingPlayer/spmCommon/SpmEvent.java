/*
 * Carries one player notification as a mutable record: an event type, a module type, and whichever
 * status, operation, error, async, bit-rate, EPG, refresh or payload fields the producer fills in.
 * Nested enums give each category a fixed set of constants, most paired with an explicit numeric
 * code read through a getter, and that code rather than ordinal() is the number to use because
 * several lists skip values or are declared out of numeric order. Nothing ties the setters to the
 * event type, so a consumer reads GetEventType and then the getters it expects. Unset fields stay
 * null or 0, except the event type, which starts as E_SE_Unknown.
 */
package com.renvito.slingPlayer.spmCommon;

/**
 * Fields have no access modifier, so classes in this package can read or write them without the
 * accessors, and the accessors store whatever they are given, null included, with no checks.
 */
public class SpmEvent {
	
	
	/**
	 * Unlike most enums here it carries no numeric code, so anything that stores or compares it by
	 * ordinal() depends on this declaration order.
	 */
	public enum eSESlingPlayerEventType {
		E_SE_StatusChange, E_SE_Async, E_SE_OperationComplete, E_SE_Error, E_SE_VideoInput, E_SE_BitRateVariation,E_SE_EPGInfo,E_SE_GetChannels,E_SE_FavChannelsUpdate,E_SE_Refresh,E_SE_AsyncInfo,E_SE_AsyncErrorInfo,E_SE_AsyncThumbnail,E_SE_AsyncNotificationMsg,  E_SE_Unknown
	};	
	
	/**
	 * Its E_SE_Unknown is a different constant from the same-named one in eSESlingPlayerEventType,
	 * so references must be qualified with the enum name, as the m_eType initializer does.
	 */
	public enum eSESlingPlayerModuleType{
	    E_SE_Initialization,
		E_SE_Streaming, 
	    E_SE_EPG, 
	    E_SE_Remote,
	    E_SE_SAC,//Slingbox Account Control
	    E_SE_Unknown
	};
	
	/**
	 * Codes are not contiguous, so ordinal() and GetOpcode() differ: E_SE_Op_Login has ordinal 12
	 * but code 13, because no constant takes 12.
	 */
	public enum eSEOpCode {		
		E_SE_Op_None(0), E_SE_Op_Start(1), E_SE_Op_Stop(2), E_SE_Op_Pause(3), E_SE_Op_Seek(4), E_SE_Op_SendIRCmd(5),
		E_SE_Op_ChannelChange(6), E_SE_Op_InputChange(7), E_SE_Op_ApplyEncodeParam(8), E_SE_Op_Discovery(9),
		E_SE_Op_ClientCaps(10), E_SE_Op_LoadInputCfg(11),
		E_SE_Op_Login(13), E_SE_Op_Logout(14), E_SE_Op_GetBoxList(15), E_SE_Op_UpdateBoxAdd(16), E_SE_Op_UpdateBoxEdit(17), E_SE_Op_UpdateBoxDelete(18), 
		/**
		 * E_SE_Op_RemoteReady has code 23 but is declared after E_SE_Op_Flush (32), so compareTo
		 * and EnumSet iteration put it after Flush; order by GetOpcode() when numeric order
		 * matters.
		 */
		E_SE_Op_Player_Initialize(19), E_SE_Op_ConfigReInitialize(20), E_SE_Op_LoadConfig(21), E_SE_Op_Box_Config(30), E_SE_Op_RemoteDataRefresh(31), E_SE_Op_Flush(32), E_SE_Op_RemoteReady(23),
        E_SE_Op_PvtMessage(34), 
		E_SE_Op_RegisterBoxBusyAsyncEvents(43), E_SE_Op_SetInternalIR(44), E_SE_Op_GetSBHealthStatus(45), E_SE_Op_BoxReboot(46), 
		E_SE_Op_LearnIRKey(47), E_SE_Op_BlastLearntIRKey(48), E_SE_Op_SendAdvIRCommand(49), 
		E_SE_Op_GetSparcsResponse(50), E_SE_Op_UpdateMemberProfile(51), E_SE_Op_RegisterSession(52), E_SE_Op_UpdateSession(53), E_SE_Op_UpdateUnAvailableChannel(54), E_SE_Op_ZeusLogout(55), E_SE_Op_AcrInit(56),
		E_SE_Op_BindUser(57), E_SE_Op_InAppPurchase(58);
		
		/**
		 * Assigned only in the constructor, so each constant keeps the number written in its
		 * declaration.
		 */
		long m_OpCode;
		
		private eSEOpCode(long nOpCode) {
			m_OpCode = nOpCode;
		}
		
		public long GetOpcode() {
			return m_OpCode;		
		}
	};
	
	/**
	 * Codes run 0 to 16, then 41 to 48, then 1000 to 1005, so mapping a received number to a
	 * constant means matching GetOpcode() over values(); indexing by ordinal fails from
	 * E_SE_Event_VideoResolutionChanged on, which has ordinal 17 but code 41.
	 */
	public enum eSEAsyncEvents {
		E_SE_Event_Audio_Track(0),E_SE_Event_Video_Lock_Present(1), E_SE_Event_Video_Lock_Abscent(2), E_SE_Event_UnSupported_Signal(3), 
		E_SE_Event_Audio_Video(4), E_SE_Event_Audio_Only(5), E_SE_Event_Video_Only(6),
		E_SE_Event_Ctrl_Mode_Off(7), E_SE_Event_Ctrl_Mode_On(8), 
		E_SE_Event_Unsupported_FW(9), E_SE_Event_Unsupported_SB_Model(10), E_SE_Event_Unconfigured_Slingbox(11),
		E_SE_Event_MediaComponentError (12), E_SE_Event_FirstFrame_Rendering (13),E_SE_Event_Control_Reconnect(14),  E_SE_Event_Header_Changed(15) , 
		E_SE_Event_HTTP_StreamInfo(16), E_SE_Event_VideoResolutionChanged(41),E_SE_Event_BoxBusyAsync(42), E_SE_Event_HDMIStatusChange(43),
		E_SE_Event_MediaEngineReady(44),E_SE_Event_MediaEngineStopped(45),E_SE_Event_MediaEngineNoComm(46),E_SE_Event_MediaEngineStreaming(47),
		E_SE_Event_BoxErrorAsync(48),
		//HLS Only
		E_SE_Event_HLS_PlayerPreparing(1000), E_SE_Event_HLS_PlayerPrepareComplete(1001), E_SE_Event_HLS_NotSupported(1002),E_SE_Event_HLS_Player_VideoLagging(1003), 
		E_SE_Event_HLS_Aspect_Change(1004), E_SE_Event_HLS_Resolution_Change(1005);
		
		
		long m_OpCode;
			
		private eSEAsyncEvents(long nOpCode) {
			m_OpCode = nOpCode;
		}
			
		public long GetOpcode() {
			return m_OpCode;		
		}
	};
	
	/**
	 * Codes 0, 1 and 2 match the ordinals, so EStateNone is both the first constant and code 0.
	 */
	public enum eSEBitRateVariationState {
		EStateNone(0), EStateGood(1), EStateBad(2);
		
		long m_OpCode;		
		private eSEBitRateVariationState(long pOpCode) {
			m_OpCode = pOpCode;
		}
		
		public long GetOpcode() {
			return m_OpCode;		
		}
	};
	
		
	/**
	 * Values 0 to 14 follow declaration order one to one, so GetPlayerStatus() equals ordinal()
	 * for every constant.
	 */
	public enum eSESlingPlayerStatus {
		E_SE_NotConnected(0), E_SE_Locating(1), E_SE_Connecting(2), E_SE_Connected(3), E_SE_Starting(4),E_SE_Buffering(5), E_SE_Optimizing(6), 
		E_SE_Streaming(7), E_SE_Paused(8), E_SE_Controlling(9), E_SE_Stopping(10), 
		E_SE_Connecting_TCP(11), E_SE_Connecting_SUDP(12), E_SE_Connecting_RELAY(13), E_SE_Connecting_SNATT(14);

		int iValue;
		
		private eSESlingPlayerStatus(int nValue) {
			iValue = nValue;
		}
		
		public int GetPlayerStatus() {
			return iValue;
		}
		
	};

	/**
	 * Values 1, 2 and 8 are single distinct bits, so a combined status word can be tested with a
	 * mask: a word of 10 is 8 | 2, which has WanEnabled and Busy set and UnConfigured clear, while
	 * bit 4 has no constant.
	 */
	public enum eSEBoxStatus {
		E_SE_Flags_UnConfigured(1), E_SE_Flags_WanEnabled(2),E_SE_Flags_Busy(8);
		
		int nBoxStatus;
		
		private eSEBoxStatus(int nBoxstatus) {
			nBoxStatus = nBoxstatus;
		}
		
		public int GetStatus() {
			return nBoxStatus;
		}
	};
	
	/**
	 * Codes are grouped by source with gaps, for example nothing between 53 and 61 or between 220
	 * and 405, so a received number may match no constant.
	 */
	public enum eSEErrorCode {
		E_SE_Op_Success(0), E_SE_Op_Failed(1), E_SE_Op_NotSupported(2),	E_SE_InvalidPassword(3), 
		E_SE_Generic(4), E_SE_StreamConflict(5), E_SE_TakeOver(6), E_SE_Disconnected(7), 
		E_SE_StreamDisabled(8), E_SE_LANStreamDisabled(9), E_SE_WANStreamDisabled(10), E_SE_Fw_Upgrade_InProgress(11), 
		E_SE_Unconfigured_SlingBox(12), E_SE_Op_Timeout(13), 
		E_SE_Conn_Invalid_IP_or_Port(14), 
		//EC_Sparcs Codes
		E_SE_Conn_Invalid_Domain(15), E_SE_Conn_Failed(16), E_SE_Sparcs_Server_Busy(17), E_SE_Sparcs_Server_Not_Available(18), 
		E_SE_Sparcs_FinderId_Invalid(19), E_SE_Sparcs_Internal_Error(20), E_SE_Sparcs_Req_Not_Allowed(21), E_SE_Sparcs_Invalid_Response(22), 
		E_SE_Sparcs_Not_Registered(23), E_SE_Sparcs_ConnList_Empty(24),
		//EC_Relay Codes
		E_SE_Relay_Server_Busy(25), E_SE_Relay_Server_Not_Available(26), E_SE_Relay_FinderId_Invalid(27), E_SE_Relay_Internal_Error(28), 
		E_SE_Relay_Req_Not_Allowed(29), E_SE_Relay_Invalid_Response(30),
		//EC_Zeus Codes
		E_SE_Config_Invalid_Product_Id(31),E_SE_Config_Server_Busy(32), E_SE_Config_Server_Not_Available(33), 
		//EC_Sac codes
		E_SE_Sac_Invalid_Account(34), E_SE_Sac_Authentication_Failed(35), E_SE_Sac_Boxlist_Empty(36), E_SE_Sac_BoxParams_Unprocessable(37), 
		E_SE_Sac_Fav_Update_Unprocessable(38), E_SE_Sac_Server_Busy(39), E_SE_Sac_Server_Not_Available(40), E_SE_SAC_Server_Internal_Error(41), 
		E_SE_SAC_Server_Req_Not_Allowed(42), 
		E_SE_Stream_HandShaking_Failure(43), E_SE_Stream_Generic_Error(44), E_SE_Stream_No_Data(45), E_SE_SlingBox_Is_Offline(46),
	    E_SE_SlingBox_Connection_Reset(47), E_SE_SA_Ping_Not_Received(48),
		//EC_PV2 Codes
	    E_SE_Stream_Media_Unplugged(49), E_SE_Stream_Media_Rebooted(50), E_SE_Stream_Media_FwUpgrade_Started(51), E_SE_Stream_Tv2_User_Disconnected(52), E_SE_Stream_User_Selected_Factory_Defaults(53),
		//Miscellaneous
		E_SE_Stream_Restricted_By_Backend(61),
		//EC_PV2 PC failover
		E_SE_Stream_fail_Tuners_Busy(64), E_SE_Stream_fail_Tuners_Bad_State(65),
		//Extended network errors
		E_SE_Unknown_Extended_Error(200),  E_SE_No_Internet_Connection(204), E_SE_No_Activity_On_Streaming_Channel(218), 
		E_SE_Stream_Transfer_Operation_Timed_Out(219),E_SE_SlingBox_TIM_Error(220),
		//Setup variants of the stream conflict and take over codes
		E_SE_StreamConflictSetup(405), E_SE_TakeOverSetup(406),
		//App level validation : SAC Login
		E_SE_App_Validation_Failed_Sac_Login(700);
		
		long m_lValue;
		private eSEErrorCode(long lValue) {
			m_lValue = lValue;
		}
		
		public long GetErrorCode() {
			return m_lValue;
		}
		/**
		 * Switches on the code cast to int, which holds every declared value since the largest is
		 * 700, and returns text spelled like the constant's own name; E_SE_TakeOverSetup has code
		 * 406, hits case 406 and prints "E_SE_TakeOverSetup". Enum.valueOf still matches on
		 * name(), not on this text.
		 */
		@Override
		public String  toString()
		{
			String pszErrorCode=null;
			switch((int)m_lValue)
			{
			 case 0: pszErrorCode="E_SE_Op_Success";break; case 1: pszErrorCode="E_SE_Op_Failed"; break;case 2: pszErrorCode="E_SE_Op_NotSupported"; break; 
			 case 3:pszErrorCode="E_SE_InvalidPassword"; break; 
			 case 4: pszErrorCode="E_SE_Generic"; break;case 5: pszErrorCode="E_SE_StreamConflict"; break;
			 case 6: pszErrorCode="E_SE_TakeOver"; break; case 7: pszErrorCode="E_SE_Disconnected"; break;
			 case 8: pszErrorCode="E_SE_StreamDisabled"; break; case 9: pszErrorCode="E_SE_LANStreamDisabled"; break;
			 case 10: pszErrorCode="E_SE_WANStreamDisabled"; break; case 11: pszErrorCode="E_SE_Fw_Upgrade_InProgress"; break;
			 case 12: pszErrorCode="E_SE_Unconfigured_SlingBox"; break; case 13: pszErrorCode="E_SE_Op_Timeout"; break;
			 case 14:pszErrorCode="E_SE_Conn_Invalid_IP_or_Port"; break; 
			 //Sparcs Codes
			 case 15: pszErrorCode="E_SE_Conn_Invalid_Domain"; break; case 16: pszErrorCode="E_SE_Conn_Failed"; break;
			 case 17: pszErrorCode="E_SE_Sparcs_Server_Busy"; break; case 18: pszErrorCode="E_SE_Sparcs_Server_Not_Available"; break;
			 case 19: pszErrorCode="E_SE_Sparcs_FinderId_Invalid"; break; case 20: pszErrorCode="E_SE_Sparcs_Internal_Error";break;
			 case 21: pszErrorCode="E_SE_Sparcs_Req_Not_Allowed"; break; case 22:pszErrorCode="E_SE_Sparcs_Invalid_Response"; break;
			 case 23: pszErrorCode="E_SE_Sparcs_Not_Registered"; break; case 24:pszErrorCode="E_SE_Sparcs_ConnList_Empty";break;
			 //EC_Relay Codes
			 case 25:pszErrorCode="E_SE_Relay_Server_Busy";break; case 26: pszErrorCode="E_SE_Relay_Server_Not_Available"; break;
			 case 27:pszErrorCode="E_SE_Relay_FinderId_Invalid";break; case 28:pszErrorCode="E_SE_Relay_Internal_Error";break;
			 case 29:pszErrorCode="E_SE_Relay_Req_Not_Allowed";break; case 30:pszErrorCode="E_SE_Relay_Invalid_Response";break;
			 //EC_Zeus Codes
			 case 31: pszErrorCode="E_SE_Config_Invalid_Product_Id";break;case 32:pszErrorCode="E_SE_Config_Server_Busy";break;
			 case 33: pszErrorCode="E_SE_Config_Server_Not_Available";break;
			 //EC_Sac codes
			 case 34: pszErrorCode="E_SE_Sac_Invalid_Account";break;case 35: pszErrorCode="E_SE_Sac_Authentication_Failed";break;
			 case 36:pszErrorCode="E_SE_Sac_Boxlist_Empty";break;case 37:pszErrorCode="E_SE_Sac_BoxParams_Unprocessable";break;
			 case 38: pszErrorCode="E_SE_Sac_Fav_Update_Unprocessable";break;case 39:pszErrorCode="E_SE_Sac_Server_Busy";break;
			 case 40:pszErrorCode="E_SE_Sac_Server_Not_Available";break;case 41:pszErrorCode="E_SE_SAC_Server_Internal_Error";break; 
			 case 42:pszErrorCode="E_SE_SAC_Server_Req_Not_Allowed";break;
			 case 43: pszErrorCode="E_SE_Stream_HandShaking_Failure";break;case 44:pszErrorCode="E_SE_Stream_Generic_Error";break;
			 case 45:pszErrorCode="E_SE_Stream_No_Data";break;case 46:pszErrorCode="E_SE_SlingBox_Is_Offline";break;
			 case 47: pszErrorCode="E_SE_SlingBox_Connection_Reset";break; case 48: pszErrorCode="E_SE_SA_Ping_Not_Received";break;
			 
			 //EC_PV2 Codes
			 case 49:pszErrorCode="E_SE_Stream_Media_Unplugged";break;case 50:pszErrorCode="E_SE_Stream_Media_Rebooted";break;
			 case 51:pszErrorCode="E_SE_Stream_Media_FwUpgrade_Started";break;case 52:pszErrorCode="E_SE_Stream_Tv2_User_Disconnected"; break;
			 case 53: pszErrorCode="E_SE_Stream_User_Selected_Factory_Defaults";break;
			 //Misc
			 case 61:pszErrorCode="E_SE_Stream_Restricted_By_Backend";break;
			 case 64: pszErrorCode="E_SE_Stream_fail_Tuners_Busy"; break; case 65: pszErrorCode="E_SE_Stream_fail_Tuners_Bad_State"; break;
			 //EC_Extended network error codes
			 case 200: pszErrorCode="E_SE_Unknown_Extended_Error";break; 
			 case 204: pszErrorCode="E_SE_No_Internet_Connection";break;
			 case 218: pszErrorCode="E_SE_No_Activity_On_Streaming_Channel";break;
			 case 219: pszErrorCode="E_SE_Stream_Transfer_Operation_Timed_Out";break;
			 case 220: pszErrorCode="E_SE_SlingBox_TIM_Error";break;
			 //Setup variants of the stream conflict and take over codes
			case 405: pszErrorCode="E_SE_StreamConflictSetup";break;
			case 406: pszErrorCode="E_SE_TakeOverSetup";break;
			 //App level validation : SAC Login
			 case 700: pszErrorCode="E_SE_App_Validation_Failed_Sac_Login";break;
			 
			 // Reached only for a constant whose code has no case above; concatenating with an
			 // empty string gives the decimal code, so a code of 300 would print as "300".
			 default:
				 {
					pszErrorCode= m_lValue+""; 
				 }
			}
			return pszErrorCode;
		}
	};
	
	/**
	 * Values run from -5 up to 4 in declaration order, so ordinal() is value plus 5;
	 * E_SE_StatusNoError has ordinal 5 and value 0, which is why GetEPGErrorCode() is the number
	 * to use.
	 */
	public enum eSEEPGErrorCode {
		E_SE_StatusErrorServerError(-5),E_SE_StatusErrorConnFailed(-4),E_SE_StatusErrorServerNotAvailable(-3), 
		E_SE_StatusErrorTimedout(-2),E_SE_StatusError(-1),E_SE_StatusNoError(0),E_SE_StatusNoErrorCached(1), 
		E_SE_StatusNoErrorCancelled(2), E_SE_StatusNoErrorPaused(3) , E_SE_MaxValue(4);
		int iValue;
		private eSEEPGErrorCode(int lValue) {
			iValue = lValue;
		}
		
		public  int GetEPGErrorCode() {
			return iValue;
		}
	};	
	
	/**
	 * Values 0 to 6 match the ordinals; the constructor has no modifier, which for an enum is
	 * implicitly private.
	 */
	public enum eSERefreshModeType  
	{
		 E_SE_Offline_Mode_ConfigInitialize(0),E_SE_Offline_Mode_ConfigRefresh(1),E_SE_Offline_Mode_TicketIdRefresh(2),
		 E_SE_Offline_Mode_BoxListRefresh(3),E_SE_Offline_Mode_FavListRefresh(4),E_SE_Offline_Mode_MasterListRefresh(5),
		 E_SE_Offline_Mode_ConfigReInitRefresh(6);
		 public int GetRefreshModeType() {
			  return m_RefreshModeType;
		 }
		 int m_RefreshModeType;
		  eSERefreshModeType(int RefeshModeType) {
			 m_RefreshModeType = RefeshModeType;
		 }
		
	}
	
	//Data members
	long m_iOpErrorCode;
	/**
	 * Holds the operation the event reports; null until SetOperationStatusCode is called.
	 */
	eSEOpCode m_eOpCode;
	eSESlingPlayerStatus m_eStatusCode;
	/**
	 * Starting at E_SE_Unknown means GetEventType() returns a constant even if SetEventType is
	 * never called, and returns null only after SetEventType(null).
	 */
	eSESlingPlayerEventType m_eType = eSESlingPlayerEventType.E_SE_Unknown;
	/**
	 * Independent of the raw long m_iOpErrorCode; SetSBErrorCode and SetOpErrorCode each write
	 * only their own field, so a producer that wants both set must call both.
	 */
	eSEErrorCode m_eErrorCode;
	eSEAsyncEvents m_eAsyncCode;
	eSEBitRateVariationState m_eBitRateVariationState;
	eSEEPGErrorCode m_eEPGErrCode;
	/**
	 * Defaults to 0 and is stored unchecked, so a consumer cannot tell an unset identifier from a
	 * query identified as 0.
	 */
	long m_EPGQueryIdentifier;
	/**
	 * Stores the int from eSERefreshModeType.GetRefreshModeType(), not the enum; its default of 0
	 * equals E_SE_Offline_Mode_ConfigInitialize's value, so an unset mode reads the same as that
	 * mode.
	 */
	int m_RefreshModetype;
	/**
	 * Read and written through getSlingPlayerListenerType and setSlingPlayerListenerType; null
	 * until set.
	 */
	eSESlingPlayerModuleType m_eSESlingPlayerListenerType;
	/**
	 * Payload objects stay null unless their setters run; the getters hand back the stored
	 * reference itself, so changes made through it show in this event.
	 */
	SpmAsyncInfo _asyncInfo;
	SpmAsyncErrorInfo _asyncErrorInfo ;
	SpmAsyncThumbnail _asyncThumbnail;
	SpmAsyncNotificationMsg _asyncNotificationMsg;
	//Methods
	public void SetOperationStatusCode( eSEOpCode eOpCode) {
		m_eOpCode = eOpCode;
	}
	
	public eSEOpCode GetOperationStatusCode() {
		return m_eOpCode;
	}
	
	/**
	 * Keeps any long as given, including numbers with no eSEErrorCode constant, such as 300.
	 */
	public void SetOpErrorCode(long iErrorCode) {
		m_iOpErrorCode = iErrorCode;
	}
	public void SetAsyncCode( eSEAsyncEvents eAsyncCode) {
		m_eAsyncCode = eAsyncCode;
	}
	
	public void SetPlayerStatusCode( eSESlingPlayerStatus eStatusCode) {
		m_eStatusCode = eStatusCode;
	}
		
	/**
	 * Only this setter fills the value that GetErrorCode() returns; SetOpErrorCode does not update
	 * it.
	 */
	public void SetSBErrorCode(eSEErrorCode eErrorCode) {
		m_eErrorCode = eErrorCode;
	}
	
	public eSESlingPlayerStatus GetPlayerStatusCode() {
		return m_eStatusCode;
	}
		
	public long GetOpErrorCode() {
		return m_iOpErrorCode;
	}
	
	public eSEAsyncEvents GetAsyncCode() {
		return m_eAsyncCode;
	}

	public eSESlingPlayerEventType GetEventType() {
		return m_eType;
	}
	public void SetEventType(eSESlingPlayerEventType EventType) {
		m_eType = EventType;
	}
	
	public eSEErrorCode GetErrorCode() {
		return m_eErrorCode;
	}
	
	public void setBitRateVariationState(eSEBitRateVariationState eBitRateVariationState) {
		m_eBitRateVariationState = eBitRateVariationState;
	}
				
	public eSEBitRateVariationState getBitRateVariationState() {
		return m_eBitRateVariationState;
	}
	
	public eSESlingPlayerModuleType getSlingPlayerListenerType() {
		return m_eSESlingPlayerListenerType;
	}
	public void setSlingPlayerListenerType(eSESlingPlayerModuleType eSESlingPlayerListenerType) {
		m_eSESlingPlayerListenerType = eSESlingPlayerListenerType;
	}
	
	public void SetEPGErrorCode(eSEEPGErrorCode eEPGErrCode) {
		m_eEPGErrCode = eEPGErrCode;
	}
	
	public eSEEPGErrorCode GetEPGErrorCode() {
		return m_eEPGErrCode;
	}
	
	/**
	 * Stores the identifier as given; getQueryIdentifier returns 0 until this is called.
	 */
	public void setQueryIdentifier(long id ) {
		m_EPGQueryIdentifier = id;
	}	

	public long getQueryIdentifier() {
		return m_EPGQueryIdentifier;
	}
	
	public void setAsyncInfo(SpmAsyncInfo asyncInfo)
	{
	   _asyncInfo  = asyncInfo;   
	}
	
	public SpmAsyncInfo getAsyncInfo()
	{
	   return _asyncInfo;   
	}
	
	public void setAsyncErrorInfo(SpmAsyncErrorInfo asyncErrorInfo)
	{
		_asyncErrorInfo = asyncErrorInfo;
	}
	
	public SpmAsyncErrorInfo getAsyncErrorInfo()
	{
	    return _asyncErrorInfo;
	}
	
	public void setAsyncThumbnail(SpmAsyncThumbnail asyncThumbnail)
	{
		_asyncThumbnail =   asyncThumbnail;
	}
	
	public SpmAsyncThumbnail getAsyncThumbnail()
	{
	   return _asyncThumbnail;
	}
	
	/**
	 * Takes a plain int with no range check, so any number is kept; passing
	 * E_SE_Offline_Mode_MasterListRefresh.GetRefreshModeType() stores 5.
	 */
	public void setRefreshModeType(int Refreshmodetype)
	{
		m_RefreshModetype = Refreshmodetype;
	}
	
	public int getRefreshModeType()
	{
		return m_RefreshModetype;
	}
	
	/**
	 * The last payload slot; like the others it is not cleared by any other setter, so a reused
	 * event keeps earlier payloads until they are replaced.
	 */
	public void setAsyncNotificationMsg(SpmAsyncNotificationMsg asyncNotificationMsg)
	{
		_asyncNotificationMsg = asyncNotificationMsg;
	}
	
	public SpmAsyncNotificationMsg getAsyncNotificationMsg()
	{
		return _asyncNotificationMsg;
	}
};
