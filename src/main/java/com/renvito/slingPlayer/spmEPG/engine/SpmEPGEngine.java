/*
 * Engine subclass whose initialize and uninitialize overrides only delegate to the base engine,
 * passing every argument through and returning its status unchanged.
 */
package com.renvito.slingPlayer.spmEPG.engine;

import android.content.Context;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmEventListener;

public class SpmEPGEngine extends SpmEngine
{

	@Override
	public eOperationStatus engineInitialize(Context a_context,
			String a_sbStateFile, String a_sbConfigFileFolder,
			String a_pastActiveSB, SpmEventListener a_eventListener)
	{
		return super.engineInitialize(a_context, a_sbStateFile, a_sbConfigFileFolder, a_pastActiveSB, a_eventListener);
	}

	@Override
	public void engineUninitialize()
	{
		super.engineUninitialize();
	}
}
