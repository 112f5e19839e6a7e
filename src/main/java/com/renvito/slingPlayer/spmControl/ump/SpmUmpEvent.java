/*
 * Holds one event as a mutable set of fields that SpmUmpEventHandler fills and SpmUmpListener
 * reads. The event type decides which other fields matter. Command events carry a command and an
 * error code. Media events carry a media-event kind plus one payload: a player-status info object,
 * an end-of-playlist flag, a USB flag or an error object. Fields the handler does not set keep
 * Java defaults (null, false or 0), so a reader must switch on the type and media kind before
 * reading a payload.
 */
package com.renvito.slingPlayer.spmControl.ump;

public class SpmUmpEvent 
{
    /**
     * Set through setUmpCommandType; SpmUmpListener switches on it first to choose command
     * handling or media handling.
     */
    private EUmpEventType 		_umpEventType;
    private EUmpCommand 		_umpCommand;
    private EUmpMediaEvent      _umpMediaEvent;
    private int         		_umpErrorCode;
    private boolean             _usbConnected;
    private boolean             _endOfPlayList;
    private SpmUmpMediaEventError _mediaEventError;
    private SpmUmpPlayerMediaEventInfo _umpPlayerMediaEventInfo;

    public enum EUmpPlayerStatus 
    {
        E_UMP_PlayerState_None,
        E_UMP_PlayerState_Initializing,
        E_UMP_PlayerState_Paused,
        E_UMP_PlayerState_Stopped,
        E_UMP_PlayerState_Playing
    };
    public enum EUmpEventType 
    {
        EUmpCommandType,
        EUmpGenericResponseType,
        EUmpMediaEventType,
    };

    public enum EUmpMediaEvent
    {
        E_UMP_Event_LB,
        E_UMP_Event_PlayerStatus,
        E_UMP_Event_PlaylistStatus,
        E_UMP_Event_USBStatus,
        E_UMP_Event_Error,
        E_UMP_Event_UB,
    };
    
    /**
     * Each constant carries the integer code that setUmpCommand maps back to it, e.g. 4 for Pause,
     * so these numbers and that switch must stay in step.
     */
    public enum EUmpCommand
    {
        E_UMP_Command_LB(0),
        E_UMP_Command_Start(1),
        E_UMP_Command_Content_URL(2), 
        E_UMP_Command_Seek(3),
        E_UMP_Command_Pause(4),
        E_UMP_Command_Resume(5),
        E_UMP_Command_Stop(6),
        E_UMP_Command_Skip(7),
        E_UMP_Command_SpeedChange(8), 
        E_UMP_Command_UpdateStreamParams(9);
       
        private int umpComamndCode;

        EUmpCommand(int d)
        {
            umpComamndCode = d;
        }
        
        public int getUmpCommand()
        {
            return umpComamndCode;
        }  
    }
    
    public boolean getEndOfPlayList()
    {
        return this._endOfPlayList;
    }
    
    public SpmUmpMediaEventError getMediaEventError()
    {
        return this._mediaEventError;
    }
    
    public boolean getUSBConnected()
    {
        return this._usbConnected;
    }
    
    public EUmpCommand getUmpCommand() 
    {
        return this._umpCommand;
    }

    /**
     * Raw completion code, already narrowed to int by the handler; SpmUmpListener maps it to
     * success or failure.
     */
    public int getUmpErrorCode() 
    {
        return this._umpErrorCode;
    }

    public EUmpEventType getUmpEventType() 
    {
        return this._umpEventType;
    }
    
    public EUmpMediaEvent getUmpMediaEventType()
    {
        return this._umpMediaEvent;
    }

    public SpmUmpPlayerMediaEventInfo getUmpPlayerMediaEvent()
    {
        return this._umpPlayerMediaEventInfo;
    }
    
    public void setEndOfPlayList(boolean endOfPlayList)
    {
        this._endOfPlayList = endOfPlayList;
    }
    
    public void setMediaEventError(SpmUmpMediaEventError mediaEventError)
    {
        this._mediaEventError = mediaEventError;
    }
    
    public void setUSBConnected(boolean isUSBConnected)
    {
        this._usbConnected = isUSBConnected;
    }
    
    /**
     * Turns a raw code into a constant through a fixed switch over 1 to 9, e.g. 6 gives
     * E_UMP_Command_Stop. Any other code, 0 included, leaves the field as it was, which is null on
     * a new event, and SpmUmpListener then matches none of its command branches.
     */
    public void setUmpCommand(int cmdCode) 
    {
        switch (cmdCode)
        {
        case 1:
            this._umpCommand = EUmpCommand.E_UMP_Command_Start;
            break;
        case 2:
            this._umpCommand = EUmpCommand.E_UMP_Command_Content_URL;
            break;
        case 3:
            this._umpCommand = EUmpCommand.E_UMP_Command_Seek;
            break;
        case 4:
            this._umpCommand = EUmpCommand.E_UMP_Command_Pause;
            break;
        case 5:
            this._umpCommand = EUmpCommand.E_UMP_Command_Resume;
            break;
        case 6:
            this._umpCommand = EUmpCommand.E_UMP_Command_Stop;
            break;
        case 7:
            this._umpCommand = EUmpCommand.E_UMP_Command_Skip;
            break;
        case 8:
            this._umpCommand = EUmpCommand.E_UMP_Command_SpeedChange;
            break;
        case 9:
            this._umpCommand = EUmpCommand.E_UMP_Command_UpdateStreamParams;
            break;
        }
    }

    /**
     * Stores the value that getUmpEventType returns and that SpmUmpListener dispatches on.
     */
    public void setUmpCommandType(EUmpEventType _eventType) 
    {
        this._umpEventType = _eventType;
    }

    public void setUmpErrorCode(int _errorCode) 
    {
        this._umpErrorCode = _errorCode;
    }
    
    public void setUmpMediaEvent(EUmpMediaEvent _mediaEvent)
    {
        this._umpMediaEvent = _mediaEvent;
    }

    public void setUmpPlayerMediaEventInfo(SpmUmpPlayerMediaEventInfo mediaEventInfo)
    {
        this._umpPlayerMediaEventInfo = mediaEventInfo;
    }
}
