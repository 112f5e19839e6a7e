package com.renvito.slingPlayer.slingClient;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;

class CheckForDNSServerConnectivity extends Thread {
	
	private volatile boolean _didRequestRespondFromPing8888 = false;
	private volatile boolean _didPing8888Succeed = false;
	private volatile int _pingCycle = 0;
	private String _TAG = "CheckForInternetConnectivity";
	/**
	 * Starts true, so _bFirstCallback is what lets the first connected result reach the listener.
	 */
	protected boolean _bInternetAvailable = true;
	private boolean _isThreadPaused = false;
	private boolean _isThreadRunning = false;
	private boolean _isThreadStopped = true;
	private IInternetConnectivityListener _globalAppConnectivityListener = null;
	/**
	 * Multiplier of INTERNET_CONNECTIVITY_CHECK_FREQUENCY_BASE_VALUE for the wait between checks.
	 * 10 gives 10 s and 1 gives a 1 s retry. 0 makes the wait block until setInterval notifies.
	 */
	private volatile int _interval = INTERNET_CHECK_FREQ_DEFAULT_MULTIPLIER;
	private int _requestFailedCount = 0;
	private final Object _lockObj = new Object();
	private Object _threadPausedLock = new Object();
	private int _iInternetcheckWaitTime = INTERNET_CONNECTIVITY_CHECK_WAIT_TIME_IN_MS;
	private Context _context = null;
	
	private CheckForDNSServerConnectivity()
	{
		super.setName(_TAG);
		setInternetConnectivityHandler();
	}
	
	private static volatile CheckForDNSServerConnectivity _instance = null;
	static Handler _internetConnectivityhandler;
	/**
	 * Set by startThread so the first result after a start or resume is reported even when it
	 * matches _bInternetAvailable.
	 */
	private static boolean _bFirstCallback = false;

	/*-----------------------Local Enums definations section---------------------*/
	/**
	 * @brief  Internet Connectivity response states
	 */
	public enum InternetCallbackStatus
	{
		InternetConnected,
		InternetNotConnected,
	}
	
	/*-----------------------Local Methods definations section-------------------*/
	
	/**
	 * @class CheckForDNSServerConnectivity
	 * Singleton class returning the instance of CheckForDNSServerConnectivity object. 
	 * @return object of CheckForDNSServerConnectivity
	 * 
	 */
	public static CheckForDNSServerConnectivity getInstance()
	{
		if(_instance == null)
			_instance = new CheckForDNSServerConnectivity();
		
		return _instance;
	}
	
	/**
	 * @brief Handler to receive response messages of Internet Connectivity check. 
	 * 
	 * @param[in] : None
	 * 
	 * @return : None
	 */
	private void setInternetConnectivityHandler()
	{
		// Built without a Looper argument, so it binds to the Looper of the thread that first
		// calls getInstance. That thread must have one, and listener callbacks run on it.
		_internetConnectivityhandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{
				if(_isThreadPaused)
				{
					// Messages received while paused are ignored
				}
				else
				{
					SpmLogger.LOGString(_TAG, "InternetConnectivityHandler InternetCallbackStatus:" + msg.what + " _bInternetAvailable:" + _bInternetAvailable);
					if(InternetCallbackStatus.InternetNotConnected.ordinal() == msg.what)
					{
						SpmLogger.LOGString_Error(_TAG, "No Internet");
						// The listener is told only on a change of state, or on the first result
						// after startThread.
						if(_bInternetAvailable ||_bFirstCallback)
						{
							_bInternetAvailable = false;
							_bFirstCallback = false;
							if(_globalAppConnectivityListener != null)
							{
								_globalAppConnectivityListener.onInternetUnavailable();
							}
						}
					}
					else
					{
						SpmLogger.LOGString(_TAG, "Connected to Internet");
						if(!_bInternetAvailable ||_bFirstCallback)
						{
							_bInternetAvailable = true;
							_bFirstCallback = false;
							if(_globalAppConnectivityListener != null)
							{
								_globalAppConnectivityListener.onInternetAvailable();
							}
						}
					}
				}
			}
		};
	}
	
	/**
	 * @brief Checks for Internet connectivity by pinging a well known server (eg 8.8.8.8)
	 * on a separate thread and records the result.
	 * 
	 * @param[in] : None
	 * 
	 * @return : None
	 */
	public void internetConnectivityCheckFromPing8888()
	{
		final int cycle = _pingCycle;
		new Thread("CheckForInternet Ping8888 thread")
		{
			public void run()
			{
				if (_isThreadPaused)
				{
					return;
				}
				Process p1 = null;
				Runtime runtime = Runtime.getRuntime();
				long startTime = 0;
				try
				{
					startTime = System.currentTimeMillis();
					// Sends one echo request; exit status 0 means a reply came back. On
					// IOException or interruption neither flag is set, so run waits out its full
					// timeout and counts a failure.
					// The host is a setting: the system property slingplayer.connectivity.host,
					// 8.8.8.8 when it is not set.
					p1 = runtime.exec("/system/bin/ping -c 1 " + System.getProperty("slingplayer.connectivity.host", "8.8.8.8"));
					int exitValue = p1.waitFor();
					synchronized (_lockObj)
					{
						// A result that arrives after its own cycle has ended is dropped.
						if (cycle == _pingCycle)
						{
							if(exitValue == 0) 
							{
								_didPing8888Succeed=true;
								_didRequestRespondFromPing8888=true;
							}
							else
							{
								_didRequestRespondFromPing8888=true;
								SpmLogger.LOGString(_TAG, "Ping failed Ping8888: " + _didRequestRespondFromPing8888);
							}
						}
					}
				}
				catch (IOException e1)
				{
				}
				catch(InterruptedException ie)
				{
				}
				finally {
					if (p1 != null) {
						p1.destroy();
					}
					if (_didPing8888Succeed	) {
						long endTime1 = System.currentTimeMillis();;
					}
					else {
						long endTime1 = System.currentTimeMillis();;
						long elapsedTime1 = endTime1 - startTime;

						SpmLogger.LOGString(_TAG, "From Ping8888 failed Elapsed milliseconds: " + elapsedTime1);
					}


				}
				
			}
		}.start();
	}
	
	/**
	 * @brief Returns _bInternetAvailable variable to know whether Internet is available or not
	 * @param[out] : None
	 * 
	 * @return  _bInternetAvailable value
	 */
	public boolean isInternetAvailable()
	{
		// Reports false whenever the thread is paused or stopped, whatever the last result was.
		if(_isThreadRunning)
			return _bInternetAvailable;
		else
			return false;
	}
	
	/**
	 * @brief Pauses the connectivity check thread. 
	 * 
	 * @param[in] : None
	 * 
	 * @return : None
	 */
	public void pauseThread()
	{
		_isThreadPaused = true;
		_isThreadRunning = false;
		_context = null;
		// Interval 0 plus notify ends the current wait at once. run then sees the pause flag and
		// parks on _threadPausedLock.
		setInterval(0);
	}
	
	@Override
	public void run()
	{
		while (_isThreadStopped == false) {
			while (_isThreadPaused == false) 
			{
				// Reset every cycle, because the ping thread only ever sets these to true.
				synchronized (_lockObj) {
					_pingCycle++;
					_didRequestRespondFromPing8888 = false;
					_didPing8888Succeed = false;
				}
				// Get Internet check Ping Success Failure
				internetConnectivityCheckFromPing8888();

				// Wait up to _iInternetcheckWaitTime for the ping thread to respond

				int iCummWaitTime = 0;
				try
				{
					// Polls every 100 ms for up to _iInternetcheckWaitTime (10000 ms), at most 100
					// polls. A pause ends the wait early.
					while (!_didRequestRespondFromPing8888
							&& iCummWaitTime < _iInternetcheckWaitTime
							&& !_isThreadPaused) 
					{
						Thread.sleep(INCREMENT_WAITING_TIME_IN_MS);
						if(_didRequestRespondFromPing8888 == false)
						{
							iCummWaitTime += INCREMENT_WAITING_TIME_IN_MS;
						}
					}
				} 
				catch(InterruptedException ie)
				{
					SpmLogger.LOGString_Error(_TAG, "Exception while waiting for response.");
				}
				finally 
				{
					if (_didPing8888Succeed) 
					{
						SpmLogger.LOGString(_TAG,"Ping successful _isThreadPaused:" + _isThreadPaused);
						_requestFailedCount = 0;
						if (!_isThreadPaused) 
						{
							_internetConnectivityhandler.sendEmptyMessage(InternetCallbackStatus.InternetConnected.ordinal());
							// Returns from the 1 s retry, or from 0 after a pause, to the 10 s
							// default.
							if (_interval == 0 || _interval == 1) 
							{
								setInterval(INTERNET_CHECK_FREQ_DEFAULT_MULTIPLIER);
							}
						}
					}
					else 
					{
						_requestFailedCount++;
						SpmLogger.LOGString_Error(_TAG,"Ping failed... fail count:"+ _requestFailedCount + " _isThreadPaused:"+ _isThreadPaused);
						// NotConnected is sent only after 3 consecutive failures. For example,
						// failures 1 and 2 each set a 1 s retry, and failure 3 resets the count,
						// restores 10 s and reports.
						if(_requestFailedCount == REQUEST_FAILED_LIMIT)
						{
							_requestFailedCount = 0;
							setInterval(INTERNET_CHECK_FREQ_DEFAULT_MULTIPLIER);
							if(!_isThreadPaused)
							{
								//Notify the UI thread
								_internetConnectivityhandler.sendEmptyMessage(InternetCallbackStatus.InternetNotConnected.ordinal());
							}
						}
						else 
						{
							setInterval(1);
						}

					}										
				}	
				
				synchronized (_lockObj) {

					try
					{
						// setInterval's notify wakes this wait early, so a new interval takes
						// effect immediately.
						_lockObj.wait(_interval * INTERNET_CONNECTIVITY_CHECK_FREQUENCY_BASE_VALUE);
					}
					catch (InterruptedException e)
					{
						SpmLogger.LOGString_Error(_TAG,	"Exception in sleep of main thread");
					}
				}
			}
			// Reached on pause or stop. When stopped, the park is skipped so the outer loop can
			// end.
			if (_isThreadStopped == false) 
			{
				synchronized (_threadPausedLock)
				{
					SpmLogger.LOGString(_TAG, "Thread paused");
					try {
						if (_isThreadPaused)
						{
							_threadPausedLock.wait();
						}
					} catch (InterruptedException e) {
						SpmLogger.LOGString_Error(_TAG, "Exception in sleep of main thread");
					}
					SpmLogger.LOGString(_TAG, "Thread resuming");

				}
			}
			
		}
		SpmLogger.LOGString(_TAG, "Thread exiting!");		
	}	
	
	/**
	 * @brief Use to set the listener for global connectivity. This will actually
	 * processed the error code returned.
	 * @param[in] : listner object which implements abstract fn "onInternetAvailable" and "onInternetUnavailable" 
	 * @return : None
	 */	
	public void setGlobalListener(IInternetConnectivityListener listener)
	{
		_globalAppConnectivityListener = listener;
	}

	/**
	 * @brief setter method to set the _interval value. This _interval is
	 * used as the wait between connectivity checks.
	 * @return : None
	 */
	public void setInterval(int interval)
	{
		SpmLogger.LOGString(_TAG, "Set interval:" + interval);
		synchronized (_lockObj) 
		{
			_interval = interval;
			_lockObj.notify();
		}
		
	}
	
	/**
	 * @brief Starts or resumes the thread which runs the connectivity check in a loop
	 * 
	 * @param[in]: context - context to keep while the thread runs  
	 * 
	 * @return : None
	 */	
	public void startThread(Context context)
	{		
		// A call while already running is ignored.
		if(_isThreadRunning == false)
		{		
	
			_isThreadPaused = false;
			_isThreadRunning = true;
			_requestFailedCount = 0;
			_bFirstCallback = true;
			_context = context;
			// A Thread can be started only once, so later calls resume the parked loop through
			// _threadPausedLock instead of calling start().
			if(_isThreadStopped)
			{
				_isThreadStopped = false;
				start();				
			}
			else
			{
				// Ends a wait left at interval 0 by a pause.
				setInterval(INTERNET_CHECK_FREQ_DEFAULT_MULTIPLIER);
				synchronized (_threadPausedLock)
				{
					_threadPausedLock.notify();
				}				
			}
			
		}
	}

	/**
	 * @brief Terminates the connectivity check thread.
	 * 
	 * @param[in] : None
	 * 
	 * @return : None
	 */
	public void terminateThread()
	{
		// All flags are set before both waits are woken, so run leaves both loops and ends.
		_isThreadPaused = true;
		_isThreadRunning = false;
		_isThreadStopped = true;
		setInterval(0);
		synchronized (_threadPausedLock)
		{
			_threadPausedLock.notify();
		}
		// Clearing the singleton lets getInstance build a new thread, since this one cannot be
		// started again.
		_instance = null;
	}
	
	/**
	 * @class IInternetConnectivityListener 
	 * 
	 * @section DESCRIPTION
	 *  
	 *  Interface to be implemented by any other class needing a listener of Internet Connectivity changes.
	 *  
	 *  Note: To start receiving connectivity callbacks one has to call "setGlobalListener" of this class.
	 *
	 * 
	 */
	public interface IInternetConnectivityListener
	{
		/**
		 * @brief Call back function when Internet connectivity becomes available.
		 *     
		 * @param[in]: None 
		 * 
		 * @return : None
		 */
		public void onInternetAvailable();
		/**
		 * @brief Call back function when Internet connectivity becomes unavailable.
		 *        
		 * @param[in]: None 
		 * 
		 * @return : None
		 */
		public void onInternetUnavailable();
	}
	
	

	/*--------------------------Public defines, macros & constants---------------------------------------------- */
	
	/** @brief Defines the constant representing unknown Internet status.
	 **/
	public static final int INTERNET_STATE_UNKNOWN = 1;
	
	/** @brief Defines the constant representing Internet Not Available status.
	 **/
	public static final int INTERNET_STATE_UNAVAILABLE = 2;

	/** @brief Defines the constant representing Internet Available status.
	 **/	
	public static final int INTERNET_STATE_AVAILABLE = 3;
		
	/** @brief Defines the wait time for Internet status check.
	 **/	
	public static final int INTERNET_CONNECTIVITY_CHECK_WAIT_TIME_IN_MS = 10000;
	
	/** @brief Defines the multiplier factor to calculate Internet status check Frequency.          
	 **/	
	public static final int INTERNET_CONNECTIVITY_CHECK_FREQUENCY_BASE_VALUE = 1000;
	
	/** @brief Default Internet status check frequency(multipled with base value to get actual frequency).          
	 **/
	private static final int INTERNET_CHECK_FREQ_DEFAULT_MULTIPLIER = 10;
	
	/** @brief Amount of time to wait while waiting for Internet check in each loop. After waiting specified time, 
	 * it is checked whether Internet Check is received or not.         
	 **/
	private static final int INCREMENT_WAITING_TIME_IN_MS = 100;
	
	/** @brief Internet Status check count factor(increase in this count will increase the response time).          
	 **/
	private static final int REQUEST_FAILED_LIMIT = 3;

}
