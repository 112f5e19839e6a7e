package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.content.Context;
import android.view.Surface;
import android.view.View;

/**
 * Contract for the ExoPlayer-based HLS player. Positions, buffered amounts and seek targets are in
 * milliseconds.
 */
public interface SBExoPlayerInterface {

	
	/**
	 * exoListener receives player events. outExoListerner receives ID3 metadata through
	 * SBExoPlayerOutputListener.
	 */
	public void init(Context context,SBHLSPlayerListener exoListener,SBExoPlayerOutputListener outExoListerner);
	
	//Can be used to reuse PLayer
	public void restart(Surface surface);
	
	public void flush();
	
		
	/**
	 * Resets the player entirely, so it can be used a new stream.
	 */
	public void create(boolean restart);
	
	/**
	 * Sets the rendering surface for the player engine.
	 * @param surface where the player should renderer to.
	 */
	public void setSurface(Surface surface);
	
	/**
	 * Updates the rendering surface of the player to the given one.
	 * @param surface the new rendering surface.
	 */
	public void updateSurface(Surface surface);
	
	/**
	 * Set the Subtitle view for the player engine.
	 * @param subtitleView where the closed captions will be showed.
	 */
	public void setSubtitleView(View subtitleView);
    /**
     * Starts/prepares the player engine asynchronously.
     */
	public void prepare();
	
	
	
	/**
	 * Sets the play status of the player engine.
	 * @param playWhenReady if true, starts the playback when the player is ready.
	 */
	public void setPlayWhenReady(boolean playWhenReady);
	
	
	public boolean getPlayWhenReady();
	
	/**
	 * Check if the player engine is ready to play content.
	 * @return true if the content is ready
	 */
	public boolean isPrepared();
	
	/**
	 * Adjust the player volume to the given value.
	 * @param volume new volume
	 * @return false if the player doesn't support volume adjustment.
	 */
	public boolean adjustVolume(float volume);
	
	/**
	 * 
	 * @return position in the stream, in milliseconds
	 */
	public long getCurrentPosition();
	
	/**
	 * 
	 * @return position in the stream, in milliseconds
	 */
	public long getBufferedPosition();
	
	/**
	 * Get the amount in milliseconds of the content buffered on the player.
	 * @return if no stream is being played (e.g. restaring player) returns -1.
	 */
	public long getBufferedMs();
	
	/**
	 * Seeks to the a given position in the stream.
	 * @param seekPos in milliseconds to be seek
	 */
	public void seek(long seekPos);
	
	/**
	 * Stop playing, Release the player engine.
	 * Destroy the PlayerEngine.
	 */
	public void release();
	
	/**
	 * Release the player engine's resources.
	 */
	public void uninit();
	
	/**
	 * Reports whether the engine is currently buffering.
	 */
	public boolean isBuffering();
	
	public void optimizeSpeed(int pos, int videoSz, float factor);
	public int getRebufferPrefetchSize();
	public int getMinPrefetchSize();
	public int getStallThreshold(boolean soon);
	public long getCurrentVideoPts();
	
	/**
	 * Receives each ID3 metadata item as a string value.
	 */
	public static interface SBExoPlayerOutputListener {
		public void onId3Metadata(String value);
	}
}
