/*
 * Wraps a TsExtractor so that reaching the end of one input does not end extraction. When the
 * inner extractor reports -1 (end of input), read releases it and init builds a fresh one on the
 * saved output, then returns 1 instead of -1. checkIfCreate creates the inner extractor lazily
 * from sniff or init. Each new TimestampAdjuster is seeded with the previous one's last adjusted
 * timestamp, so timestamps continue across recreations. init must run before read, because read
 * re-initialises with the stored output.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.renvito.slingPlayer.spmCommon.SpmLogger;

import java.io.IOException;

public class SBExoV2Extractor implements Extractor{
	TsExtractor 		mTsExtractor;
	ExtractorOutput		mExtractorOutput;
	/**
	 * Kept across recreations so the next adjuster can start from this one's last adjusted
	 * timestamp.
	 */
	TimestampAdjuster	adjuster;
	
	public SBExoV2Extractor(){
		
	}

	/**
	 * Does nothing while an inner extractor exists; on the first creation the seed timestamp is 0.
	 */
	public void checkIfCreate(){
		if(mTsExtractor == null){
			long lastAdjustedTimestampUs = 0;
			if(adjuster != null)
			{
				lastAdjustedTimestampUs = adjuster.getLastAdjustedTimestampUs();
			}
			adjuster = new TimestampAdjuster(lastAdjustedTimestampUs);
			SpmLogger.LOGString("SBExoV2Extractor", "New Extractor created... lastAdjustedTimestampUs: " + lastAdjustedTimestampUs);
			mTsExtractor = new TsExtractor(0, adjuster, new DefaultTsPayloadReaderFactory(0));
		}
	}

	@Override
	public void init(ExtractorOutput output) {
		// Recreates the inner extractor if release cleared it, which is what makes the re-init in
		// read work.
		checkIfCreate();
		mExtractorOutput = output;
		mTsExtractor.init(output);
	}

	@Override
    public int read(ExtractorInput input, PositionHolder holder) throws IOException 
	{
		// At the end of input the TS extractor is recreated and reading continues
		boolean created = false;
		// With no inner extractor nothing is read and 0 is returned.
		if(mTsExtractor != null) {
            if (-1 == mTsExtractor.read(input, holder)) {
                created = true;
                release();
                init(mExtractorOutput);
            }
        }

        // 1 is returned only after a recreate and 0 otherwise, so -1 never reaches the caller.
        if(created)
            return 1;
        else
            return 0;
	}

	@Override
	public void release() {
		if(mTsExtractor != null){
			mTsExtractor.release();
		}
		// Nulling lets the next checkIfCreate build a new extractor with a carried-over timestamp.
		mTsExtractor = null;
	}

	@Override
	public void seek(long position, long timeUs) {
		if(mTsExtractor != null){
			mTsExtractor.seek(position, timeUs);
		}
	}

	@Override
	public boolean sniff(ExtractorInput input) throws IOException {
		// Accepts every input without inspecting it, and creates the inner extractor early.
		checkIfCreate();
		return true;
	}
}
