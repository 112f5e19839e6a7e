/*
 * Supplies TS chunks for a single live variant built from the playlist URL. getChunkOperation asks
 * the SBExoSpsdkDataSource behind the upstream source for the next TS data. It then returns either
 * no chunk, while that source is buffering, or one TsChunk covering a nominal one-second span
 * after the previous chunk. An extractor is reused until the data source reports a discontinuity
 * or the format changes. On reuse, the audio/video track mix is compared with the last one seen,
 * and a change is reported to the listener. The track-selection and lifecycle methods return fixed
 * values or do nothing.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.chunk.Chunk;
import com.google.android.exoplayer.chunk.ChunkOperationHolder;
import com.google.android.exoplayer.chunk.Format;
import com.google.android.exoplayer.extractor.ts.PtsTimestampAdjuster;
import com.google.android.exoplayer.extractor.ts.TsExtractor;
import com.google.android.exoplayer.hls.HlsExtractorWrapper;
import com.google.android.exoplayer.hls.HlsMasterPlaylist;
import com.google.android.exoplayer.hls.HlsTrackSelector;
import com.google.android.exoplayer.hls.TsChunk;
import com.google.android.exoplayer.hls.Variant;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DataSpec;
import com.google.android.exoplayer.util.MimeTypes;

import java.io.IOException;

public class SBExoHlsChunkSource implements HlsTrackSelector.Output {

    private static final String TAG = "SBExoHlsChunkSource";
    /**
     * Chunk span in seconds; endTimeUs adds DEFAULT_CHUNK_SIZE times 1,000,000, so each chunk
     * claims one second.
     */
    private static final long durationUs = 1;
    private static final long DEFAULT_CHUNK_SIZE = durationUs;
    
    /**
     * Bit flags combined into avTracks and mAVTracks: audio alone is 1, video alone is 2, and both
     * together are 3.
     */
    private static final int EXO_VIDEO_TRACK = 2;
    private static final int EXO_AUDIO_TRACK = 1;

    private final String playlistUrl;
    private final DataSource upstreamDataSource;

    private final Variant[] variants;

    private final Uri baseUri;
    private final int maxWidth;
    private final int maxHeight;

    /**
     * Track mix from the last reused chunk. 0 means nothing was recorded yet, so the first
     * comparison sends no change event.
     */
    private int mAVTracks = 0;
    
    private final SBHLSPlayerListener mListener;

    public SBExoHlsChunkSource(DataSource dataSource, String playlistUrl, SBHLSPlayerListener listener) {
        this.upstreamDataSource = dataSource;
        this.playlistUrl = playlistUrl;
        mListener = listener;

        // Single placeholder variant: id "0", M3U8 mime type, unknown dimensions and rates (-1),
        // and null language and codecs.
        Variant variant = new Variant(playlistUrl, new Format(
                "0", MimeTypes.APPLICATION_M3U8, -1, -1, -1.0f, -1, -1, -1, null, null));
        variants = new Variant[] {variant};
        baseUri = Uri.parse(playlistUrl);
        // Size limits passed to each new HlsExtractorWrapper.
        maxWidth = 1920;
        maxHeight = 1080;
    }

    public int getTrackCount() {
        return 1;
    }

    public boolean isLive() {
        return true;
    }

    public long getDurationUs() {
        return -2L;
    }

    public void selectTrack(int index) {
    }

    public int getSelectedTrackIndex() {
        return 0;
    }

    @Override
    public void fixedTrack(HlsMasterPlaylist playlist, Variant variant) {
    }

    @Override
    public void adaptiveTrack(HlsMasterPlaylist playlist, Variant[] variants) {
    }

    public boolean prepare() {
        return true;
    }

    public void maybeThrowError() throws IOException {
        // Do nothing.
    }

    public Variant getFixedTrackVariant(int index) {
        return null;
    }

    public String getMuxedCaptionLanguage() {
        return null;
    }

    public String getMuxedAudioLanguage() {
        return null;
    }

    public void reset(){
    }

    public void seek() {
    }

    public void getChunkOperation(TsChunk previousTsChunk, long seekPositionUs, long playbackPositionUs,
        ChunkOperationHolder out) {
    	
    	// Microsecond gap converted to milliseconds. For example, playback at 12,000,000 us and
    	// seek at 5,000,000 us gives 7000 ms, which exceeds 5000 and raises a discontinuity event.
    	long diffTss = ((playbackPositionUs-seekPositionUs)/1000);
    	
    	if(mListener != null && 5000 < Math.abs(diffTss)){
    		mListener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoEventTimeStampDiscontinuity);
    	}
    	
        Uri uri = Uri.parse(playlistUrl);

        // The upstream source must be an SBExoV1DataSource or this cast throws ClassCastException.
        SBExoSpsdkDataSource dataSource = ((SBExoV1DataSource)upstreamDataSource).getSPSdkDataSource();
        
        //PT to be used in msec. 
        dataSource.getNextTsData(diffTss);
        boolean isDiscontinuity = dataSource.isDiscontinuity();
        
        // The TS fetch above has already run. Leaving out.chunk null schedules no load this time,
        // and the player asks again later.
        if(dataSource.isBuffering()){
        	out.chunk = null;
        	return;
        }
        
        DataSpec dataSpec = new DataSpec(uri, 0, -1L, null);
        // Chunks are laid end to end from 0. The second chunk, for example, spans 1,000,000 to
        // 2,000,000 us.
        long startTimeUs = previousTsChunk != null ? previousTsChunk.endTimeUs : 0;
        long endTimeUs = startTimeUs + DEFAULT_CHUNK_SIZE*1000000L;
        int variantIndex = 0;
        Variant selectedVariant = variants[variantIndex];
        Format format = selectedVariant.format;

        // Create the extractor we'll use to extract the chunk.
        HlsExtractorWrapper extractorWrapper;
        boolean isReusable = false;

        // Reuse keeps the extractor's parsing and timestamp state across continuous data. A
        // discontinuity or a new format gets a fresh extractor whose timestamp adjuster starts at
        // this chunk's start time.
        if (previousTsChunk != null && !isDiscontinuity && format.equals(previousTsChunk.format)) {
            // Handle reusable extractors.
            extractorWrapper = previousTsChunk.extractorWrapper;
            isReusable = true;
        } else {
            // Create a new extractor.
            PtsTimestampAdjuster timestampAdjuster = new PtsTimestampAdjuster(startTimeUs);
            // Flags are set only from declared codecs and passed to TsExtractor; with no codecs
            // they stay 0.
            int muxedTrackTypes = 0;
            String codecs = format.codecs;
            if (!TextUtils.isEmpty(codecs)) {
                 if (MimeTypes.getAudioMediaMimeType(codecs) != MimeTypes.AUDIO_AAC) {
                 	 // ignore the AAC stream
                 	 muxedTrackTypes |= 2;
                 }
                 if (MimeTypes.getVideoMediaMimeType(codecs) != MimeTypes.VIDEO_H264) {
                 	// ignore the H.264 stream
                 	muxedTrackTypes |= 4;
                 }
            }
                
            TsExtractor extractor = new TsExtractor(timestampAdjuster, muxedTrackTypes);
            extractorWrapper = new HlsExtractorWrapper(0, format, startTimeUs, extractor, 
            		false, maxWidth, maxHeight);
            isReusable = false;
        }

        
        // The track mix is recomputed only on the reuse path, so a freshly created extractor
        // leaves mAVTracks unchanged.
        if(isReusable) {
        	
        	//figure out what all tracks are being sent in this TS..
        	int avTracks = 0;
	        // Any exception while querying the wrapper is swallowed, keeping whatever track bits
	        // were found before it.
	        try {
		        int cnt = extractorWrapper.getTrackCount();
		        for(int k = 0; k < cnt; k++){
		        	MediaFormat mediaFormat = extractorWrapper.getMediaFormat(k);
		        	if(mediaFormat != null){
		        		String mimeType = extractorWrapper.getMediaFormat(k).mimeType;
		        		if(mimeType.contains("audio")){
		        			avTracks |= EXO_AUDIO_TRACK;
		        		}else if(mimeType.contains("video")){
		        			avTracks |= EXO_VIDEO_TRACK;
		        		}
		        	}
		        }	
	        } catch (Exception e) {
	        }
        	
           String codecs = format.codecs;
	        // Declared codecs take precedence over the tracks detected in the stream.
	        if (!TextUtils.isEmpty(codecs)) {
	        	// declared codecs replace the detected tracks
	        	int codecTracks = 0;
	        	if (MimeTypes.getAudioMediaMimeType(codecs) == MimeTypes.AUDIO_AAC) {
	        		codecTracks |= EXO_AUDIO_TRACK;
	        	}
	        	
	        	if (MimeTypes.getVideoMediaMimeType(codecs) == MimeTypes.VIDEO_H264) {
	        		codecTracks |= EXO_VIDEO_TRACK;
	        	}
	        	avTracks = codecTracks;
	        }
	        
	        // For example, a change from 3 to 1 sends an audio-only event, and 1 to 3 sends
	        // audio/video. A change to 0 sends nothing and resets mAVTracks, so the next change
	        // sends no event either.
	        if((mAVTracks > 0) && (mAVTracks != avTracks) && (mListener != null)){
	        	if((avTracks & EXO_VIDEO_TRACK) != 0){
	        		Log.d("", "getChunkOperation: eExoEventTrackChangeAudioVideo..");
	        		mListener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoEventTrackChangeAudioVideo);
	        	}else if((avTracks & EXO_AUDIO_TRACK) != 0){
	        		Log.d("", "getChunkOperation: eExoEventTrackChangeAudioOnly..");
	        		mListener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoEventTrackChangeAudioOnly);
	        	}
	        }
	        
	        mAVTracks = avTracks;
        }
            
        
      // Every chunk reads the same playlist URI with an open-ended length, chunk index 0 and no
      // encryption. The actual bytes come from the upstream source, not from distinct segment
      // URIs.
      out.chunk = new TsChunk(upstreamDataSource, dataSpec, 0, format,
                startTimeUs, endTimeUs, 0/*chunkIndex*/, 0, extractorWrapper, 
                null/*encryptKey*/, null /*encryptIv*/);
        
    }

	public void onChunkLoadCompleted(Chunk chunk) {
	}

	/**
	 * Returning false leaves load-error handling to the caller.
	 */
	public boolean onChunkLoadError(Chunk chunk, IOException e) {
		return false;
	}
}
