package com.renvito.slingPlayer.spmControl;

/**
 * Each UPDATED_* flag is a distinct bit, from 1 << 0 through 1 << 13. Flags combine with bitwise
 * OR and are tested with AND. For example, UPDATED_STREAM_MODE | UPDATED_ZOOM_MODE is 1 | 32 = 33,
 * and all fourteen flags together give 16383. A new flag must take an unused bit, such as 1 << 14.
 * The fields are protected and, apart from _streamDrop, have no setter here, so only subclasses or
 * classes in this package can change them.
 */
public abstract class SpmAbstractStreamSettings {

    /**
     * Update flag to update stream mode.
     */
    public static final int UPDATED_STREAM_MODE = (1 << 0);

    /**
     * Update flag to update LAN resolution.
     */
    public static final int UPDATED_LAN_RESOLLUTION = (1 << 1);

    /**
     * Update flag to update WAN resolution.
     */
    public static final int UPDATED_WAN_RESOLLUTION = (1 << 2);

    /**
     * Update flag to update Lebowski.
     */
    public static final int UPDATED_LEBOWSKI = (1 << 3);

    /**
     * Update flag to update display mode.
     */
    public static final int UPDATED_DISPLAY_MODE = (1 << 4);

    /**
     * Update flag to update zoom mode.
     */
    public static final int UPDATED_ZOOM_MODE = (1 << 5);

    /**
     * Update flag to update stream drop state.
     */
    public static final int UPDATED_STREAM_DROP = (1 << 6);

    /**
     * Update flag to update video bitrate.
     */
    public static final int UPDATED_VIDEO_BITRATE = (1 << 7);

    /**
     * Update flag to indicate that HD mode is enabled/disabled.
     */
    public static final int UPDATED_VIDEO_HD_MODE = (1 << 8);

    /**
     * Update flag to indicate that auto resolution is enabled/disabled.
     */
    public static final int UPDATED_VIDEO_AUTO_RESOLUTION_MODE = (1 << 9);

    /**
     * Update flag to indicate that audio only setting is enabled/disabled.
     */
    public static final int UPDATED_AUDIO_ONLY = (1 << 10);

    /**
     * Update flag to indicate that Closed Caption options are updated.
     */
    public static final int UPDATED_CC_OPTIONS = (1 << 11);

    /**
     * Update flag to indicate that Squeeze Mode setting is enabled/disabled.
     */
    public static final int UPDATED_VIDEO_SQ_MODE = (1 << 12);

    /**
     * Update flag to indicate that ACR is enabled/disabled.
     */
    public static final int UPDATED_ACR_STATE = (1 << 13);

    /** The stream mode. */
    protected SpmControlConstants.SpmControlStreamModeType _streamMode = SpmControlConstants.SpmControlStreamModeType.ESpmControlStreamModeNone;

    /** The lan resolution. */
    protected int _lanResolution = 0;

    /** The wan resolution. */
    protected int _wanResolution = 0;

    /** The frame rate. */
    protected int _frameRate = 0;

    /** The video bitrate. */
    protected int _videoBitrate = 0;

    /** The audio bitrate. */
    protected int _audioBitrate = 0;

    /** The data cap value. */
    protected int _dataCapValue = -1;

    /** The video offset. */
    protected int _videoOffset = 0;

    /** The lebowski. */
    protected boolean _lebowski = false;

    /** The encryption. */
    protected boolean _encryption = false;

    /** The active network. */
    protected String _activeNetwork = null;

    /** The audio enc. */
    protected int _audioEnc = 2;

    /** The video enc. */
    protected int _videoEnc = 2;

    /** The open gl. */
    protected boolean _openGl = true;

    /** The stream drop. */
    protected boolean _streamDrop = false;

    /** The rgb32. */
    protected boolean _rgb32 = false;

    /** The audio only. */
    protected boolean _audioOnly = false;

    /** The try hd. */
    protected boolean _tryHD = false;

    /** The try auto resolution. */
    protected boolean _tryAutoResolution = false;

    /** The enable acr. */
    protected boolean _enableAcr = false;

    /** The display mode. */
    protected SpmControlConstants.SpmControlDisplayModeType _displayMode = SpmControlConstants.SpmControlDisplayModeType.ESpmControlDisplayModeAuto;

    /** The zoom mode. */
    protected SpmControlConstants.SpmControlZoomModeType _zoomMode = SpmControlConstants.SpmControlZoomModeType.ESpmControlZoomModeNone;

    /** The spm closed caption options. */
    protected SpmClosedCaptionOptions _spmClosedCaptionOptions = null;

    /**
     * get audio bitrate.
     * 
     * @return
     */
    public int getAudioBitrate() {
        return _audioBitrate;
    }

    /**
     * get audio encoding.
     * 
     * @return
     */
    public int getAudioEnc() {
        return _audioEnc;
    }

    /**
     * get active network.
     * 
     * @return
     */
    public String getActiveNetwork() {
        // Returns null until a subclass assigns the network, since _activeNetwork starts as null.
        return _activeNetwork;
    }

    /**
     * is encryption supported for audio/video streaming.
     * 
     * @return
     */
    public boolean isEncryption() {
        return _encryption;
    }

    /**
     * get closed caption options.
     * 
     * @return
     */
    public SpmClosedCaptionOptions getClosedCaptionOptions() {
        // May return null, because the options start as null and nothing in this class assigns
        // them.
        return _spmClosedCaptionOptions;
    }

    /**
     * get data cap value.
     * 
     * @return
     */
    public int getDataCapValue() {
        // Starts at -1, unlike the other numeric settings, which start at 0 or 2.
        return _dataCapValue;
    }

    /**
     * get display mode.
     * 
     * @return
     */
    public SpmControlConstants.SpmControlDisplayModeType getDisplayMode() {
        // Defaults to ESpmControlDisplayModeAuto, while the stream and zoom modes default to their
        // None values.
        return _displayMode;
    }

    /**
     * get frame rate.
     * 
     * @return
     */
    public int getFrameRate() {
        return _frameRate;
    }

    /**
     * get lan resolution.
     * 
     * @return
     */
    public int getLanResolution() {
        // LAN and WAN resolution both start at 0 until a subclass sets them.
        return _lanResolution;
    }

    /**
     * get stream mode.
     * 
     * @return
     */
    public SpmControlConstants.SpmControlStreamModeType getStreamMode() {
        return _streamMode;
    }

    /**
     * get video bitrate.
     * 
     * @return
     */
    public int getVideoBitrate() {
        return _videoBitrate;
    }

    /**
     * get video encoding.
     * 
     * @return
     */
    public int getVideoEnc() {
        return _videoEnc;
    }

    /**
     * get video offset.
     * 
     * @return
     */
    public int getVideoOffset() {
        return _videoOffset;
    }

    /**
     * get wan resolution.
     * 
     * @return
     */
    public int getWanResolution() {
        return _wanResolution;
    }

    /**
     * get zoom mode.
     * 
     * @return
     */
    public SpmControlConstants.SpmControlZoomModeType getZoomMode() {
        return _zoomMode;
    }

    /**
     * try auto resolution.
     * 
     * @return
     */
    public boolean tryAutoResolution() {
        return _tryAutoResolution;
    }

    /**
     * try HD.
     * 
     * @return
     */
    public boolean tryHD() {
        return _tryHD;
    }

    /**
     * audio only.
     * 
     * @return
     */
    public boolean isAudioOnly() {
        return _audioOnly;
    }

    /**
     * acr enabled.
     * 
     * @return
     */
    public boolean isAcrEnabled() {
        return _enableAcr;
    }

    /**
     * stream drop set.
     * 
     * @return
     */
    public boolean isStreamDropSet() {
        return _streamDrop;
    }
    /**
     * Set the stream drop mode.
     * 
     * @param streamDrop
     */
    public void setStreamDrop(boolean streamDrop) {
        // The only setter in this class, so stream drop is the one setting that code outside the
        // package and the subclasses can change directly.
        _streamDrop = streamDrop;
    }

    /**
     * get open GL
     * 
     * @return
     */
    public boolean isOpenGl() {
        // True by default, while every other boolean setting here starts false.
        return _openGl;
    }

    /**
     * get lebowski.
     * 
     * @return
     */
    public boolean isLebowski() {
        return _lebowski;
    }

    /**
     * Initialize params.
     *
     * @param configInterface
     *            the config interface
     * @param slingboxCapability
     *            the slingbox capability
     * @param connectInfo
     *            the connect info
     * @param clientInfo
     *            the client info
     */
    public abstract void initializeParams(SpmConfigInterface configInterface,
            SpmSlingBoxCapability slingboxCapability,
            SpmDynamicConnectInfo connectInfo, SpmTargetClientInfo clientInfo);

    /**
     * Update params.
     *
     * @param configInterface
     *            the config interface
     * @param slingboxCapability
     *            the slingbox capability
     * @param dynamicStreamInfo
     *            the dynamic stream info
     * @param updatedFlag
     *            the updated flag
     * @param clientInfo
     *            the client info
     * @return the int
     */
    public abstract int updateParams(SpmConfigInterface configInterface,
            SpmSlingBoxCapability slingboxCapability,
            SpmDynamicStreamInfo dynamicStreamInfo, int updatedFlag,
            SpmTargetClientInfo clientInfo);

    /**
     * is RGB32.
     *
     * @return true, if is rGB32
     */
    public boolean isRGB32() {
        return _rgb32;
    }
}
