/*
 * Builds a zip of trace, app log and logcat files and offers it by e-mail, both on request and
 * after a crash. setParams turns dumping on from engine config, and only in debuggable builds with
 * logging enabled. setInit tracks the screen's lifetime with a flag persisted in
 * SpmPreferenceStore, so a session that never reached setInit(false) is dumped on the next start.
 * startDumping and dumpLogNow go through startDumpingInternal on the UI thread. That method starts
 * a worker thread that prunes old zips, captures logcat and writes the zip, then posts the result
 * to a UI-thread Handler that shows a toast, opens an e-mail chooser and calls the optional
 * callback. All settings and state live in static fields shared by these calls.
 */
package com.renvito.slingPlayer.spmCommon;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SpmDumpLog {

	private static final String TAG = "SpmDumpLog";

	/**
	 * Keys passed to SpmEngine.GetConfigParam: the "support" config set, the parameters for
	 * history count and mailing list, and "default" as the fallback value.
	 */
	private static final String CONFIG_SET_SUPPORT = "support";
	private static final String CONFIG_RES_DUMP_HISTORY = "logdump-history";
	private static final String CONFIG_RES_DUMP_MAILLIST = "logdump-maillist";
	private static final String CONFIG_VALUE_DEFAULT = "default";

	/**
	 * Recipient put in the e-mail intent; when null, the handler shows only the toast and offers
	 * no e-mail.
	 */
	private static String _mailingList;
	/**
	 * Number of zip files kept in the dump folder. A value of 1 gives one fixed file name that is
	 * overwritten each time; 0 or less disables dumping.
	 */
	private static int _historyCount;
	private static String _configName;
	private static String _configVersion;

	private static boolean _dumpEnabled;
	/**
	 * Time in milliseconds of the last accepted dump request, or -1 before the first one; any
	 * request within 2 seconds of it is dropped.
	 */
	private static long lastDumpedTime = -1;

	// Held by the worker so only one dump writes files at a time.
	private static final Object _dumpLock = new Object();

	public static interface ILogDumpInterface {
		void onLogDump(String[] logs);
	}

	/**
	 * One-shot callback set by dumpLogNow; the handler clears it after a dump, whether the dump
	 * worked or failed.
	 */
	private static ILogDumpInterface _logDumpInterface;

	/**
	 * Cached result of getExternalPackagePath, so the storage directory is looked up only once per
	 * process.
	 */
	private static File _privateFilesPath;
	/**
	 * Set by the first setInit(true), so the crash check runs once per process; setInit(false)
	 * resets the persisted flag only after that has happened.
	 */
	private static boolean initCalled;

	/**
	 * Name of the newest chunk or segment file seen by the previous logStreamDumpIfExists call.
	 */
	private static String _lastLoggedStream;

	public static boolean isLogDumpEnabledByUser() {
		return _dumpEnabled;
	}

	/**
	 * Sets the switch and history count directly, without the debuggable-build check that
	 * setParams applies.
	 */
	public static void setLogDumpEnabledByUser(boolean enable, int historyCount) {
		_dumpEnabled = enable;
		_historyCount = historyCount;
	}

	/**
	 * Mailing list and config name and version are stored before the history check, so with a
	 * history count of 0 or less they are kept but dumping stays as it was. Any exception is
	 * swallowed.
	 */
	public static void setParams(final Context aContext, SpmEngine aEngine,
			String aConfigName, String aConfigVersion) {

		if (null == aContext) {
			return;
		}

		try {
			if (false == isDebuggable(aContext)) {
				return;
			}

			_mailingList = getMailingList(aEngine);

			_configName = aConfigName;
			_configVersion = aConfigVersion;

			int iHistory = getHistoryCount(aEngine);
			if (0 >= iHistory) {
				return;
			}

			_dumpEnabled = true;
			_historyCount = iHistory;

		} catch (Throwable e) {
		}
	}

	// aInit: true when the screen comes up, false when it goes away.
	// A crash in between is dumped on the next init.
	public static void setInit(final Context aContext, boolean aInit) {
		if (null == aContext) {
			return;
		}

		try {
			if (!_dumpEnabled) {
				return;
			}

			if (_historyCount <= 0) {
				return;
			}

			// Call only in UI thread
			if (aInit
					&& Looper.getMainLooper().getThread() != Thread
							.currentThread()) {
				Toast.makeText(aContext,
						"Log dump failed: Developer bug, Not in Ui thread!!",
						Toast.LENGTH_LONG).show();
				return;
			}

			SpmPreferenceStore _spmPreferenceStore = SpmPreferenceStore
					.InitSMPreferenceStore();

			if (null != _spmPreferenceStore) {
				_spmPreferenceStore.initializePreferenceStore(aContext,
						Boolean.TRUE, "spm_common");

				// Crash dump
				if (aInit && !initCalled) {
					initCalled = true;
					// The stored value is 1 while a screen is up and 0 after an orderly teardown.
					// Reading 1 here means the last session ended without setInit(false), so it is
					// treated as a crash.
					int state = _spmPreferenceStore.getIntegerValue(TAG, 0);
					if (state > 0) {
						// dump if crash happened
						startDumpingInternal(aContext, true, _configName,
								_configVersion, _historyCount, _mailingList);
					} else {
						logStreamDumpIfExists(getLogStreamDumpPath(getExternalPackagePath(aContext)));
					}
					// Marks this session as running; only a later setInit(false) clears the mark.
					_spmPreferenceStore.setIntegerValue(TAG, 1);
				} else if (!aInit && initCalled) {
					_spmPreferenceStore.setIntegerValue(TAG, 0);
				}
			}
		} catch (Throwable e) {
		}
	}

	public static void startDumping(final Context aContext) {
		try {
			// Needs the config name and version stored by setParams; without them no dump is made.
			if (null == aContext || null == _configName || null == _configVersion) {
				return;
			}

			if (!_dumpEnabled) {
				return;
			}

			if (_historyCount <= 0) {
				return;
			}

			// Call only in UI thread
			if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
				Toast.makeText(aContext,
						"Log dump failed: Developer bug, Not in Ui thread!!",
						Toast.LENGTH_LONG).show();
				return;
			}

			startDumpingInternal(aContext, false, _configName, _configVersion,
					_historyCount, _mailingList);
		} catch (Throwable e) {
		}
	}

	private static String getExternalFileDumpPath(final File aParentDir) {
		if (null != aParentDir) {
			File file = new File(aParentDir, "logDump");
			if (file.exists()) {
				return file.getAbsolutePath();
			}
		}
		return null;
	}

	private static String getLogStreamDumpPath(final File aParentDir) {
		if (null != aParentDir) {
			File file = new File(aParentDir, "dump");
			if (file.exists()) {
				return file.getAbsolutePath();
			}
		}
		return null;
	}
	
	/**
	 * Takes the first non-null entry of getExternalFilesDirs, because entries for unavailable
	 * storage come back null. A result of null is also cached.
	 */
	private static File getExternalPackagePath(final Context aContext) {
		if (null == aContext) {
			return null;
		}

		if (null != _privateFilesPath) {
			return _privateFilesPath;
		}

		File result = null;
		File[] dirs = aContext.getExternalFilesDirs(null);
		if (null != dirs) {
			for (File dir : dirs) {
				if (null != dir) {
					result = dir;
					break;
				}
			}
		}

		_privateFilesPath = result;
		return result;
	}

	/**
	 * Both conditions must hold: the application is built debuggable, and SpmLogger logging is on.
	 */
	private static boolean isDebuggable(final Context aContext) {
		if ((0 != (aContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))
				&& SpmLogger.isLoggingEnabled()) {
			return true;
		}
		return false;
	}

	private static String getMailingList(SpmEngine aEngine) {
		if (null != aEngine) {
			return aEngine.GetConfigParam(CONFIG_SET_SUPPORT,
					CONFIG_RES_DUMP_MAILLIST, CONFIG_VALUE_DEFAULT);
		}
		return null;
	}

	/**
	 * Reads the history count as text. An empty value or one that does not parse gives 0, which
	 * setParams treats as disabled.
	 */
	private static int getHistoryCount(SpmEngine aEngine) {
		if (null != aEngine) {
			String sHis = aEngine.GetConfigParam(CONFIG_SET_SUPPORT,
					CONFIG_RES_DUMP_HISTORY, CONFIG_VALUE_DEFAULT);
			if (!TextUtils.isEmpty(sHis)) {
				try {
					return Integer.parseInt(sHis);
				} catch (Throwable e) {
				}
			}
		}

		return 0;
	}

	/**
	 * Same lookups as the SpmEngine overloads above, for callers that hold an SpmEngineInternal.
	 */
	private static String getMailingList(SpmEngineInternal aEngine) {
		if (null != aEngine) {
			return aEngine.GetConfigParam(CONFIG_SET_SUPPORT,
					CONFIG_RES_DUMP_MAILLIST, CONFIG_VALUE_DEFAULT);
		}
		return null;
	}

	private static int getHistoryCount(SpmEngineInternal aEngine) {
		if (null != aEngine) {
			String sHis = aEngine.GetConfigParam(CONFIG_SET_SUPPORT,
					CONFIG_RES_DUMP_HISTORY, CONFIG_VALUE_DEFAULT);
			if (!TextUtils.isEmpty(sHis)) {
				try {
					return Integer.parseInt(sHis);
				} catch (Throwable e) {
				}
			}
		}

		return 0;
	}

	private static void startDumpingInternal(final Context aContext,
			final boolean aCrash, final String aConfigName,
			final String aConfigVersion, final int aHistoryCount,
			final String aMailingList) {
		if (null == aContext || null == aConfigName || null == aConfigVersion) {
			return;
		}

		if (aHistoryCount <= 0) {
			return;
		}

		try {

			// Call only in UI thread
			if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
				Toast.makeText(aContext,
						"Log dump failed: Developer bug, Not in Ui thread!!",
						Toast.LENGTH_LONG).show();

				return;
			}

			// Sdcard not mounted
			if (!Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				Toast.makeText(aContext,
						"Log dump failed: sdcard not mounted!!",
						Toast.LENGTH_LONG).show();
				return;
			}

			long currTime = System.currentTimeMillis();
			// discard if already dumping logs
			if ((-1 != lastDumpedTime)
					&& ((lastDumpedTime + (2 * 1000)) > currTime)) {
				return;
			}

			// set last timestamp
			lastDumpedTime = currTime;

			// Created on the UI thread, so handleMessage runs there and can show toasts and start
			// activities. It receives LogDumpDetails on success, or an empty message with a null
			// obj after a worker failure.
			final Handler _handler = new Handler() {
				public void handleMessage(Message msg) {
					try {
						LogDumpDetails details = (LogDumpDetails) msg.obj;
						if (null != details && null != details.mLogDumpName
								&& null != details.mAttachmentFiles
								&& details.mAttachmentFiles.length > 0) {
							String title = details.mLogDumpName + " @ "
									+ details.mLogTime;

							if (aCrash) {
								Toast.makeText(aContext,
										"Crash dumped to file: " + title,
										Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(aContext,
										"Log dumped to file: " + title,
										Toast.LENGTH_SHORT).show();
							}

							// Offer the dump by e-mail
							if (null != aMailingList) {
								Intent intent;
								// The worker always sends exactly one path, the zip location, so
								// in practice the single-attachment ACTION_SEND branch is taken.
								if (1 < details.mAttachmentFiles.length) {
									intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
									ArrayList<Uri> uris = new ArrayList<Uri>();
									for (String path : details.mAttachmentFiles) {
										if (null != path) {
											File file = new File(path);
											if (file.exists()) {
												uris.add(Uri.fromFile(file));
											}
										}
									}
									intent.putParcelableArrayListExtra(
											Intent.EXTRA_STREAM, uris);
								} else {
									intent = new Intent(Intent.ACTION_SEND);
									intent.putExtra(Intent.EXTRA_STREAM,
											Uri.fromFile(new File(
													details.mAttachmentFiles[0])));
								}

								intent.setType("vnd.android.cursor.dir/email");
								intent.putExtra(Intent.EXTRA_EMAIL,
										new String[] { aMailingList });
								intent.putExtra(Intent.EXTRA_TEXT, title);
								intent.putExtra(Intent.EXTRA_SUBJECT, title);

								try {
									aContext.startActivity(Intent.createChooser(
											intent, "Send email..."));
								} catch (Throwable t) {
								}
							}

							// The callback gets the attachment paths once and is then cleared, so
							// a later dump does not call it again.
							if (null != _logDumpInterface) {
								_logDumpInterface.onLogDump(details.mAttachmentFiles);
								_logDumpInterface = null;
							}
						} else {
							// Failure path: the callback is dropped without being called.
							_logDumpInterface = null;
						}
					} catch (Throwable e) {
					}
				}
			};

			// Worker thread; holding _dumpLock keeps two dumps from pruning or writing files at
			// the same time.
			new Thread() {
				public void run() {
					synchronized (_dumpLock) {
					try {
						String logTime = (new SimpleDateFormat(
								"yyyyMMddHHmmss")).format(new Date());

						// Example: config "cfg", version "3", a crash, app versionName "1.2" and
						// history above 1 give "/cfg_crash_v3_v1.2_" followed by logTime.
						String dumpName = "/" + aConfigName + "_";

						// crash dumps are marked in the file name
						if (aCrash) {
							dumpName += "crash_";
						}

						dumpName += ("v" + aConfigVersion);

						// append the application version name
						try {
							if (null != aContext) {
								PackageInfo pInfo = aContext
										.getPackageManager().getPackageInfo(
												aContext.getPackageName(), 0);
								dumpName += ("_v" + pInfo.versionName);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

						// keep a timestamp only when history is kept
						if (1 < aHistoryCount) {
							dumpName += ("_" + logTime);
						}

						String logConfigDump1 = "/data/anr/traces.txt";
						File externalPackagePath = getExternalPackagePath(aContext);
						String externalFileDumpPath = getExternalFileDumpPath(externalPackagePath);
						String logConfigDump2 = externalFileDumpPath + "/SELog_1.txt";
						String logConfigDump3 = externalFileDumpPath + "/SELog_2.txt";
						String logConfigDump4 = externalFileDumpPath + "/adb_logcat.txt";
						String ziplocation = externalFileDumpPath + dumpName
								+ ".zip";

						// File name without its folder, used as the dump title in toasts and
						// e-mail.
						String lastFile = ziplocation
								.substring(ziplocation.lastIndexOf('/') + 1);

						// Pruning example: with history 3 and 5 matching files, 5 - 3 + 1 = 3 of
						// the oldest are deleted. That leaves 2, plus the new zip makes 3. Any
						// file in the folder whose name starts with the config name counts toward
						// the limit.
						if (1 < aHistoryCount) {
						    File dir = new File(externalFileDumpPath);
						    File[] files = dir.listFiles(new FilenameFilter() {
							@Override
							public boolean accept(File dir, String filename) {
							    return filename.startsWith(aConfigName);
							}
						    });

						    if (null != files)
						    Arrays.sort(files, new Comparator<File>() {
							@Override
							public int compare(File lhs, File rhs) {
							    Long lLong = Long.valueOf(lhs.lastModified());
							    Long rLong = Long.valueOf(rhs.lastModified());
							    return lLong.compareTo(rLong);
							}
						    });

						    if (files != null && files.length >= aHistoryCount) {
							SpmLogger.LOGString_Message(TAG,
								"dumpLogFileHistoryClear: Count: " + files.length
									+ ", Limit: " + aHistoryCount);
							for (int c = 0; c < files.length - aHistoryCount + 1; c++) {
							    SpmLogger.LOGString_Message(TAG,
								    "dumpLogFileHistoryClear " + c + " : " + files[c].getName());
							    files[c].delete();
							}
						    }
						}
						
						// Logs stream files written since the last check before logcat is
						// captured, so those entries can appear in the dump.
						logStreamDumpIfExists(getLogStreamDumpPath(externalPackagePath));

						// Log cat
						File dumpFile = new File(logConfigDump4);
						if (dumpFile.exists()) {
							dumpFile.delete();
						}
						dumpFile.createNewFile();
						// -t 10000 writes the last 10000 lines and exits; -f writes them to the
						// file just recreated. The process is not waited on; the sleep below gives
						// it time to write, and then it is stopped.
						String cmd = "logcat -v time -t 10000 -f "
								+ logConfigDump4;

						Process logcat = Runtime.getRuntime().exec(cmd);

						// sleep
						try {
							Thread.sleep(2000);
						} catch (Throwable t) {
						}

						// The streams are closed and the process is destroyed whether or not
						// logcat has finished after the 2-second wait.
						try {
							logcat.getOutputStream().close();
							logcat.getInputStream().close();
							logcat.getErrorStream().close();
						} catch (Throwable t) {
						}
						logcat.destroy();

						// The trace file, the two SELog files and the logcat file are added in
						// this order; any that do not exist are skipped.
						String[] options = new String[4];
						options[0] = logConfigDump1;
						options[1] = logConfigDump2;
						options[2] = logConfigDump3;
						options[3] = logConfigDump4;

						int BUFFER = 1024;

						// Getting zip file location
						File f = new File(ziplocation);
						if (f.exists()) {
							f.delete();
						}

						FileOutputStream dest = new FileOutputStream(
								ziplocation);

						BufferedOutputStream buff = new BufferedOutputStream(
								dest);
						ZipOutputStream out = new ZipOutputStream(buff);

						byte data[] = new byte[BUFFER];

						for (int i = 0; i < options.length; i++) {
							if (!new File(options[i]).exists()) {
								SpmLogger.LOGString(TAG,
										"Send log Skipping: " + options[i]);
								continue;
							}

							// A read failure on one file is printed, and the loop moves on to the
							// next file.
							try {
								SpmLogger.LOGString(TAG, "Send log Adding: "
										+ options[i]);
								FileInputStream fi = new FileInputStream(
										options[i]);
								BufferedInputStream origin = new BufferedInputStream(
										fi, BUFFER);
								String zipFileLocation = options[i];
								int index = zipFileLocation.lastIndexOf("/");
								String zipFileName = zipFileLocation
										.substring(index + 1);
								ZipEntry entry = new ZipEntry(zipFileName);
								out.putNextEntry(entry);

								int count;

								while ((count = origin.read(data, 0, BUFFER)) != -1) {
									out.write(data, 0, count);
								}
								origin.close();
							} catch (Throwable e) {
								e.printStackTrace();
							}
						}

						// Closing the zip stream also closes the buffered and file streams under
						// it.
						out.close();

						if (null != _handler) {
							String[] messageToSend = { ziplocation };

							Message zipDoneMsg = new Message();
							zipDoneMsg.what = 0;
							zipDoneMsg.obj = new LogDumpDetails(lastFile,
									messageToSend, logTime);
							_handler.sendMessage(zipDoneMsg);
						}

					} catch (Throwable e) {
						e.printStackTrace();
						// Sends an empty message so the handler's else branch clears the callback.
						_handler.sendEmptyMessage(0);
					}
					}
					super.run();
				}
			}.start();
			// Shown at once, while the worker is still running.
			Toast.makeText(aContext,
					"Preparing to send logs. Please wait...",
					Toast.LENGTH_SHORT).show();
		} catch (Throwable e) {
		}
	}

	/**
	 * Carries the worker's result to the handler: the zip file name, the attachment paths, and the
	 * timestamp used in the title.
	 */
	public static class LogDumpDetails {
		public LogDumpDetails(String mLogDumpName, String[] mAttachmentFiles,
				String mLogTime) {
			super();
			this.mLogDumpName = mLogDumpName;
			this.mAttachmentFiles = mAttachmentFiles;
			this.mLogTime = mLogTime;
		}

		String mLogDumpName;
		String[] mAttachmentFiles;
		String mLogTime;
	}

	/**
	 * Lists chunk and segment files, oldest first by modification time. It logs each file newer
	 * than the one recorded last time, walking back from the newest, and then records the newest
	 * name. On the first call only the newest file is logged.
	 */
	private static void logStreamDumpIfExists(final String aFolder) {
		if (null != aFolder) {
			File dir = new File(aFolder);
			File[] streamFiles = dir.listFiles(new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					return filename.startsWith("chunk")
							|| filename.startsWith("segment");
				}
			});

			Arrays.sort(streamFiles, new Comparator<File>() {
				@Override
				public int compare(File lhs, File rhs) {
					Long lLong = Long.valueOf(lhs.lastModified());
					Long rLong = Long.valueOf(rhs.lastModified());
					return lLong.compareTo(rLong);
				}
			});

			if (null != _lastLoggedStream) {
				for (int c = streamFiles.length - 1; c >= 0; c--) {
					if (_lastLoggedStream.matches(streamFiles[c].getName())) {
						break;
					}
					SpmLogger
							.LOGString_Message(TAG, "Possible last streamed content " + c + " : " + streamFiles[c]
									.getName());
				}
			}

			if (streamFiles.length > 0) {
				if (null == _lastLoggedStream) {
					SpmLogger.LOGString_Message(
							TAG,
							"Possible last streamed content : "
									+ streamFiles[streamFiles.length - 1]
											.getName());
				}

				// Set last stream.
				_lastLoggedStream = streamFiles[streamFiles.length - 1]
						.getName();
			}
		}
	}

	/**
	 * Forces dumping on with a history of 2, the given mailing list and a callback, running the
	 * crash check first if it has not run yet. Afterwards it restores the earlier settings. The
	 * worker gets its values as arguments, so restoring them at once does not change the dump in
	 * progress. The callback stays set until the handler consumes it. Config name and version must
	 * already be set by setParams.
	 */
	public static void dumpLogNow(final Context aContext, String aMailingList,
			ILogDumpInterface aLogDumpHandler) {
		String old = _mailingList;
		boolean oldDumpEnabled = _dumpEnabled;
		int oldHistoryCount = _historyCount;
		boolean oldSetInit = initCalled;

		if (!initCalled) {
			setInit(aContext, true);
		}

		_mailingList = aMailingList;
		_historyCount = 2;
		_dumpEnabled = true;
		_logDumpInterface = aLogDumpHandler;

		startDumping(aContext);

		if (!oldSetInit) {
			setInit(aContext, false);
		}

		_mailingList = old;
		_dumpEnabled = oldDumpEnabled;
		_historyCount = oldHistoryCount;
		initCalled = oldSetInit;
	}
}
