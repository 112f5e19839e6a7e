package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.text.format.Time;

import com.renvito.slingPlayer.spmControl.streaming.hlsPlayer.SBHLSPlayerListener.eHLSEventType;

import java.util.Timer;
import java.util.TimerTask;

//This classs handle the bandwidth monitoring using the bitrate and threashold values passed via player
//This will notify the SBHLSPlayerListener about change in bandwidth quality/status
class SBHLSBandwidthMonitorUtil 
{
	//bandwidth quality enum
	public enum eHLSBandwidthQuality
	{
		eHLSBandwidthNone,
		eHLSBandwidthGood,
		eHLSBandwidthBad
	};
	
	//listener reference
	private SBHLSPlayerListener _HLSListener = null;
	
	//bitrate and threshold values
	private int _ThresholdBitrate = 0;
	private int _MonitorInterval = 0;

	//timer for the bandwidth monitoring
	private static int TIMER_INTERVAL = 1000;
	private Timer _BandwidthMonitorTimer = null;
	
	//variables to hold the current state of bandwidth quality
	private Time _LastBandwidthQualityTime = null;
	private eHLSBandwidthQuality _LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthNone;
	
	/**
	 * Starts as Good and is never reset by start or stop, so a Good event is sent only after a Bad
	 * event has been sent, and the last notified value carries across restarts.
	 */
	private eHLSEventType _lastNotifiedQuality = eHLSEventType.eHLSBandwidthBitRateGood;
	
	//local timer task to monitor the bandwidth
	public class BandwidthMonitorTask extends TimerTask 
	{
		 public void run() 
		 {		
			 // An exception escaping a TimerTask kills the Timer thread, so it is swallowed here
			 // to keep later ticks running.
			 try
			 {
				 handleBitRateCallback();
			 }
			 catch (Exception ex)
			 {						
			 }
		 }
	}
	
	public SBHLSBandwidthMonitorUtil()
	{
		// This timer is never given a task; startBitRateMonitoring cancels and replaces it.
		_BandwidthMonitorTimer = new Timer();
		_LastBandwidthQualityTime = new Time();
	}
	
	//method to check whether the bandwidth calculator is monitoring or not
	public boolean isMonitoring()
	{
		synchronized (this)
		{
			if ( _HLSListener != null && _ThresholdBitrate > 0 && _MonitorInterval > 0 )
			{
				return true;
			}
			else
			{
				return false;
			}
		}	
	}
	
	//method to start monitoring with the configured bitrate and internval
	public void startBitRateMonitoring( int iThresholdBR, int iInterval, SBHLSPlayerListener hlsListener )
	{
		synchronized (this)
		{
			_HLSListener = hlsListener;
			_ThresholdBitrate = iThresholdBR;
			// iInterval is in seconds, e.g. 3 gives 3000 ms; zero or less makes isMonitoring false
			// and the first tick cancels the timer.
			_MonitorInterval = iInterval * 1000; //multipling with 1000 to convert into milliseconds
			
			//get the current time as last time stamp of bandwithquality
			_LastBandwidthQualityTime.setToNow();

			//start the bandwidth calculation if its not started
			SBHLSBandwidthCalculator instance = SBHLSBandwidthCalculator.getSBHLSBandwidthCalculator();
			if ( !instance.isCalculationEnabled() )
			{
				instance.startBandwidthCalculation();
			}
			
			_LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthNone;
							
			//cancel the existing instance of timer if any
			if ( _BandwidthMonitorTimer != null )
			{
				// Only one task may run at a time; a tick already running waits on this lock and
				// then sees the new settings.
				_BandwidthMonitorTimer.cancel();
				_BandwidthMonitorTimer = null;
			}
			
			//re-instantiate timer instance and start it
			_BandwidthMonitorTimer = new Timer();			
		
			//start the timer 					
			_BandwidthMonitorTimer.scheduleAtFixedRate( new BandwidthMonitorTask(), 1, TIMER_INTERVAL );	
		}
	}
	
	//method to stop the monitoring.
	public void stopBitRateMonitoring()
	{
		synchronized (this)
		{
			_HLSListener = null;
			_ThresholdBitrate = 0;
			_MonitorInterval = 0;
			
			//stop the timer instance
			if ( _BandwidthMonitorTimer != null )
			{
				_BandwidthMonitorTimer.cancel();
				_BandwidthMonitorTimer = null;
			}
			
			_LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthNone;
		}	
	}
	
	//This method will be called from the timer task in defined interval of time
	public void handleBitRateCallback()
	{			
		synchronized (this)
		{					
			//get the current bandwith value from calculator
			SBHLSBandwidthCalculator instance = SBHLSBandwidthCalculator.getSBHLSBandwidthCalculator();
			// isMonitoring takes the same lock again, which Java allows. When monitoring is off or
			// the calculator is disabled, the task cancels its own timer, so stopping needs no
			// further call.
			if ( isMonitoring() && instance.isCalculationEnabled() )
			{
				int iBitRate = instance.getHLSBandwidth();				
	
				//check the current quality state with the last quality sate
				if ( eHLSBandwidthQuality.eHLSBandwidthNone == _LastBandwidthQuality ) //if there is no bandwidth quality already set
				{
					// Strict comparison: a bitrate equal to the threshold counts as bad.
					if ( _ThresholdBitrate < iBitRate )
					{
						//threshould bitrate is less than the current bitrate, so quality is good
						_LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthGood;
					}
					else
					{
						//threshould bitrate is not less than the current bitrate, so quality is bad
						_LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthBad;
					}
					//set the last quality time to current time for now.
					_LastBandwidthQualityTime.setToNow();
				}
				else if ( eHLSBandwidthQuality.eHLSBandwidthGood == _LastBandwidthQuality )
				{
					//the last set quality state is good. validate the current state of quality with the last one
					if ( _ThresholdBitrate < iBitRate )
					{
						//even now the bitrate is greater than the threshould
						
						//if the quality is good with given timeframe, notify the listener
						Time currentTime = new Time();
						currentTime.setToNow();										
						// A state must hold for at least _MonitorInterval ms before notifying;
						// with iInterval 5 and 1000 ms ticks, the first check that can fire is
						// about 5 s after the state was set.
						if ( _MonitorInterval <= currentTime.toMillis(false) - _LastBandwidthQualityTime.toMillis(false) )
						{
							if ( _lastNotifiedQuality != eHLSEventType.eHLSBandwidthBitRateGood )
							{
								_lastNotifiedQuality = eHLSEventType.eHLSBandwidthBitRateGood;
								// The listener is called on the Timer thread while this object's
								// lock is held.
								_HLSListener.onHLSEvent( eHLSEventType.eHLSBandwidthBitRateGood );
							}
							
							//the bandwidthquality time will be set to new time only, in this case also; so that the next interval can start from
							//this time
							_LastBandwidthQualityTime.setToNow();
						}									
					}
					else
					{
						//the quality is changed from good to bad, so refresh with new time stamp
						_LastBandwidthQualityTime.setToNow();
						_LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthBad;
					}					
				}
				else if ( eHLSBandwidthQuality.eHLSBandwidthBad == _LastBandwidthQuality )
				{
					//the last set quality state is bad. validate the current state of quality with the last one
					if ( _ThresholdBitrate < iBitRate )
					{
						//current bitrate is greater than the threshould; 
						//refresh with new time stamp and quality
						_LastBandwidthQualityTime.setToNow();
						_LastBandwidthQuality = eHLSBandwidthQuality.eHLSBandwidthGood;	
					}		
					else
					{
						//even now the bitrate is not greater than the threshould

						//if the quality is bad with given timeframe, notify the listener
						Time currentTime = new Time();
						currentTime.setToNow();										
						if ( _MonitorInterval <= currentTime.toMillis(false) - _LastBandwidthQualityTime.toMillis(false) )
						{
							if ( _lastNotifiedQuality != eHLSEventType.eHLSBandwidthBitRateBad )
							{
								_lastNotifiedQuality = eHLSEventType.eHLSBandwidthBitRateBad;
								_HLSListener.onHLSEvent( eHLSEventType.eHLSBandwidthBitRateBad );
							}
								
							//the bandwidthquality time will be set to new time only, in this case also; so that the next interval can start from
							//this time
							_LastBandwidthQualityTime.setToNow();
						}									
					}														
				}																
			}
			else
			{
				//cancel the existing instance of timer if any
				if ( _BandwidthMonitorTimer != null )
				{
					_BandwidthMonitorTimer.cancel();
					_BandwidthMonitorTimer = null;
				}
			}
		}			
	}
	
}
