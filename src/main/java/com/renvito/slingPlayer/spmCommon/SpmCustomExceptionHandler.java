/*
 * Logs an uncaught exception, zips and e-mails the logs through SpmLogger, then passes the
 * exception on to whichever default handler existed when this one was constructed.
 */
package com.renvito.slingPlayer.spmCommon;

public class SpmCustomExceptionHandler implements Thread.UncaughtExceptionHandler {
	private Thread.UncaughtExceptionHandler _defaultUEH;

	public SpmCustomExceptionHandler() {
		_defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		SpmLogger.LOGString_Exception(e);
		SpmLogger.ZipAndEmailLogs();
		// hand the exception on to the previous default handler
		_defaultUEH.uncaughtException(t, e);
	}

}
