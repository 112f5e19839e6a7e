/*
 * Returns a one-element array with a new SBExoV2Extractor on each call, so that wrapper is the
 * only extractor offered for every stream.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public class SBExoV2ExtractorFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors() {
    	Extractor[] extractor = {new SBExoV2Extractor()};
        return extractor;
    }
}
