/*
 * Wraps a DefaultLoadControl built from the given buffer durations and adds limits read from the
 * streaming engine's configuration. The constructor reads the allocator segment size and an enable
 * flag, then the control and restart caps, which are configured in milliseconds and stored in
 * microseconds. shouldContinueLoading asks the inner control first. shouldContinueLoadingInternal
 * then overrides that answer using the cap, the external continue flag and TS data availability,
 * records the buffered duration and may fire a one-time inactive event. Speed control is given the
 * buffered time in milliseconds, and the remaining methods delegate to the inner control, which
 * stays null if the builder threw.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlHelper;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

public class SBExoV2LoadControl implements LoadControl, SBExoV2DataSource.BufferPositionProvider {

    public static final String TAG = SBExoV2LoadControl.class.getSimpleName();

    private static final String GENERIC_STREAMING_SET_NAME = "streaming";
    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
    
    private static final String EXOV2_DO_CONTROL                = "exov2-do-control";
    private static final String EXOV2_BUFFER_SEGMENT_SIZE       = "exov2-buffer-segment-size";
    private static final String EXOV2_MAX_CONTROL_SIZE          = "exov2-max-control-size";
    private static final String EXOV2_MAX_RESTART_SIZE          = "exov2-max-restart-size";
    private static final String PLAYRATE_FEATURE_ENABLED        = "playrate-feature-enabled";
    
	public static final int DEFAULT_BUFFER_FOR_PLAYBACK_MS = 450;
    public static final int DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 450;
    public static final int DEFAULT_MIN_BUFFER_MS = 300;
    public static final int DEFAULT_MAX_BUFFER_MS = 600;
    
    DefaultLoadControl mLoadControl;
    ISpeedControl mSpeedControl;
	DefaultAllocator defaultAllocator;
	boolean mContinueLoading;
	boolean _startPlayback;
	/**
	 * Cap in microseconds once set; 0 means load control is off and the inner decision is only
	 * widened.
	 */
	int controlMaxBuffer = 0;
	/**
	 * Buffered duration in microseconds above which the inactive event fires; it stays 0 unless
	 * load control is enabled.
	 */
	int restartMaxBuffer = 0;
	/**
	 * Last buffered duration seen by shouldContinueLoadingInternal, read back by getBufferedDiff.
	 */
	long	bufferedDurationUs;
	SBHLSPlayerListener _hlsListener;

	public static interface ISpeedControl{
    	public void onOptimizeSpeed(long bufferedUs, float currentSpeed);
    	public void onOptimizeSpeedPercentage( long bufferedUs, float currentSpeed);
    }
    
	public SBExoV2LoadControl(ISpeedControl speedControl,
    		int defaultMinBufferMs, int defaultBufferForPlaybackMs,
    		SBHLSPlayerListener hlsListener,
            int bufferForPlaybackMs, int maxBufferMs) {
    	
    	mSpeedControl = speedControl;
    	_hlsListener = hlsListener;
    	// Read first because the allocator below is sized from it.
    	int bufferSegmentSize = getBufferSegmentSize();
    	// The return value is unused; the call matters only for the cap fields it sets, using
    	// maxBufferMs as the default base.
    	doLoadControl(maxBufferMs);
    	defaultAllocator = new DefaultAllocator(true, bufferSegmentSize);
        SpmLogger.LOGString(TAG, "minPrefetchSize= " + defaultMinBufferMs +
        		", playBufferSize= " + bufferForPlaybackMs +
				", rebufferPrefetchSize= " + defaultBufferForPlaybackMs +
				", maxBufferSize= " + maxBufferMs);
        try{
            // The builder needs the min buffer to be at least both playback-start buffers and the
            // max buffer to be at least the min buffer, so the min and max are raised to match.
            int minBufferMs = Math.max(defaultMinBufferMs,
                    Math.max(bufferForPlaybackMs, defaultBufferForPlaybackMs));
            // Example with the defaults (300 min, 450 and 450 playback, 600 max): min becomes 450
            // and max stays 600, while a max of 400 would be raised to 450.
            int maxBufferMs2 = Math.max(maxBufferMs, minBufferMs);
            int bufferForPlaybackMs2 = bufferForPlaybackMs;

            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
            builder.setAllocator(defaultAllocator);
            builder.setBufferDurationsMs(
                    minBufferMs,
                    maxBufferMs2,
                    bufferForPlaybackMs2,
                    defaultBufferForPlaybackMs);
            // Unset target bytes lets the library derive a byte target from the selected tracks,
            // and the next call makes time thresholds win over size.
            builder.setTargetBufferBytes(C.LENGTH_UNSET);
            builder.setPrioritizeTimeOverSizeThresholds(true);

            mLoadControl = builder.build();
        } catch (Exception e) {
            SpmLogger.LOGString(TAG, "Error creating loadControl, Please check the prefetch values");
            e.printStackTrace();
        }
	}

    /**
     * Enabled only when the config value parses to a positive integer; a missing engine, an empty
     * value or a non-numeric value leaves it off and both caps at 0.
     */
    private boolean doLoadControl(int playbackBufferSize){
    	boolean doLoadControl = false;
    	SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
	    if(engine != null){
	    	String valueString = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, EXOV2_DO_CONTROL);
	    	if(!TextUtils.isEmpty(valueString)){
	    		SpmLogger.LOGString(TAG, "doLoadControl: str: " + valueString);
	    		try{
	    			int value = Integer.parseInt(valueString);
	    			if(value > 0){
	    				doLoadControl = true;
	    			}
	    		}
	    		catch(Throwable e){
	    			
	    		}
    		}
    		else{
	    		SpmLogger.LOGString(TAG, "doLoadControl: MD is null!");
    		}

	    }
    	if(doLoadControl == true){
    		getControlMaxBufferUs(playbackBufferSize);
    	}
    	return doLoadControl;
    }

	private int getBufferSegmentSize(){
		// Default segment size in bytes; a parsed config value replaces it as-is, including zero
		// or negative values.
		int bufferSegmentSize = 196608;
    	SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
	    if(engine != null){
	    	String valueString = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, EXOV2_BUFFER_SEGMENT_SIZE);
	    	if(!TextUtils.isEmpty(valueString)){
	    		SpmLogger.LOGString(TAG, "getBufferSegmentSize: str: " + valueString);
	    		try{
	    			int value = Integer.parseInt(valueString);
	    			bufferSegmentSize = value;
	    		}
	    		catch(Throwable e){
	    			
	    		}
    		}
    		else{
	    		SpmLogger.LOGString(TAG, "getBufferSegmentSize: MD is null!");
    		}

	    }
	    return bufferSegmentSize;
	}
	
    /**
     * Default base is twice the given buffer in ms, replaced by any parsable config value, then
     * converted to µs: 600 ms gives 1200 ms, which gives 1,200,000 µs. The multiplication is int,
     * so values above 2147483 ms wrap.
     */
    private int getControlMaxBufferUs(int playbackBufferSize){
    	controlMaxBuffer = 2*playbackBufferSize;
    	SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
	    if(engine != null){
	    	String valueString = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, EXOV2_MAX_CONTROL_SIZE);
	    	if(!TextUtils.isEmpty(valueString)){
	    		SpmLogger.LOGString(TAG, "getControlMaxBufferUs: str: " + valueString);
	    		try{
	    			controlMaxBuffer = Integer.parseInt(valueString);
	    		}
	    		catch(Throwable e){
	    			
	    		}
    		}
    		else{
	    		SpmLogger.LOGString(TAG, "getControlMaxBufferUs: MD is null!");
    		}
	    }
    	controlMaxBuffer = controlMaxBuffer*1000;

	    // Runs after the control cap is set because its default is derived from it.
	    getRestartMaxBufferUs();
    	return controlMaxBuffer;
    }
    
    private int getRestartMaxBufferUs(){
    	// Default is the control cap in ms plus 2000 ms, for example 1200 + 2000 = 3200 ms, stored
    	// as 3,200,000 µs.
    	restartMaxBuffer = controlMaxBuffer/1000 + 2000;
    	SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
	    if(engine != null){
	    	String valueString = engine.GetConfigParam(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, EXOV2_MAX_RESTART_SIZE);
	    	if(!TextUtils.isEmpty(valueString)){
	    		SpmLogger.LOGString(TAG, "getRestartMaxBufferUs: str: " + valueString);
	    		try{
	    			int maxTime = Integer.parseInt(valueString);
	    			restartMaxBuffer = maxTime;
	    		}
	    		catch(Throwable e){
	    			
	    		}
    		}
    		else{
	    		SpmLogger.LOGString(TAG, "getRestartMaxBufferUs: MD is null!");
    		}
	    }
	    restartMaxBuffer = restartMaxBuffer*1000;
    	return restartMaxBuffer;
    }
    
    
	@Override
	public Allocator getAllocator() {
		return mLoadControl.getAllocator();
	}

	@Override
	public long getBackBufferDurationUs() {
		return mLoadControl.getBackBufferDurationUs();
	}

	@Override
	public long getBufferedDiff() {
		return bufferedDurationUs/1000;
	}
	
	@Override
	public void onPrepared() {
        mLoadControl.onPrepared();
	}

	@Override
	public void onReleased() {
		mLoadControl.onReleased();
	}

	@Override
	public void onStopped() {
		mLoadControl.onStopped();
	}

	@Override
	public void onTracksSelected(Renderer[] renderers,
			TrackGroupArray trackGroups,
			ExoTrackSelection[] trackSelections) {
		mLoadControl.onTracksSelected(renderers, trackGroups, trackSelections);
	}

	@Override
	public boolean retainBackBufferFromKeyframe() {
		return mLoadControl.retainBackBufferFromKeyframe();
	}

	@Override
	public boolean shouldContinueLoading(long playbackPositionUs,
			long bufferedDurationUs, float playbackSpeed) {
		// Still called when the cap overrides the result, so the inner control's own state keeps
		// updating.
		boolean shouldContinue = mLoadControl.shouldContinueLoading(playbackPositionUs, bufferedDurationUs, playbackSpeed);
		SpmLogger.LOGString(TAG, "shouldContinueLoading: bufferedDurationUs: "+ bufferedDurationUs + ", playbackSpeed: "+ playbackSpeed + ", playbackPositionUs"+ playbackPositionUs);
		
		shouldContinue = shouldContinueLoadingInternal(shouldContinue, bufferedDurationUs);
        if(mSpeedControl!=null)
        {
            // When the play-rate feature flag is set, the percentage variant is used; both
            // variants receive buffered time in ms.
            if(!SpmControlHelper.getMDBooleanKeyValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, PLAYRATE_FEATURE_ENABLED ))
            {
        	    mSpeedControl.onOptimizeSpeed(bufferedDurationUs/ 1000, playbackSpeed);	
            }
            else
            {
    		    mSpeedControl.onOptimizeSpeedPercentage(bufferedDurationUs/ 1000, playbackSpeed);
    		}
        }
		return shouldContinue;
	}
	
	public boolean shouldContinueLoadingInternal(boolean shouldContinue, long bufferedDurationUs) {
		this.bufferedDurationUs = bufferedDurationUs;
		
		// With a cap, the inner decision is discarded. For example, with a 1,200,000 µs cap and
		// 1,000,000 µs buffered, loading continues only if mContinueLoading is set or TS data is
		// available.
		if(controlMaxBuffer > 0){
			shouldContinue = (bufferedDurationUs < controlMaxBuffer) && 
					(mContinueLoading || 
							SBExoSpsdkDataSource.isTsDataAvailable()) ;
			// Logs once the buffer passes 75% of the cap, for example beyond 900,000 µs for a 1.2
			// s cap.
			if(bufferedDurationUs > controlMaxBuffer*0.75){
				SpmLogger.LOGString(TAG, "shouldContinueLoading: controlMaxBuffer: "+ bufferedDurationUs);
			}
		}
		else{
			// Without a cap the extra conditions can only turn a false inner answer into true,
			// never the reverse.
			shouldContinue = shouldContinue || 
					(mContinueLoading ||
							SBExoSpsdkDataSource.isTsDataAvailable()) ;
		}
		
		// Fires at most once, because the listener is dropped right after the event.
		if((restartMaxBuffer > 0) && (_hlsListener != null)){
			if(bufferedDurationUs > restartMaxBuffer){
				SpmLogger.LOGString(TAG, "shouldContinueLoading: restartMaxBuffer: "+ bufferedDurationUs);
				_hlsListener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoPlayerInActive);
				_hlsListener = null;
			}
		}
		
		return shouldContinue;
	}
	
	/**
	 * External switch that allows loading to continue under the cap even when no TS data is
	 * reported.
	 */
	public void setContinueLoading(boolean continueLoading){
		mContinueLoading = continueLoading;
	}

	@Override
	public boolean shouldStartPlayback(long bufferedDurationUs,
			float playbackSpeed, boolean rebuffering, long targetLiveOffsetUs) {
		boolean	startPlayback = mLoadControl.shouldStartPlayback(bufferedDurationUs, playbackSpeed, rebuffering, targetLiveOffsetUs);
		// Logs only when the decision changes; the inner decision itself is returned unchanged.
		if(_startPlayback != startPlayback){
			SpmLogger.LOGString(TAG, "shouldStartPlayback: startPlayback: "+ startPlayback
					+ ", bufferedDurationUs: "+ bufferedDurationUs + ", playbackSpeed: " + playbackSpeed + ", rebuffering: " + rebuffering + ", targetLiveOffsetUs" + targetLiveOffsetUs);
			_startPlayback = startPlayback;
		}
		return startPlayback;
	}

}
