/*
 * Turns callbacks that carry raw numeric codes or payload objects into SpmEvent objects and hands
 * each one to a single application-side dispatcher. Every On* handler follows the same steps. It
 * builds a fresh event and tags it with a listener module type (Streaming, EPG, SAC, Remote or
 * Initialization) and an event type. Where a code is given, it matches that code against each enum
 * constant's own code getter in an if/else chain and stores the first constant that matches. It
 * then pushes the event only if the static dispatcher field is non-null. That field is the only
 * shared state: Initialize fills it from SpmEventDispatcher.GetInstance and UnInitialize clears
 * it, so together they switch delivery on and off for every handler at once.
 */
package com.renvito.slingPlayer.spmCommon;

//this SpmEventHandler class will dispatch events directly to application.//
//it will have static variable interated to application for call back//
class SpmEventHandler
{
    /**
     * Read by every handler, one check per push, just before it calls PushEvent. Package-visible
     * rather than private, so other classes in this package can also read or replace it.
     */
    static SpmEventDispatcher m_AppEventshandler;
    /**
     * Log tag for most handlers; OnOperationComplete and the two directory-complete handlers log
     * under the literal "SlingPlayerMobile" instead.
     */
    private static String _TAG = "SpmEventHandler";

    public SpmEventHandler() {}

	/**
	 * Must run before any On* callback arrives; callbacks arriving earlier are dropped.
	 */
	public static void Initialize()
	{
        // Calling this again reassigns the field from GetInstance, so it also turns delivery back
        // on after UnInitialize has cleared it.
        SpmEventHandler.m_AppEventshandler = SpmEventDispatcher.GetInstance();
	}
    /**
     * The event is dropped if the dispatcher is null, before Initialize or after UnInitialize.
     */
    public static void OnAsyncErrorInfo(SpmAsyncErrorInfo info) {
        SpmLogger.LOGString(_TAG, "OnAsyncErrorInfo called...");
        // The payload is attached exactly as passed; this method does not check info for null, so
        // a null payload still produces and pushes an event.
        SpmEvent event = new SpmEvent();
        // Every asynchronous-error event is tagged for the streaming module; only the event type
        // and payload set next set it apart from the other Async* handlers.
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_AsyncErrorInfo);
        event.setAsyncErrorInfo(info);
        if( null != m_AppEventshandler )
        m_AppEventshandler.PushEvent(event);
    }

    /**
     * Compares the raw opcode with each eSEAsyncEvents constant's GetOpcode in turn, and the first
     * equal one becomes the async code, so if two constants shared a value the earlier branch
     * would take it. For example, an opcode equal to E_SE_Event_FirstFrame_Rendering.GetOpcode()
     * fails the eleven comparisons before it and matches the twelfth. An opcode that matches
     * nothing still yields an E_SE_Async event, pushed with SetAsyncCode never called.
     */
    public static void OnAsyncEvent(long opcode) {
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Async);
        if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Only.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Only);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Track.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Track);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Video.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Audio_Video);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Ctrl_Mode_Off.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Ctrl_Mode_Off);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Ctrl_Mode_On.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Ctrl_Mode_On);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Unconfigured_Slingbox.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Unconfigured_Slingbox);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Unsupported_SB_Model.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Unsupported_SB_Model);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Unsupported_FW.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Unsupported_FW);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_UnSupported_Signal.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_UnSupported_Signal);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Video_Lock_Abscent.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Video_Lock_Abscent);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Video_Lock_Present.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Video_Lock_Present);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_FirstFrame_Rendering.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_FirstFrame_Rendering);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Control_Reconnect.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Control_Reconnect);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_Header_Changed.GetOpcode()) {
        	event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_Header_Changed);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HTTP_StreamInfo.GetOpcode()) {
        	event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HTTP_StreamInfo);
        }
        else if( opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_VideoResolutionChanged.GetOpcode() ) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_VideoResolutionChanged);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_BoxBusyAsync.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_BoxBusyAsync);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HDMIStatusChange.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HDMIStatusChange);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineReady.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineReady);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineStopped.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineStopped);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineNoComm.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineNoComm);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineStreaming.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_MediaEngineStreaming);
        }
        else if(opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_BoxErrorAsync.GetOpcode()) {
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_BoxErrorAsync);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_PlayerPreparing.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_PlayerPreparing);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_PlayerPrepareComplete.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_PlayerPrepareComplete);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_NotSupported.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_NotSupported);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Player_VideoLagging.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Player_VideoLagging);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Aspect_Change.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Aspect_Change);
        }
        else if (opcode == SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Resolution_Change.GetOpcode()){
            event.SetAsyncCode(SpmEvent.eSEAsyncEvents.E_SE_Event_HLS_Resolution_Change);
        }
		// Reached for matched and unmatched opcodes alike, so an unrecognised code still reaches
		// the dispatcher as an async event with no async code.
		if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
    }

	/**
	 * As in OnAsyncErrorInfo, the event is dropped if the dispatcher is null.
	 */
	public static void OnAsyncInfo( SpmAsyncInfo info)
	{
		SpmLogger.LOGString(_TAG, "OnAsyncInfo called...");
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
        // Same module tag as the other Async* handlers; only the event type and the payload setter
        // differ.
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_AsyncInfo);
        event.setAsyncInfo(info);
        if( null != m_AppEventshandler )
        m_AppEventshandler.PushEvent(event);
	}
	
	/**
	 * As in OnAsyncErrorInfo, the event is dropped if the dispatcher is null.
	 */
	public static void OnAsyncNotificationMsg( SpmAsyncNotificationMsg msg)
	{
		SpmLogger.LOGString(_TAG, "OnAsyncNotificationMsg called...");
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
        // The message object goes onto the event unchanged and unchecked, the same as the
        // error-info and info payloads.
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_AsyncNotificationMsg);
        event.setAsyncNotificationMsg(msg);
        if( null != m_AppEventshandler )
        m_AppEventshandler.PushEvent(event);
	}
	
	/**
	 * As in OnAsyncErrorInfo, the event is dropped if the dispatcher is null.
	 */
	public static void OnAsyncThumbnail( SpmAsyncThumbnail thumbnail)
	{
		SpmLogger.LOGString(_TAG, "OnAsyncThumbnail called...");
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
        // Thumbnail payloads take the same route as the other Async* handlers, so the streaming
        // listener type is shared by all four payload kinds.
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_AsyncThumbnail);
        event.setAsyncThumbnail(thumbnail);
        if( null != m_AppEventshandler )
        m_AppEventshandler.PushEvent(event);
	}

	/**
	 * Reports partial EPG data. The EPG code is fixed at E_SE_StatusNoError and the op error code
	 * at 0, whatever the arguments hold, and only queryID is copied. Both EPG handlers set
	 * listener E_SE_EPG and event type E_SE_EPGInfo, so the op error code (0 here, 1 in
	 * OnEPGDataComplete) and the EPG code are what set their events apart.
	 */
	public static void OnEPGDataAvailable(long id , long queryID, long errCode)
	{
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_EPG);
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_EPGInfo);
        event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusNoError);
        event.setQueryIdentifier(queryID);
        event.SetOpErrorCode(0);
        if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
	}
	
	/**
	 * Maps errorCode to an eSEEPGErrorCode by testing the constants in order. For example, a code
	 * equal to E_SE_StatusErrorTimedout.GetEPGErrorCode() fails eight comparisons and matches the
	 * ninth. Unlike OnError and OnAsyncEvent, this chain has a final else, so the EPG code is
	 * always set on the event.
	 */
	public static void OnEPGDataComplete(long id, long queryID, long errorCode)
	{
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_EPG);
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_EPGInfo);

        if( errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusNoError.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusNoError);
        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusNoErrorCached.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusNoErrorCached);

        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusNoErrorCancelled.GetEPGErrorCode() )
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusNoErrorCancelled);
        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusNoErrorPaused.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusNoErrorPaused);

        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusError.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusError);

        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorConnFailed.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorConnFailed);

        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorServerError.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorServerError);

        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorServerNotAvailable.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorServerNotAvailable);

        }
        else if(errorCode == SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorTimedout.GetEPGErrorCode())
        {
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_StatusErrorTimedout);

        }
        else
        {
            // Any code outside the nine known ones is reported as E_SE_MaxValue rather than left
            // unset.
            event.SetEPGErrorCode(SpmEvent.eSEEPGErrorCode.E_SE_MaxValue);
        }

        event.setQueryIdentifier(queryID);
        // The value 1 here, against 0 in OnEPGDataAvailable, marks this as the completion event
        // for the same queryID.
        event.SetOpErrorCode(1);
        if( null != m_AppEventshandler )
        m_AppEventshandler.PushEvent(event);
	}
	/**
	 * Maps eCode onto one of thirteen eSEErrorCode constants, again first match wins. There is no
	 * final else, so an unknown eCode produces an E_SE_Error event on which SetSBErrorCode was
	 * never called.
	 */
	public static void OnError(long eCode) {

        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Error);
        if(eCode == SpmEvent.eSEErrorCode.E_SE_Disconnected.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Disconnected);
        }
        else if(eCode == SpmEvent.eSEErrorCode.E_SE_TakeOver.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_TakeOver);
        }
        else if(eCode == SpmEvent.eSEErrorCode.E_SE_Stream_Media_Unplugged.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_Media_Unplugged);
        }
        else if( eCode ==SpmEvent.eSEErrorCode.E_SE_Stream_Media_Rebooted.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_Media_Rebooted);
        }
        else if( eCode == SpmEvent.eSEErrorCode.E_SE_Stream_Media_FwUpgrade_Started.GetErrorCode() )
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_Media_FwUpgrade_Started);
        }
        else if(eCode== SpmEvent.eSEErrorCode.E_SE_Stream_Tv2_User_Disconnected.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_Tv2_User_Disconnected);
        }
        else if(eCode == SpmEvent.eSEErrorCode.E_SE_Stream_User_Selected_Factory_Defaults.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_User_Selected_Factory_Defaults);
        }
        else if(eCode == SpmEvent.eSEErrorCode.E_SE_Stream_No_Data.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_No_Data);
        }
        else if(eCode== SpmEvent.eSEErrorCode.E_SE_Unknown_Extended_Error.GetErrorCode() )
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Unknown_Extended_Error);
        }
        else if( (eCode == SpmEvent.eSEErrorCode.E_SE_No_Internet_Connection.GetErrorCode()) )
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_No_Internet_Connection);
        }
        else if( eCode == SpmEvent.eSEErrorCode.E_SE_Stream_Transfer_Operation_Timed_Out.GetErrorCode() )
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_Stream_Transfer_Operation_Timed_Out);
        }
        else if (eCode == SpmEvent.eSEErrorCode.E_SE_No_Activity_On_Streaming_Channel.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_No_Activity_On_Streaming_Channel);
        }
        else if (eCode == SpmEvent.eSEErrorCode.E_SE_SlingBox_TIM_Error.GetErrorCode())
        {
            event.SetSBErrorCode(SpmEvent.eSEErrorCode.E_SE_SlingBox_TIM_Error);
        }
     // Pushed whether or not an error constant matched.
     if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
	}

	/**
	 * The error value goes onto the event as the op error code without being mapped to any enum;
	 * this event is tagged for the SAC module.
	 */
	public static void OnFavChannelsUpdate(long error)
	{
	    SpmLogger.LOGString(_TAG, "OnFavChannelsUpdate()++");
        SpmEvent event = new SpmEvent();
        event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
        event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_FavChannelsUpdate);
        event.SetOpErrorCode(error);
        if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
	}

	/**
	 * Same raw pass-through of error as OnFavChannelsUpdate, but with event type E_SE_GetChannels
	 * and no log line.
	 */
	public static void OnGetChannelsComplete(long error)
	{
	    SpmEvent event = new SpmEvent();
	    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
	    event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_GetChannels);
	    event.SetOpErrorCode(error);
	    if( null != m_AppEventshandler )
	    m_AppEventshandler.PushEvent(event);

	}
	/**
	 * Builds one E_SE_OperationComplete event whose listener type starts as Streaming and is
	 * changed by the opcode branch. It becomes Remote for channel change, IR commands, remote data
	 * refresh, remote ready and internal IR; Initialization for player initialize; and SAC for
	 * discovery, login and logout, box add, delete and edit, health status, the Sparcs response,
	 * member profile, session register and update, Zeus logout and in-app purchase. All other
	 * matched opcodes stay Streaming. An unmatched opcode is still pushed, tagged Streaming, with
	 * no operation code set.
	 */
	public static void OnOperationComplete(long opcode, long statusCode)
	{
		SpmLogger.LOGString( "SlingPlayerMobile", "Player Events OnOperationComplete: ++" +opcode);
		SpmEvent event  =  new SpmEvent();
		event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
		event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_OperationComplete);
		// Set before the branch chain, so the raw statusCode travels on the event whichever opcode
		// matches, including none.
		event.SetOpErrorCode(statusCode);
		if(opcode == SpmEvent.eSEOpCode.E_SE_Op_ApplyEncodeParam.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_ApplyEncodeParam);
		}
		else if(opcode == SpmEvent.eSEOpCode.E_SE_Op_ChannelChange.GetOpcode())
		{
		    // Overrides the Streaming tag from the start of the method; the later reassignment
		    // pattern works the same way, so the last setter in the branch wins.
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Remote);
		    event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_ChannelChange);
		}
		else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_ClientCaps.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_ClientCaps);
		}
		else if(opcode == SpmEvent.eSEOpCode.E_SE_Op_Discovery.GetOpcode())
		{
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Discovery);
		}
		else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_InputChange.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_InputChange);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_LoadInputCfg.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_LoadInputCfg);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Login.GetOpcode())
		{
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Login);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Logout.GetOpcode())
		{
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Logout);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_None.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_None);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Pause.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Pause);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Player_Initialize.GetOpcode())
		{
            // The engine-side initialize flag is set before, and independently of, the dispatcher
            // check at the end, so it takes effect even when the event itself is dropped.
            SpmEngine.setEngineInitialize();
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Initialization);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Player_Initialize);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Seek.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Seek);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_SendIRCmd.GetOpcode())
		{
	    	event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Remote);
		    event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_SendIRCmd);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Start.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Start);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_Stop.GetOpcode())
		{
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Stop);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxAdd.GetOpcode())
		{
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxAdd);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxDelete.GetOpcode())
		{
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxDelete);
		}
		else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxEdit.GetOpcode())
		{
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_UpdateBoxEdit);
		}
		else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_RemoteDataRefresh.GetOpcode())
		{
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Remote);
		    event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_RemoteDataRefresh);
		}
		else if(opcode == SpmEvent.eSEOpCode.E_SE_Op_Flush.GetOpcode())
		{
			// Setting Streaming again leaves the value from the start of the method as it is; the
			// same holds in the PvtMessage, RegisterBoxBusyAsyncEvents and SendAdvIRCommand
			// branches.
			event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_Flush);
		}
		else if(opcode == SpmEvent.eSEOpCode.E_SE_Op_RemoteReady.GetOpcode())
		{
			event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Remote);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_RemoteReady);
		}
		else if(opcode == SpmEvent.eSEOpCode.E_SE_Op_PvtMessage.GetOpcode())
		{
			event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_PvtMessage);
		}
		else if(opcode == SpmEvent.eSEOpCode.E_SE_Op_RegisterBoxBusyAsyncEvents.GetOpcode())
		{
			event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
			event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_RegisterBoxBusyAsyncEvents);
		}
		else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_SetInternalIR.GetOpcode())
		{
		    event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Remote);
		    event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_SetInternalIR);
		}
        else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_GetSBHealthStatus.GetOpcode())
        {
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_GetSBHealthStatus);
        }
        else if ( opcode == SpmEvent.eSEOpCode.E_SE_Op_LoadConfig.GetOpcode()){
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_LoadConfig);
        }
        else if( opcode == SpmEvent.eSEOpCode.E_SE_Op_SendAdvIRCommand.GetOpcode() ) {
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_SendAdvIRCommand);
        }
        else if( opcode == SpmEvent.eSEOpCode.E_SE_Op_GetSparcsResponse.GetOpcode() ) {
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_GetSparcsResponse);
            // the response is also reported to the streaming listener, before the SAC event below
            SpmEvent tempEvent = new SpmEvent();
            tempEvent.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
            tempEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_OperationComplete);
            tempEvent.SetOpErrorCode(statusCode);
            tempEvent.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_GetSparcsResponse);
            if( null != m_AppEventshandler )
            m_AppEventshandler.PushEvent(tempEvent);
        }
        else if( opcode == SpmEvent.eSEOpCode.E_SE_Op_UpdateMemberProfile.GetOpcode() ) {
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_UpdateMemberProfile);
        }
        else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_RegisterSession.GetOpcode()){
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_RegisterSession);
        }
        else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_UpdateSession.GetOpcode()){
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_UpdateSession);
        }
        else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_ZeusLogout.GetOpcode()){
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_ZeusLogout);
        }
        else if (opcode == SpmEvent.eSEOpCode.E_SE_Op_InAppPurchase.GetOpcode()){
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
            event.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_InAppPurchase);
        }

		// One push for every branch, matched or not. For the Sparcs response this is the second of
		// two events.
		if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
	}

	/**
	 * Both values pass straight through: error becomes the op error code and refreshMode is stored
	 * as an int, with no mapping or range check.
	 */
	public static void OnRefreshComplete(long error, int refreshMode)
	{
		 SpmLogger.LOGString(_TAG, "OnGetChannelsComplete err = " +error);
         SpmEvent event = new SpmEvent();
         event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
         event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_Refresh);
         event.SetOpErrorCode(error);
         event.setRefreshModeType(refreshMode);
         if( null != m_AppEventshandler )
 		 m_AppEventshandler.PushEvent(event);

	}

	/**
	 * Maps statusCode onto one of fourteen eSESlingPlayerStatus constants, first match wins. For
	 * example, a code equal to E_SE_Connecting_TCP.GetPlayerStatus() matches the twelfth test. An
	 * unknown code is still pushed as E_SE_StatusChange without a player status.
	 */
	public static long OnStatusChange( int statusCode)
	{
		SpmLogger.LOGString( _TAG, "PlayerEvents:OnStatusChange --" +statusCode);
		SpmEvent event  =  new SpmEvent();
		event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
		event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_StatusChange);
		if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Buffering.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Buffering);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Connected.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Connected);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Connecting.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Connecting);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Controlling.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Controlling);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Locating.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Locating);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_NotConnected.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_NotConnected);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Optimizing.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Optimizing);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Paused.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Paused);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Starting.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Starting);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Stopping.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Stopping);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Streaming.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Streaming);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_TCP.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_TCP);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_RELAY.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_RELAY);
		}
		else if(statusCode == SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_SNATT.GetPlayerStatus())
		{
			event.SetPlayerStatusCode(SpmEvent.eSESlingPlayerStatus.E_SE_Connecting_SNATT);
		}
		if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
		// 0 is returned on every path, whether the event was matched, pushed or dropped.
		return 0;
	}

	/**
	 * After this, handlers drop their events silently.
	 */
	public static void UnInitialize()
	{
		m_AppEventshandler = null;
	}
	public static long OnDiscoveryComplete()
	{
	    // Builds and pushes nothing. An event for discovery is built only in the E_SE_Op_Discovery
	    // branch of OnOperationComplete.
	    return 0;
	}
	/**
	 * Maps opcode to a bit-rate state. Bad and Good are tested first, and any other value,
	 * including one that matches EStateNone's own code, ends up as EStateNone, so the state is
	 * always set.
	 */
	public static void onBitRateVariation(long opcode)
	{
		SpmEvent event  =  new SpmEvent();
		event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
		event.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_BitRateVariation);
		if(opcode == SpmEvent.eSEBitRateVariationState.EStateBad.GetOpcode())
		{
			event.setBitRateVariationState(SpmEvent.eSEBitRateVariationState.EStateBad);
		}
		else if (opcode == SpmEvent.eSEBitRateVariationState.EStateGood.GetOpcode())
		{
			event.setBitRateVariationState(SpmEvent.eSEBitRateVariationState.EStateGood);
		}
		else
		{
			event.setBitRateVariationState(SpmEvent.eSEBitRateVariationState.EStateNone);
		}
		if( null != m_AppEventshandler )
		m_AppEventshandler.PushEvent(event);
	}
	
	/**
	 * Announces the LAN box directory as an E_SE_OperationComplete event with opcode
	 * E_SE_Op_GetBoxList for the SAC listener. Op error code 1 here, against 0 in the
	 * SAC-directory handler below, is the only field that differs between the two events.
	 */
	public static int OnGetSlingBoxLAN_DirectoryComplete()
	{
		SpmLogger.LOGString( "SlingPlayerMobile", "OnGetSlingBoxLAN_DirectoryComplete++" );
        SpmEvent tempEvent = new SpmEvent();
        tempEvent.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
        tempEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_OperationComplete);
        tempEvent.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_GetBoxList);
        tempEvent.SetOpErrorCode(1);
        if( null != m_AppEventshandler )
        m_AppEventshandler.PushEvent(tempEvent);
		  // Returns 0 whether the event was pushed or dropped.
		  return 0;
	}
	
	/**
	 * Same event shape as the LAN-directory handler but with op error code 0, so a receiver can
	 * only tell the two box-list sources apart by that value.
	 */
	public static int OnGetSlingBoxSAC_DirectoryComplete()
	{
		  SpmLogger.LOGString( "SlingPlayerMobile", "OnGetSlingBoxSAC_DirectoryComplete++" );
 		  SpmEvent tempEvent = new SpmEvent();
          tempEvent.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_SAC);
          tempEvent.SetEventType(SpmEvent.eSESlingPlayerEventType.E_SE_OperationComplete);
          tempEvent.SetOperationStatusCode(SpmEvent.eSEOpCode.E_SE_Op_GetBoxList);
          tempEvent.SetOpErrorCode(0);
          if( null != m_AppEventshandler )
          m_AppEventshandler.PushEvent(tempEvent);
 		  return 0;
	}

    public static void OnVideoInputChange(){

    }

    /**
     * Takes an event its caller has already filled in and only overwrites its listener type with
     * Streaming, keeping the caller's event type and codes. The object is modified in place before
     * the push. A null event or a null dispatcher means nothing is pushed, and in that case the
     * listener type is left as it was.
     */
    public static void OnHLSEvent( SpmEvent event ) {
        if( null != event && null != m_AppEventshandler ) {
            event.setSlingPlayerListenerType(SpmEvent.eSESlingPlayerModuleType.E_SE_Streaming);
            m_AppEventshandler.PushEvent(event);
        }
    }
}
