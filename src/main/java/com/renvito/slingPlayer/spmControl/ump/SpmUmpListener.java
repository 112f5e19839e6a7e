/*
 * Receives SpmUmpEvent objects through handleUmpEvent and turns them into calls on
 * SpmControlDelegate. handleUmpEvent splits on the event type. Command completions go to
 * handleUmpCommand, which maps the raw error code with mapErrorCode and reports Start, Pause,
 * Resume and Stop as operation results. Media events go to handleMediaEvent, which reports player
 * status, end of playlist, USB disconnect and media errors. Generic responses, the other commands
 * and the other media kinds produce no delegate call, and a null delegate turns each forwarding
 * branch into a no-op.
 */
package com.renvito.slingPlayer.spmControl.ump;

import com.renvito.slingPlayer.spmCommon.SpmEvent;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlDelegate;

public class SpmUmpListener implements ISpmUmpEventListener
{
    private static String TAG = "SpmUmpEventRunnable";
    /**
     * May be null; each forwarding branch checks it before use.
     */
    private SpmControlDelegate _spmControlDelegate;

    public SpmUmpListener(SpmControlDelegate a_spmControlDelegate)
    {
        _spmControlDelegate = a_spmControlDelegate;
    }

    /**
     * Dispatches on the media kind that the event handler set, and reads only the payload getter
     * for that kind, because the other payload fields are unset on such an event.
     */
    private void handleMediaEvent(SpmUmpEvent a_UmpEvent)
    {
        SpmLogger.LOGString_Message(TAG, "handleMediaEvent +++ a_UmpEvent : " + a_UmpEvent);

        if (a_UmpEvent != null)
        {
            SpmUmpEvent.EUmpMediaEvent l_MediaEvent = a_UmpEvent.getUmpMediaEventType();

            switch (l_MediaEvent)
            {
                case E_UMP_Event_PlayerStatus:
                {
                    if (_spmControlDelegate != null)
                    {
                        _spmControlDelegate.onUmpPlayerMediaEvent(a_UmpEvent.getUmpPlayerMediaEvent());
                    }
                    break;
                }

                case E_UMP_Event_PlaylistStatus:
                {
                    if (_spmControlDelegate != null)
                    {
                        boolean l_EndOfPlayList = a_UmpEvent.getEndOfPlayList();
                        // Only the end of the playlist is reported; a false flag is dropped.
                        if (l_EndOfPlayList)
                        {
                            _spmControlDelegate.OnControlStatus(SpmControlDelegate.SpmControlStatusCode.ESpmUmpEndOfPlaylist, null);
                        }
                    }
                    break;
                }

                case E_UMP_Event_USBStatus:
                {
                    if (_spmControlDelegate != null)
                    {
                        boolean l_USBConnected = a_UmpEvent.getUSBConnected();

                        // Only a disconnect becomes a status; a connected flag produces no
                        // callback.
                        if (l_USBConnected == false)
                        {
                            _spmControlDelegate.OnControlStatus(SpmControlDelegate.SpmControlStatusCode.ESpmUmpUSBMediaDisconnected, null);
                        }
                    }
                    break;
                }

                case E_UMP_Event_Error:
                {
                    if (_spmControlDelegate != null)
                    {
                        // The error object is passed through unchanged, with its raw id and type
                        // ints.
                        _spmControlDelegate.onUmpMediaEventError(a_UmpEvent.getMediaEventError());
                    }
                    break;
                }

                // E_UMP_Event_LB and E_UMP_Event_UB land here and are only logged.
                default:
                {
                    SpmLogger.LOGString_Message(TAG, "handleMediaEvent mediaEvent : " + l_MediaEvent);
                    break;
                }
            }
        }
    }

    /**
     * The error code is mapped before the command is examined, so every command event logs its
     * mapped result. Only the four branches that call the delegate have any effect. The command is
     * compared by reference, so a null command, which comes from a code outside 1 to 9, matches
     * none of them.
     */
    private void handleUmpCommand(SpmUmpEvent a_UmpEvent)
    {
        SpmUmpEvent.EUmpCommand l_UmpCommand = a_UmpEvent.getUmpCommand();
        long l_ErrorCode = a_UmpEvent.getUmpErrorCode();

        SpmControlDelegate.SpmControlErrorCode l_ErrCode = mapErrorCode(l_ErrorCode);
        SpmLogger.LOGString_Message(TAG, "handleUmpCommand UmpCommand : " + l_UmpCommand + " ErrorCode : " + l_ErrCode);

        if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Start == l_UmpCommand)
        {
            if (_spmControlDelegate != null)
            {
                _spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmUmpCommandStart, l_ErrCode);
            }
        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Content_URL == l_UmpCommand)
        {

        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Seek == l_UmpCommand)
        {

        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Pause == l_UmpCommand)
        {
            if (_spmControlDelegate != null)
            {
                _spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmUmpCommandPause, l_ErrCode);
            }
        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Resume == l_UmpCommand)
        {
            if (_spmControlDelegate != null)
            {
                _spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmUmpCommandResume, l_ErrCode);
            }
        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Stop == l_UmpCommand)
        {
            if (_spmControlDelegate != null)
            {
                _spmControlDelegate.OnControlOperationComplete(SpmControlDelegate.SpmControlOpCode.ESpmUmpCommandStop, l_ErrCode);
            }
        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_Skip == l_UmpCommand)
        {
            
        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_SpeedChange == l_UmpCommand)
        {

        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_UpdateStreamParams == l_UmpCommand)
        {

        }
        else if (SpmUmpEvent.EUmpCommand.E_UMP_Command_LB == l_UmpCommand)
        {

        }
    }

    /**
     * Starts from ESpmControlFailed and switches to ESpmControlSuccess only when the code equals
     * E_SE_Op_Success's code. A code equal to E_SE_Op_Failed's, or any unknown code, stays
     * ESpmControlFailed.
     */
    private SpmControlDelegate.SpmControlErrorCode mapErrorCode(long aOpErrorCode)
    {
        SpmLogger.LOGString_Message(TAG, "mapErrorCode +++ aOpErrorCode : " + aOpErrorCode);

        SpmControlDelegate.SpmControlErrorCode err = SpmControlDelegate.SpmControlErrorCode.ESpmControlFailed;

        if (aOpErrorCode == SpmEvent.eSEErrorCode.E_SE_Op_Success.GetErrorCode())
        {
            err = SpmControlDelegate.SpmControlErrorCode.ESpmControlSuccess;
        }
        else if (aOpErrorCode == SpmEvent.eSEErrorCode.E_SE_Op_Failed.GetErrorCode())
        {

        }

        SpmLogger.LOGString_Message(TAG, "mapErrorCode --- err : " + err);

        return err;
    }

    @Override
    public void handleUmpEvent(SpmUmpEvent a_UmpEvent)
    {
        if (a_UmpEvent != null)
        {
            SpmUmpEvent.EUmpEventType l_UmpEvent = a_UmpEvent.getUmpEventType();

            switch (l_UmpEvent)
            {
                case EUmpCommandType:
                {
                    handleUmpCommand(a_UmpEvent);
                    break;
                }

                // Generic responses are accepted and ignored.
                case EUmpGenericResponseType:
                {
                    break;
                }

                case EUmpMediaEventType:
                {
                    handleMediaEvent(a_UmpEvent);
                    break;
                }
            }
        }
    }
}
