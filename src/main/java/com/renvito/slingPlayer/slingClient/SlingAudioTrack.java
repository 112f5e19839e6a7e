package com.renvito.slingPlayer.slingClient;

/**
 * Each track exposes only a language code and its selection state.
 */
public interface SlingAudioTrack
{
    /**
     * get language code of the audio type - typically
     * three letter code
     */
    String getLanguageCode();
    
    /**
     * Informs if audio is slected or not
     */
    boolean isSelected();
}
