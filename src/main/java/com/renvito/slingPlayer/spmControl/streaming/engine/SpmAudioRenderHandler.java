/*
 * Plays 16-bit stereo PCM pushed from native code through an AudioTrack and reports playback
 * progress back to native code. Native code drives a single shared instance through the static JNI
 * methods: it starts a track, writes data, flushes, and stops it. A private looper thread hosts a
 * repeating SpmUiTimer whose expiry reads the track's playback head and passes it to
 * JNIUpdateClock. GetAudioPlayerInstance must run first: until it has created the instance, every
 * static JNI entry point does nothing.
 */
package com.renvito.slingPlayer.spmControl.streaming.engine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmUiTimer;
import com.renvito.slingPlayer.spmControl.SpmControlInternal;

class SpmAudioRenderHandler implements AudioTrack.OnPlaybackPositionUpdateListener, SpmUiTimer.SpmUiTimerCompleted
{
	/**
	 * Last head position, in frames, sent to JNIUpdateClock; it is not reset when a track is
	 * destroyed.
	 */
	public int m_PreviousHeadPosition = 0;
	private boolean m_bInited = false;
	/**
	 * 20480 frames of 4 bytes each (two 16-bit channels); this is the default AudioTrack buffer
	 * size in bytes.
	 */
	public static final int DATA_LENGTH = 81920;
	public static final int DATA_LENGTH_FRAMES = 20480;
	public static final int FRAMES_PER_MSEC = 32;
	private static final String STREAMING_USE_DEVICE_AUDIO_BUFFERSIZE = "use-device-audio-buffersize";
	private static final String GENERIC_STREAMING_SET_NAME = "streaming";
	private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
	private static final int BUFFERING_TIME_DELAY_IN_MS = 1000;
	/**
	 * Integer arithmetic: 20480 / 32 = 640, and 640 / 10 = 64.
	 */
	public static final int UPDATE_PERIOD = DATA_LENGTH_FRAMES / FRAMES_PER_MSEC / 10;

	public SpmUiTimer mUpdateTimer = null;
	
    /**
     * Created at most once, and only after SpmControlInternal has an application context.
     */
    private static SpmAudioRenderHandler m_Instance = null;
    AudioTrack lAudioTrack = null;
	private int _minBufferSize = -1;
	
	public boolean bPlaying = false;

	/**
	 * Music-stream volume saved by Mute(true) and restored by Mute(false); it starts as the volume
	 * read when the instance is created.
	 */
	private static int m_PreviousVolume = 0;

	private boolean _muteAudioTrack = false;
	static AudioManager mAudioManager = null;
	
	/**
	 * Synchronized so that concurrent first calls cannot start two looper threads. It returns null
	 * while the control instance or its context is missing.
	 */
	public static synchronized SpmAudioRenderHandler GetAudioPlayerInstance()
	{
		SpmControlInternal controlInstance = SpmControlInternal.getControlInstance();
		if( 	m_Instance == null 
			&&	controlInstance != null 
			&&	controlInstance.getApplicationContext() != null )
		{
			m_Instance = new SpmAudioRenderHandler();
			mAudioManager = (AudioManager)controlInstance.getApplicationContext().getSystemService( Context.AUDIO_SERVICE );
			m_PreviousVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			m_Instance.InitAudioThread();
		}

		return m_Instance;
	}

	private SpmAudioRenderHandler()
	{
		mAudioCallBackThread = new LooperThread();
	}
	
	private LooperThread mAudioCallBackThread = null;
	
	/**
	 * Owns a looper so that timer work and track position callbacks run off the caller's thread;
	 * all work is posted as Runnables.
	 */
	public class LooperThread extends Thread
	{
	    /**
	     * Stays null until run() has prepared the looper; InitAudioThread waits for it, so
	     * ScheduleTimer, StopLooper and StopTimer find it set.
	     */
	    public volatile Handler mHandler;

	    public Handler GetHandler() {
	    	return mHandler;
	    }
	    
	    /**
	     * Builds the timer on the looper thread and replaces any earlier reference. It passes the
	     * singleton as the listener whose onExpired runs UpdateClock.
	     */
	    public void ScheduleTimer()
	    {
	    	mHandler.post( new Runnable()
	    			{

						@Override
						public void run() 
						{
							SpmLogger.LOGString( "ScheduleTimer" , "run++") ;
							mUpdateTimer = null;
							mUpdateTimer = new SpmUiTimer( SpmAudioRenderHandler.GetAudioPlayerInstance(), false );
							mUpdateTimer.start( BUFFERING_TIME_DELAY_IN_MS , 30 , true, 0 );
							SpmLogger.LOGString( "ScheduleTimer" , "run--") ;
						}
	    			}
	    				);
	    }

	    /**
	     * Once the looper has quit, later posts are dropped, and the thread cannot be restarted.
	     */
	    public void StopLooper()
	    {
	    	mHandler.post( new Runnable()
				{

					public void run()
					{
						// Runs on this thread, so this quits the thread's own looper
						Looper.myLooper().quit();
					}
				}
				);
	    }
	    /**
	     * Posted rather than run directly, so a tick already queued may still fire; UpdateClock
	     * then sees bPlaying false and does nothing.
	     */
	    public void StopTimer()
	    {
	    	mHandler.post( new Runnable()
    			{

					@Override
					public void run() 
					{
						if(mUpdateTimer != null)
						{
							mUpdateTimer.stop();
						}
					}
    			}
    				);
	    }

	    /**
	     * The Handler is created after Looper.prepare, so it binds to this thread's looper.
	     */
	    public void run() 
	    {
	    	Thread lThread = Thread.currentThread();
	    	SpmLogger.LOGString( "AudioPlayer" ,  "Thread priority:" + lThread.getPriority() );
	    	android.os.Process.setThreadPriority( 3 );

	    	SpmLogger.LOGString( "AudioPlayer" ,  "Thread priority:" + lThread.getPriority() );
			Looper.prepare();
			
			// Create Handler Instance for the Thread.
			mHandler = new Handler() 
			{
			    public void handleMessage(Message msg) 
			    {
			    }
			};
			
			//Start the Looper
			Looper.loop();
		}
	}
	
	/**
	 * Applies only to this track's gain; the system stream volume is left alone.
	 */
	public void muteAudioTrack( boolean a_Mute )
	{
		SpmLogger.LOGString("AudioPlayer" , "muteAudio API called a_Mute = " + a_Mute ); 
		
		if( lAudioTrack != null )
		{
			// Affects the current track; the flag is stored so that Init applies it to a later track.
			float volume = a_Mute == true ? AudioTrack.getMinVolume() : AudioTrack.getMaxVolume();
			lAudioTrack.setVolume( volume );
		}		
		_muteAudioTrack = a_Mute;
	}
	
	/**
	 * Builds a new track each time it is called. The buffer size is fixed on the first call and
	 * kept for later tracks.
	 */
	public void Init( int a_SamplingRate)	
	{
		try
		{
			if( -1 == _minBufferSize )
			{
				_minBufferSize = DATA_LENGTH;
				int audioBufferSizeFlag = 0;				
				SpmEngine playerEngine = SpmStreamingEngine.getPlayerEngineInstance();
				if(playerEngine != null)
				{
					String audioBufSizeFlag = playerEngine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, STREAMING_USE_DEVICE_AUDIO_BUFFERSIZE );
					// A non-numeric value throws, and the catch swallows it. No track is created
					// on that call, and because the size is already DATA_LENGTH, later calls skip
					// this lookup.
					if( audioBufSizeFlag != null && 0 < audioBufSizeFlag.length() )
					{
						audioBufferSizeFlag = Integer.parseInt( audioBufSizeFlag ); 						
					}
				}	
				
				// Any positive flag switches to the device minimum for this rate, for example at a
				// flag of 1.
				if( audioBufferSizeFlag > 0 )
				{
					_minBufferSize = AudioTrack.getMinBufferSize( a_SamplingRate , AudioFormat.CHANNEL_OUT_STEREO , AudioFormat.ENCODING_PCM_16BIT ) ;
					SpmLogger.LOGString( "AudioTrackSample" , "AudioTrackSample : getMinBufferSize : " + _minBufferSize) ;
				}
				else
				{
					SpmLogger.LOGString( "AudioTrackSample" , "AudioTrackSample: DATA_LENGTH : " + _minBufferSize) ;
				}
			}

			// MODE_STREAM means write() blocks until the data fits in the buffer.
			lAudioTrack = new AudioTrack( AudioManager.STREAM_MUSIC, 
					a_SamplingRate, 
					AudioFormat.CHANNEL_OUT_STEREO, 
					AudioFormat.ENCODING_PCM_16BIT, 
					_minBufferSize, 
					AudioTrack.MODE_STREAM);
			lAudioTrack.setVolume( _muteAudioTrack ? AudioTrack.getMinVolume() : AudioTrack.getMaxVolume() );

			// Passes a null listener, so this call sends no position callbacks to this class.
			lAudioTrack.setPlaybackPositionUpdateListener( null, mAudioCallBackThread.GetHandler() );
		}
		catch ( Throwable t) 
		{
		}
	}
	
	public void Flush()
	{
		try
		{
			if( lAudioTrack != null )
			{
				if(mAudioCallBackThread != null)
				{
					// A stream track ignores flush while playing, so a playing one is paused around it.
					boolean playing = lAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
					if( playing ) lAudioTrack.pause();
					lAudioTrack.flush();
					if( playing ) lAudioTrack.play();
					lAudioTrack.setPlaybackPositionUpdateListener( null, mAudioCallBackThread.GetHandler() );
				}
			}
		}
		catch ( Throwable t) 
		{
		}
	}

	public void StartPlayback()
	{
		try
		{
			if( lAudioTrack != null )
			{
				lAudioTrack.play();
			}
		} 
		catch (Throwable t) 
		{
			SpmLogger.LOGString_Error( "AudioTrackSample :: " , "File opening Failed" );
		}
	}
	
	/**
	 * Thread.start may run only once, and GetAudioPlayerInstance calls this once, when it creates
	 * the instance.
	 */
	public void InitAudioThread(  	)	
	{			
		if(mAudioCallBackThread != null)
		{
			mAudioCallBackThread.start();		
			// Waits for run() to build the handler, so a native call right after creation can post.
			while( mAudioCallBackThread.GetHandler() == null && mAudioCallBackThread.isAlive() )
				Thread.yield();
		}
	}
	
	public void StopAudioThread(  	)	
	{				
		if(mAudioCallBackThread != null && mAudioCallBackThread.isAlive() == true )
		{
			mAudioCallBackThread.StopLooper();		
		}		
	}
	
	private void ScheduleAudioTimer()
	{
		mAudioCallBackThread.ScheduleTimer();
	}
	
	/**
	 * Resets m_bInited so that the next InitAudioPlayer builds a fresh track.
	 */
	public void DestroyAudioPlayer()
	{
		try{
			bPlaying = false;
			m_bInited = false;		
			if( lAudioTrack != null )
			{
				// Pausing and flushing before stop discards queued audio instead of letting it drain.
				lAudioTrack.pause();
				lAudioTrack.flush();
				lAudioTrack.stop();
				lAudioTrack.release();
			}
			lAudioTrack = null;
		}
		catch(Throwable t)
		{
			
		}
	}
	
	/**
	 * Init runs only when no track has been built since the last destroy. A new timer is scheduled
	 * on every call.
	 */
	public void InitAudioPlayer( int a_SamplingRate )
	{
		bPlaying = true;
		if(false == m_bInited)
		{
			Init( a_SamplingRate );
			m_bInited = true;
		}
		ScheduleAudioTimer();
		SpmLogger.LOGString( "AudioPlayer" , "StartPlayback++");
		StartPlayback();
	}

	/**
	 * Does nothing unless playback was started. The timer stop is queued, while the track is torn
	 * down at once on the calling thread.
	 */
	public void Stop()
	{
		if( bPlaying != false )
		{
			if(mAudioCallBackThread != null)
			{
				mAudioCallBackThread.StopTimer();
			}
			DestroyAudioPlayer();
		}
	}
	
	/**
	 * a_Size is a byte count. A short or negative result from write is logged, and the data is not
	 * retried.
	 */
	public void AudioDataCallback( byte[] a_Data , int a_Size )
	{
		try
		{
			if(  	bPlaying 
				&&	lAudioTrack != null )
			{
				int lWrite = lAudioTrack.write( a_Data, 0, a_Size );
				if( a_Size != lWrite )
				{
					SpmLogger.LOGString_Error( "AudioTrackSample" , "Write Fail:" + lWrite );
				}
			}
		}
		catch( Throwable t )
		{

		}
	}
	
	public void UpdateClock()
	{
		try
		{
			if( bPlaying != false && lAudioTrack != null )
			{
				int currPlayBackHead = lAudioTrack.getPlaybackHeadPosition();
					// Only changes are reported: heads of 3200, 3200 and 4480 give two native
					// calls.
					if( currPlayBackHead != m_PreviousHeadPosition )
					{
						JNIUpdateClock( currPlayBackHead );
						m_PreviousHeadPosition = currPlayBackHead;
					}
			}
		}
		catch ( Throwable t) 
		{
		}
	}
	
	/**
	 * Works on the system music stream. Unmuting restores the saved level only if the stream is
	 * still at 0, so a level of 7 comes back as 7, while a volume the user has raised meanwhile is
	 * left alone.
	 */
	public void	Mute( 	boolean a_Mute	)
	{
		if(mAudioManager != null)
		{			
			if(false == a_Mute)
			{
				if(0 == mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC ))
					mAudioManager.setStreamVolume( AudioManager.STREAM_MUSIC , m_PreviousVolume , 0 );
			}
			else
			{
				m_PreviousVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
				mAudioManager.setStreamVolume( AudioManager.STREAM_MUSIC , 0 , 0 );
			}
		}
	}

	public int GetVolumeLevel()
	{
		int volume = 0;
		if(mAudioManager != null)
		{
			volume = mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC );
		}
		return volume;
	}

	/**
	 * Reports muted when there is no AudioManager or when the music stream volume is 0.
	 */
	public boolean GetMuteState()
	{
		boolean muteState = true;
		if(mAudioManager != null)
		{
			if(0 != mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC ))
				muteState = false;
		}
		return muteState;
	}
	
	/**
	 * Called from native code; it is a no-op until GetAudioPlayerInstance has created the
	 * instance.
	 */
	public static void JNIAudioCallBack( 	byte[] a_Data, 
			int a_Size 	)
	{
		if( null != SpmAudioRenderHandler.m_Instance )
			SpmAudioRenderHandler.m_Instance.AudioDataCallback( a_Data, a_Size );
	}

	public static void JNIAudioFlushCallBack() 	
	{
		if( null != SpmAudioRenderHandler.m_Instance )
			SpmAudioRenderHandler.m_Instance.Flush();
	}


	public static void JNIInitAudioPlayer( 	int a_SamplingRate )	
	{
		SpmLogger.LOGString( "AudioPlayer" , "Sampling:: JNIInitAudioPlayer a_SamplingRate = " + a_SamplingRate );

		if( null != SpmAudioRenderHandler.m_Instance )
			SpmAudioRenderHandler.m_Instance.InitAudioPlayer( a_SamplingRate );
	}

	public static void JNIStop() 	
	{
		if( null != SpmAudioRenderHandler.m_Instance )
			SpmAudioRenderHandler.m_Instance.Stop();
	}

	/**
	 * Receives the playback head in frames, as read in UpdateClock.
	 */
	public native 	void	JNIUpdateClock( 	int a_LastPlayedDuration );

	@Override
	public void onMarkerReached( AudioTrack track )
	{
		try{
			int status = track.getState();

		} catch( Throwable t ){
			SpmLogger.LOGString_Error( "AudioTrackSample :: " , "onMarkerReached Failed" );
		}
	}
	
	/**
	 * Only reads the track state; no result is used beyond logging a failure.
	 */
	@Override
	public void onPeriodicNotification( AudioTrack track )
	{
		if( bPlaying != false )
		{
			try
			{
				int status = track.getState();
			}
			catch( Throwable t )
			{
				SpmLogger.LOGString_Error( "AudioTrackSample :: " , "onPeriodicNotification Failed" );
			}
		}
	}

	/**
	 * Each timer tick advances the clock while playback is active.
	 */
	@Override
	public void onExpired(int timerId) 
	{
		if( bPlaying != false )
		{
			UpdateClock();
		}
	}
}
