/*
 * Gives every SpmEngine instance one shared static SpmEngineInternal, reference-counted across
 * instances. The first constructor creates it and each constructor adds a reference.
 * engineUninitialize removes one, and when the count reaches zero it uninitializes the internal
 * engine and drops it, so the next constructor creates a new one. All other methods forward to the
 * shared engine, or return null, eFailed or eNone when there is none.
 */
package com.renvito.slingPlayer.spmCommon;

import android.content.Context;

public class SpmEngine {
    /**
     * Count of SpmEngine instances not yet uninitialized; it is never allowed to go below zero.
     */
    private static int _refCount;
    private static SpmEngineInternal _spmEngineInternal;

    public enum eOperationStatus {
        eInProgress, // operation started and in progress
        eCompleted, // operation successfully completed
        eFailed, // operation failed
        eNone // default state
    }

    public SpmEngine() {
        if (_spmEngineInternal == null) {
            _spmEngineInternal = new SpmEngineInternal();
        }
        _refCount++;
    }

    /**
     * Static, so it reaches the shared engine without an instance; it does nothing when none
     * exists.
     */
    public static void setEngineInitialize() {
        if (_spmEngineInternal != null) {
            _spmEngineInternal.setInitializeComplete();
        }
    }

    public String GetConfigParam(String aResourcesSetName, String aParamName, String aParamDefaultValue,
            String[] aOptionStrings) {
        String ret = null;

        if (_spmEngineInternal != null) {
            ret = _spmEngineInternal.GetConfigParam(aResourcesSetName, aParamName, aParamDefaultValue, aOptionStrings);
        }

        return ret;
    }

    public void OnHLSEvent(SpmEvent hlsEvent) {
        if (_spmEngineInternal != null) {
            _spmEngineInternal.OnHLSEvent(hlsEvent);
        }
    }

    public void PushRunnableEvent(Runnable event) {
        if (_spmEngineInternal != null) {
            _spmEngineInternal.PushRunnableEvent(event);
        }
    }

    public void RegisterListener(SpmEventListener listener, SpmEvent.eSESlingPlayerModuleType eModuleID) {
        if (_spmEngineInternal != null) {
            _spmEngineInternal.RegisterListener(listener, eModuleID);
        }

    }

    public void ReinitializeConfig() {
        if (_spmEngineInternal != null) {
            _spmEngineInternal.ReinitializeConfig();
        }

    }

    public void UnRegisterListener(SpmEvent.eSESlingPlayerModuleType eModuleID) {
        if (_spmEngineInternal != null) {
            _spmEngineInternal.UnRegisterListener(eModuleID);
        }

    }

    /**
     * Gives eFailed after the last engineUninitialize, until a new SpmEngine is constructed.
     */
    public eOperationStatus engineInitialize(Context context, String configFileName, String configFolderName,
            String workingFolderName, SpmEventListener eventReceiver) {
        // By default initialization fails
        eOperationStatus ret = eOperationStatus.eFailed;

        if (_spmEngineInternal != null) {
            ret = _spmEngineInternal.EngineInitialize(context, configFileName, configFolderName, workingFolderName,
                    eventReceiver);
        }

        return ret;
    }

    /**
     * Example: two engines are constructed, so the count is 2. The first call drops it to 1 and
     * nothing else happens; the second drops it to 0, uninitializes the shared engine and clears
     * it. A third call leaves the count at 0 and finds no engine.
     */
    public void engineUninitialize() {

        if (_refCount > 0) {
            --_refCount;
        }

        if (_refCount <= 0) {
            if (_spmEngineInternal != null) {
                _spmEngineInternal.EngineUninitialize();
            }

            _refCount = 0;

            _spmEngineInternal = null;
        }

    }

    public String getConfigSetContents(String configSetName) {
        String ret = null;

        if (_spmEngineInternal != null) {
            ret = _spmEngineInternal.getConfigSetContents(configSetName);
        }

        return ret;
    }

    /**
     * eNone means no shared engine exists, which is different from eFailed returned by a live
     * engine.
     */
    public eOperationStatus getEngineState() {
        eOperationStatus ret = eOperationStatus.eNone;

        if (_spmEngineInternal != null) {
            ret = _spmEngineInternal.getEngineState();
        }

        return ret;
    }

    public String GetConfigParam(String resourcesIdentifierName, String paramName, String paramDefaultValue) {
        String ret = null;

        if (_spmEngineInternal != null) {
            ret = _spmEngineInternal.GetConfigParam(resourcesIdentifierName, paramName, paramDefaultValue);
        }

        return ret;
    }

    /**
     * Overload that passes only the event receiver value; like the other overload, it gives
     * eFailed when no shared engine exists.
     */
    public eOperationStatus engineInitialize(long eventReceiver) {
        eOperationStatus ret = eOperationStatus.eFailed;

        if (_spmEngineInternal != null) {
            ret = _spmEngineInternal.EngineInitialize(eventReceiver);
        }
        return ret;
    }
}
