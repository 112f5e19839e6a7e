package com.renvito.slingPlayer.spmControl;

/**
 * This class is a DTO that encapsulates the different SlingBox capabilities.
 */
public class SpmSlingBoxCapability
{

    /**
     * Every capability defaults to false, so a box reports no support for a feature until the
     * matching setter is called.
     */
    private boolean _supportsHLS                      = false;
    private boolean _supportsAudioOnly                = false;
    private boolean _supportsSunshine                 = false;
    /**
     * The flags are never cross-checked. This HLS-related flag, and the two below it, can be true
     * while _supportsHLS is false, so callers that need both must test both.
     */
    private boolean _supportsLebowski3InHLS           = false;
    private boolean _supportsThumbnailFetch           = false;
    /**
     * The field name mentions HLS, but its accessors are isDynamicResolutionSupported and
     * setDynamicResolutionSupported, without HLS.
     */
    private boolean _supportsDynamicResInHLS          = false;
    /**
     * This is independent of _supportsAudioOnly; setting one leaves the other unchanged.
     */
    private boolean _supportsDynamicAudioOnlyInHLS    = false;
    private boolean _supportsAccurateSeek             = false;
    private boolean _supportsSeemlessPlayPause        = false;

    /**
     * The method is called to check if the box supports the accurate seek in
     * playback.
     * 
     * 
     * @return true: if, the box supports Accurate Seek else false.
     */
    public boolean isAccurateSeekSupported()
    {
        return _supportsAccurateSeek;
    }

    /**
     * The method is called to check if the box supports playing the audio only
     * streams
     * 
     * 
     * @return true: if, audio only streams are supported by the box else false.
     */
    public boolean isAudioOnlySupported()
    {
        return _supportsAudioOnly;
    }

    /**
     * The method is called to check if the box supports playing of the
     * Dynamically switchable audio only streams withing HLS based streams
     * content.
     * 
     * @return true: if, HLS streams content supports audio only variations
     *         within the content else false
     */
    public boolean isDynamicAudioOnlyInHLSSupported()
    {
        return this._supportsDynamicAudioOnlyInHLS;
    }

    /**
     * The method is called to check if the box supports playing of the
     * Dynamically switchable streams withing HLS based streams content.
     * 
     * @return true: if, HLS streams content supports variations within the
     *         content else false
     */
    public boolean isDynamicResolutionSupported()
    {
        return _supportsDynamicResInHLS;
    }

    /**
     * The method is called to check if the box supports HLS streaming media
     * 
     * @return true: if, the box supports HLS streaming media else false
     */
    public boolean isHLSSupported()
    {
        return _supportsHLS;
    }

    /**
     * The method is called to check if the box supports Lebowski 3 within
     * HLS streams
     * 
     * @return true: if, the box supports Lebowski 3 in HLS else false
     */
    public boolean isLebowski3SupportedInHLS()
    {
        return _supportsLebowski3InHLS;
    }

    /**
     * The method is called to check if the box supports seemless playPause of content. 
     * 
     * @return true: if, the box supports seemless playPause of content else false
     *
     */
    public boolean isSeemlessPlayPause()
    {
        // Unlike the other getters, this one has no Supported suffix. It still reads a plain
        // capability flag that defaults to false.
        return this._supportsSeemlessPlayPause;
    }
    
    /**
     * The method is called to check if the box supports the Sunshine
     * streaming mode
     * 
     * @return true: if, the box supports Sunshine streaming else false
     */
    public boolean isSunshineSupported()
    {
        return _supportsSunshine;
    }

    /**
     * The method is called to check if the box supports fetching the video
     * thumbnails
     * 
     * @return true: if, the box supports fetching video thumbnails else false
     */
    public boolean isThumbnailFetchSupported()
    {
        return _supportsThumbnailFetch;
    }

    /**
     * The method is called to set the Accurate Seek capability of the box
     * 
     * @param supportsAccurateSeek
     */
    public void setAccurateSeekSupported(boolean supportsAccurateSeek)
    {
        // Each setter overwrites its own flag only. No setter clears or implies any other
        // capability.
        this._supportsAccurateSeek = supportsAccurateSeek;
    }

    /**
     * The method is called to set the AudioOnly streaming capability of the box
     * 
     * @param supportsAudioOnly
     */
    public void setAudioOnlySupported(boolean supportsAudioOnly)
    {
        this._supportsAudioOnly = supportsAudioOnly;
    }

    /**
     * The method is called to set the Dynamic AudioOnly streaming capability of
     * the box
     * 
     * @param supportsDynanicAudioOnly
     */
    public void setDynamicAudioOnlyInHLSSupported(boolean supportsDynanicAudioOnly)
    {
        this._supportsDynamicAudioOnlyInHLS = supportsDynanicAudioOnly;
    }

    /**
     * The method is called to set the dynamic streaming capability of the box
     * 
     * @param supportsDynanicResolutions
     */
    public void setDynamicResolutionSupported(boolean supportsDynanicResolutions)
    {
        this._supportsDynamicResInHLS = supportsDynanicResolutions;
    }

    /**
     * The method is called to set the HLS streaming capability of the box
     * 
     * @param supportsHLS
     */
    public void setHLSSupported(boolean supportsHLS)
    {
        this._supportsHLS = supportsHLS;
    }

    /**
     * The method is called to set the Lebowski 3 in HLS capability of the
     * box
     * 
     * @param supportsLebowski
     */
    public void setLebowski3SupportedInHLS(boolean supportsLebowski)
    {
        this._supportsLebowski3InHLS = supportsLebowski;
    }

    /**
     * The method is called to set the seemless playPause of content. 
     * 
     * @param supportsSeemlessPlayPause
     */
    public void setSeemlessPlayPause(boolean supportsSeemlessPlayPause)
    {
        this._supportsSeemlessPlayPause = supportsSeemlessPlayPause;
    }
    
    /**
     * The method is called to set the Sunshine streaming capability of the box
     * 
     * @param supportsSunshine
     */
    public void setSunshineSupported(boolean supportsSunshine)
    {
        this._supportsSunshine = supportsSunshine;
    }

    /**
     * The method is called to set the thumbnail fetch capability of the box
     * 
     * @param supportsThumbnailFetchSupport
     */
    public void setThumbnailFetchSupported(boolean supportsThumbnailFetchSupport)
    {
        this._supportsThumbnailFetch = supportsThumbnailFetchSupport;
    }
}
