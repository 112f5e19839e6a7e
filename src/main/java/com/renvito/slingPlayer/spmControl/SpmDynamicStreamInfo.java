/*
 * Holds the latest status values for one video stream: its modes, rates, buffer level, round-trip
 * time, frame counts, flags and picture size. Each value has one getter and one setter that reads
 * or writes a single field. No setter checks, clamps or derives anything, so each value is
 * whatever the last caller stored, or its field default if no caller ever set it.
 */
package com.renvito.slingPlayer.spmControl;

import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlAppleHTTPType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlDisplayModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlSourceAspectType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStreamModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlZoomModeType;

/**
 * Dynamic video stream information values.
 */

public class SpmDynamicStreamInfo
{
    /**
     * The three mode fields start at their "none" or "auto" enum values. A setter can replace them
     * with null, and the getter then returns null.
     */
    private SpmControlStreamModeType           _streamMode             = SpmControlStreamModeType.ESpmControlStreamModeNone;
    private SpmControlDisplayModeType          _displayMode            = SpmControlDisplayModeType.ESpmControlDisplayModeAuto;
    private SpmControlZoomModeType             _zoomMode               = SpmControlZoomModeType.ESpmControlZoomModeNone;
    /**
     * Every int field starts at 0, so a reading of 0 cannot be told apart from a value that was
     * never set.
     */
    private int                                _resolution             = 0;
    private int                                _bitRate                = 0;
    private int                                _bufferLevel            = 0;
    private int                                _rtt                    = 0;
    private int                                _frameRate              = 0;
    private int                                _lebowski               = 0;
    /**
     * The source aspect starts at 4:3 instead of a "none" value, so a reader sees 4:3 even if no
     * aspect was ever reported.
     */
    private SpmControlSourceAspectType         _sourceAspect           = SpmControlSourceAspectType.ESpmControlSourceAspect_4_3;
    private int                                _frameSkipped           = 0;
    private boolean                            _videoFreeze            = false;
    private boolean                            _openGl                 = false;
    private boolean                            _audioOnly              = false;
    private boolean                            _hd                     = false;
    private boolean                            _autoResolution         = false;
    private int                                _videoEncodeType        = 0;
    private int                                _videoWidth             = 0;
    private int                                _videoHeight            = 0;
    private int                                _avgStrmBitrate         = 0;
    /**
     * Starts at the "none" variation and changes only through setAppleHttpVariation.
     */
    private SpmControlAppleHTTPType _AppleHTTPVariationType = SpmControlAppleHTTPType.ESpmControlAppleHTTPNone;

    public SpmControlAppleHTTPType getAppleHttpVariation()
    {
        return _AppleHTTPVariationType;
    }

    /**
     * Reads _avgStrmBitrate, which is kept apart from _bitRate. Setting one never changes the
     * other.
     */
    public int getAverageBitrate()
    {
        return this._avgStrmBitrate;
    }

    public int getBitRate()
    {
        return _bitRate;
    }

    public int getBufferLevel()
    {
        return _bufferLevel;
    }

    public SpmControlDisplayModeType getDisplayMode()
    {
        return _displayMode;
    }

    public int getFrameRate()
    {
        return _frameRate;
    }

    public int getFrameSkipped()
    {
        return _frameSkipped;
    }

    public int getLebowski()
    {
        return _lebowski;
    }

    public int getResolution()
    {
        return _resolution;
    }

    public SpmControlSourceAspectType getSourceAspect()
    {
        return _sourceAspect;
    }

    public SpmControlStreamModeType getStreamMode()
    {
        return _streamMode;
    }

    /**
     * The getter and setter names say "StreamingRtt", but both use the _rtt field.
     */
    public int getStreamingRtt()
    {
        return _rtt;
    }

    public int getVideoEncodeType()
    {
        return _videoEncodeType;
    }

    public int getVideoHeight()
    {
        return this._videoHeight;
    }

    public int getVideoWidth()
    {
        return this._videoWidth;
    }

    public SpmControlZoomModeType getZoomMode()
    {
        return _zoomMode;
    }

    public boolean isAudioOnly()
    {
        return _audioOnly;
    }

    public boolean isAutoResolution()
    {
        return _autoResolution;
    }

    /**
     * Returns only the stored flag. It is not worked out from _videoWidth, _videoHeight or
     * _resolution, so it can disagree with them.
     */
    public boolean isHD()
    {
        return _hd;
    }

    public boolean isOpenGl()
    {
        return _openGl;
    }

    public boolean isVideoFreeze()
    {
        return _videoFreeze;
    }

    public void setAppleHttpVariation(SpmControlAppleHTTPType type)
    {
        this._AppleHTTPVariationType = type;
    }

    public void setAudioOnly(boolean audioOnly)
    {
        _audioOnly = audioOnly;
    }

    /**
     * Only stores the flag. _resolution keeps whatever value was last set through setResolution.
     */
    public void setAutoResolution(boolean autoResolution)
    {
        this._autoResolution = autoResolution;
    }

    public void setAverageBitrate(int avgBitrate)
    {
        this._avgStrmBitrate = avgBitrate;
    }

    public void setBitRate(int bitRate)
    {
        _bitRate = bitRate;
    }

    public void setBufferLevel(int bufferLevel)
    {
        _bufferLevel = bufferLevel;
    }

    public void setDisplayMode(SpmControlDisplayModeType mode)
    {
        _displayMode = mode;
    }

    public void setFrameRate(int frameRate)
    {
        _frameRate = frameRate;
    }

    public void setFrameSkipped(int frameSkipped)
    {
        _frameSkipped = frameSkipped;
    }

    public void setHD(boolean hd)
    {
        this._hd = hd;
    }

    public void setLebowski(int lebowski)
    {
        _lebowski = lebowski;
    }

    public void setOpenGl(boolean openGl)
    {
        _openGl = openGl;
    }

    public void setResolution(int resolution)
    {
        _resolution = resolution;
    }

    public void setSourceAspect(SpmControlSourceAspectType aspect)
    {
        _sourceAspect = aspect;
    }

    public void setStreamMode(SpmControlStreamModeType mode)
    {
        _streamMode = mode;
    }

    public void setStreamingRtt(int rtt)
    {
        _rtt = rtt;
    }

    public void setVideoEncodeType(int type)
    {
        this._videoEncodeType = type;
    }

    public void setVideoFreeze(boolean videoFreeze)
    {
        _videoFreeze = videoFreeze;
    }

    /**
     * Width and height are set by two separate calls. A reader that runs between setVideoWidth and
     * setVideoHeight sees the new width together with the old height.
     */
    public void setVideoHeight(int height)
    {
        this._videoHeight = height;
    }

    public void setVideoWidth(int width)
    {
        this._videoWidth = width;
    }

    public void setZoomMode(SpmControlZoomModeType zoomMode)
    {
        this._zoomMode = zoomMode;
    }

}
