/*
 * Holds one media error exactly as reported: an id, a type and two strings, all fixed at
 * construction. The nested enums list known ids in numeric bands, one per kind of error: generic 1
 * to 99, JSON data 100 to 199, session 200 to 299, player 300 to 399 and USB 500 to 599. The first
 * and last constant of each id enum hold the band's ends. The stored id and type are plain ints,
 * so matching one to a constant means comparing it with that constant's getter.
 */
package com.renvito.slingPlayer.spmControl.ump;

public class SpmUmpMediaEventError 
{
    private final int _errorId;
    private final int _errorType;
    private final String _errorString;
    private final String _errorDescription;

    /**
     * Unlike the id enums, it has no explicit codes; its only numbers are ordinals, from 0 for
     * EUMP_Error_Type_UnKnown to 5 for EUMP_Error_Type_USB.
     */
    public enum EUmpErrorType 
    {
        EUMP_Error_Type_UnKnown,
        EUMP_Error_Type_Generic,
        EUMP_Error_Type_JSON_Data,
        EUMP_Error_Type_Session,
        EUMP_Error_Type_Player,
        EUMP_Error_Type_USB
    };

    public enum EUmpJsonDataErrorId
    {
        E_UMP_JSON_Data_Error_LB(100),
        E_UMP_JSON_Body_Missing(101),
        E_UMP_JSON_Parsing_Failed(102),
        E_UMP_JSON_DATA_Error_UB(199);
        
        int _jsonErrorId;

        EUmpJsonDataErrorId(int id)
        {
            this._jsonErrorId = id;
        }
        
        public int getJsonErrorId()
        {
            return this._jsonErrorId;
        }
    };

    /**
     * The ids are not contiguous: 201 to 207 are followed by 290 to 294, still inside the band
     * that ends at 299.
     */
    public enum EUmpSessionErrorId
    {
        E_UMP_Session_Error_LB(200),
        E_UMP_Session_Not_Found(201),
        E_UMP_Session_Creation_failed(202),
        E_UMP_Session_Already_In_Use(203),
        E_UMP_Session_TimedOut(204),
        E_UMP_Session_Taken_Over(205),
        E_UMP_Session_CBFU_InProgress(206),
        E_UMP_Session_Unsupported_Client_Version(207),
        E_UMP_Session_Disconnect_Reason_Conflict_IR_Key(290),
        E_UMP_Session_Disconnect_Reason_Conflict_UIApps_Settings(291),
        E_UMP_Session_Disconnect_Reason_Conflict_PlayShifting(292),
        E_UMP_Session_Disconnect_Reason_Conflict_Playback(293),
        E_UMP_Session_Disconnect_Reason_Conflict_PlayTo(294),
        E_UMP_Session_Error_UB(299);
        
        int _sessionErrorId;

        EUmpSessionErrorId(int id)
        {
            this._sessionErrorId = id;
        }

        public int getSessionErrorId()
        {
            return this._sessionErrorId;
        }
    };

    /**
     * The defined ids are 301 to 303 and 350, all inside the 300 to 399 band.
     */
    public enum EUmpPlayerErrorId
    {
        E_UMP_Player_Error_LB(300),
        E_UMP_Player_Seek_Failed(301),
        E_UMP_Player_State_Change_Failed(302),
        E_UMP_Player_Unsupported_Format(303),
        E_UMP_Player_Internal_Error(350),
        E_UMP_Player_Error_UB(399);
        
        int _playerErrorId;

        EUmpPlayerErrorId(int id)
        {
            this._playerErrorId = id;
        }
        
        public int getPlayerErrorId()
        {
            return this._playerErrorId;
        }
    };

    public enum EUmpUsbErrorId
    {
        E_UMP_USB_Error_LB(500),
        E_UMP_USB_Not_Configured(501),
        E_UMP_USB_Not_Found(502),
        E_UMP_USB_File_Format_Not_Supported(503),
        E_UMP_USB_Internal_Error(598),
        E_UMP_USB_Error_UB(599);

        int _usbErrorId;

        EUmpUsbErrorId(int id)
        {
            this._usbErrorId = id;
        }
        
        public int getUsbErrorId()
        {
            return this._usbErrorId;
        }
    }

    /**
     * This band starts at 1 rather than 0, and its ids are sparse: 50, then 75 to 77.
     */
    public enum EUmpGenericErrorId
    {
        E_UMP_Generic_Error_LB(1),
        E_UMP_Generic_Low_Memory(50),
        E_UMP_Generic_INI_File_Read_Failed(75),
        E_UMP_Generic_Config_File_Missing(76),
        E_UMP_Generic_Unexpected_Error(77),
        E_UMP_Generic_Error_UB(99);
        
        int _genericErrorId;

        EUmpGenericErrorId(int id)
        {
            this._genericErrorId = id;
        }
        
        public int getGenericErrorId()
        {
            return this._genericErrorId;
        }
    }
    
    /**
     * Stores the values as given, without checking the id against the bands or the strings for
     * null.
     */
    public SpmUmpMediaEventError(int errorId, int errorType, String errorString, String errorDescription)
    {
        this._errorId = errorId;
        this._errorType = errorType;
        this._errorString = errorString;
        this._errorDescription = errorDescription;
    }

    public String getErrorDescription() 
    {
        return this._errorDescription;
    }

    public int getErrorId() 
    {
        return this._errorId;
    }

    public String getErrorString() 
    {
        return this._errorString;
    }

    public int getErrorType() 
    {
        return this._errorType;
    }

};
