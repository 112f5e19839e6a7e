/*
 * Builds and updates the streaming parameters for one session: video quality, stream mode,
 * resolutions, frame rate, bitrates, encoder types, encryption, data cap and display options. Most
 * values are read from a layered configuration and fall back to built-in defaults.
 * initializeParams first resolves the requested quality against connection type, client info and
 * box capabilities in decodeVideoQuality. The resolution, Lebowski and encryption steps after it
 * read the quality and stream mode that decoding set. updateParams later applies one user action
 * chosen by an SpmControlUpdateParams ordinal and returns a bit mask naming the changed
 * parameters. Public setters change single fields and record their bits in _customParamsUpdate,
 * which the custom update action hands out and clears.
 */
package com.renvito.slingPlayer.spmControl;

import android.content.Context;
import android.os.Build;

import com.renvito.slingPlayer.spmCommon.SpmCommonUtils;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlConnectionType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlDisplayModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlSourceAspectType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlStreamModeType;
import com.renvito.slingPlayer.spmControl.SpmControlConstants.SpmControlZoomModeType;

/**
 * Fills the inherited stream fields (_frameRate, _videoBitrate, _streamMode, _displayMode and the
 * rest). The instance keeps the chosen quality and connection type between initializeParams and
 * later updateParams calls, so each update starts from the state the previous call left.
 */
public class SpmDefaultStreamSettings extends SpmAbstractStreamSettings {
    private static final int ANDROID_HONEYCOMB_VERSION = 11;
    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";
    public static final String CONFIG_DEFAULT_RESOURCE_TYPE = "default";
    private static final int CONFIG_DISABLE_VALUE = 0;
    private static final String CONFIG_ENABLE_ACR = "enable-acr";
    private static final String CONFIG_SOFT_DATA_CAP_TYPE = "soft-data-cap-cellular";
    private static final int DEFAULT_DATA_CAP_VALUE = -1;
    private static final int DEFAULT_FRAME_RATE = 30;
    private static final int DEFAULT_VIDEO_OFFSET = 0;
    private static final String DISABLE_CLOSED_CAPTION = "disable-closed-caption";
    private static final String ENABLE_FORCED_ENCRYPTION = "enable-forced-encryption";
    private static final String ENABLE_FORCE_SQ_IN_RELAY = "enable-force-sq-in-relay";
    private static final String ENABLE_HLS_IN_SQ = "enable-hls-sq";
    private static final String ENABLE_HQ_IN_RELAY = "enable-hq-relay";
    private static final String ENABLE_LEBOWSKI_RESOURCE = "enable-lebowski3";
    private static final String ENABLE_RGBA32 = "enable-rgba32";
    private static final String ENCODER_TYPE_AUDIO = "encoder-type-audio";
    private static final String ENCODER_TYPE_VIDEO = "encoder-type-video";
    private static final String KSE_CONFIG_SET_RES_DEFAULT = "default";
    private static final String LEBOWSKI_922 = "enable-lebowski3-922";
    private static final String LEBOWSKI_ROSE = "enable-lebowski3-rose";
    private static final int MAX_AUDIO_BIT_RATE = 96;
    private static final int MAX_VIDEO_BIT_RATE = 2000;
    private static final String RES_LEBO_NODE_AUTO_QUALITY = "auto";
    private static final String RES_LEBO_NODE_HIGH_QUALITY = "hq";
    private static final String STREAMING_AUDIO_BITRATE_RESOURCE = "max-audio-bitrate";
    /**
     * Prefixes for per-device keys: initializeParams appends the model name, lowercased with
     * spaces removed. A model string "AB 12" gives "max-video-fps-ab12", "video-offset-ab12" and
     * "video-bitrate-ab12".
     */
    private static final String STREAMING_MAX_FPS = "max-video-fps-";
    private static final String STREAMING_MAX_FPS_DEFAULT = "max-video-fps";
    private static final String STREAMING_SET_NAME = "streaming";
    private static final String STREAMING_VIDEO_BITRATE = "video-bitrate-";
    private static final String STREAMING_VIDEO_BITRATE_RESOURCE = "max-video-bitrate";
    private static final String STREAMING_VIDEO_LAN = "LAN";
    private static final String STREAMING_VIDEO_OFFSET = "video-offset-";
    private static final String STREAMING_VIDEO_WAN = "WAN";
    private static final String SUPPORT_SET_NAME = "support";
    private static final String VIDEO_RESOLUTION_RESOURCE = "video-resolution";
    private static final String _TAG = "SpmDefaultStreamSettings";
    private SpmSlingBoxIdentity _slingBoxIdentity = null;
    private Context _context = null;
    /**
     * Holds the requested quality on entry. decodeVideoQuality replaces Auto with a concrete
     * level, and updateParams overwrites the value on each quality action.
     */
    private SpmControlVideoQuality _videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityAuto;
    /**
     * Connection type last seen in initializeParams. updateVideoQuality passes no connection info,
     * so later relay checks reuse this stored value.
     */
    private SpmControlConnectionType _connType = SpmControlConnectionType.ESpmControlConnectionTCP;
    /**
     * Set through setDataCapEnableStatus and read only in setDataCap, so it must be set before
     * initializeParams to have any effect.
     */
    private boolean _isDataCapEnabled = false;
    /**
     * Bits for fields changed through the public setters since the last
     * ESpmControlUpdateParamsCustom action. Bits are OR-ed in, so calling one setter repeatedly
     * still leaves a single bit.
     */
    private int _customParamsUpdate = 0;

    /**
     * updateParams looks up actions by ordinal through values(), so callers pass a position in
     * this list. Reordering or inserting constants changes which action an existing index selects.
     */
    public enum SpmControlUpdateParams {
        ESpmControlToggleQuality,
        ESpmControlForceAutoResolution,
        ESpmControlForceHQ,
        ESpmControlForceSQ,
        ESpmControlForceAudioOnly,
        ESpmControlToggleDisplay,
        ESpmControlToggleAspect,
        ESpmControlToggleZoom,
        ESpmControlToggleStreamDrop,
        ESpmControlUpdateClosedCaptions,
        ESpmControlUpdateParamsCustom,
        ESpmControlToggleACR
    }

    /**
     * Auto is only a request. decodeVideoQuality turns it into AutoResolution, High or Standard,
     * unless it returns early because config, quality or capability is missing.
     */
    public enum SpmControlVideoQuality {
        ESpmControlVideoQualityAuto,
        ESpmControlVideoQualityAutoResolution,
        ESpmControlVideoQualityHigh,
        ESpmControlVideoQualityStandard,
        ESpmControlAudioOnly
    }

    /**
     * Display mode, zoom mode and stream drop go straight into inherited fields. A null context
     * makes getActiveNetworkString return null, and the resolution lookup then reads no
     * network-specific node.
     */
    public SpmDefaultStreamSettings(Context aContext, SpmSlingBoxIdentity slingBoxIdentity, SpmControlVideoQuality aVideoQuality, SpmControlDisplayModeType aDisplayMode, SpmControlZoomModeType aZoomMode, boolean aStreamDrop) {
        this._slingBoxIdentity = slingBoxIdentity;
        this._context = aContext;
        this._videoQuality = aVideoQuality;
        this._displayMode = aDisplayMode;
        this._zoomMode = aZoomMode;
        this._streamDrop = aStreamDrop;
    }

    @Override
    public void initializeParams(SpmConfigInterface aConfig, SpmSlingBoxCapability capability, SpmDynamicConnectInfo aDynamicInfo, SpmTargetClientInfo targetClientInfo) {
        decodeVideoQuality(aConfig, aDynamicInfo, capability, targetClientInfo);
        setResolution(aConfig);
        // Normalises the device model for the per-device keys, e.g. "AB 12" becomes "ab12".
        String deviceName = Build.MODEL.toLowerCase().replace(" ", "");
        String maxFramePerSecondRes = STREAMING_MAX_FPS + deviceName;
        String videoOffSet = STREAMING_VIDEO_OFFSET + deviceName;
        String videoBitRate = STREAMING_VIDEO_BITRATE + deviceName;
        // The frame rate lookup falls through three levels: the per-device key in the
        // android-streaming set, then the generic max-video-fps resource, then 30. A value that is
        // not an integer makes Integer.parseInt throw NumberFormatException, which is not caught
        // here; the same holds for every numeric config read in this class.
        this._frameRate = DEFAULT_FRAME_RATE;
        String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, maxFramePerSecondRes);
        if (paramValue == null || paramValue.length() <= 0) {
            paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, "max-video-fps", CONFIG_DEFAULT_RESOURCE_TYPE);
            if (paramValue == null || paramValue.length() <= 0) {
                SpmLogger.LOGString(_TAG, "No config for framerate = " + this._frameRate);
            } else {
                this._frameRate = Integer.parseInt(paramValue);
            }
        } else {
            this._frameRate = Integer.parseInt(paramValue);
        }
        // The audio bitrate must be settled before the video bitrate, because the video figure is
        // a total budget from which the audio share is subtracted.
        this._audioBitrate = MAX_AUDIO_BIT_RATE;
        paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, STREAMING_AUDIO_BITRATE_RESOURCE, CONFIG_DEFAULT_RESOURCE_TYPE);
        if (paramValue != null && paramValue.length() > 0) {
            this._audioBitrate = Integer.parseInt(paramValue);
            SpmLogger.LOGString(_TAG, "Max  audio bit rate = " + this._audioBitrate);
        }
        // Worked example: with no audio config the audio rate is 96, so the default video rate is
        // 2000 - 96 = 1904. A configured total of 1500 gives 1500 - 96 = 1404.
        this._videoBitrate = MAX_VIDEO_BIT_RATE - this._audioBitrate;
        paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, videoBitRate);
        if (paramValue == null || paramValue.length() <= 0) {
            paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, STREAMING_VIDEO_BITRATE_RESOURCE, CONFIG_DEFAULT_RESOURCE_TYPE);
            if (paramValue == null || paramValue.length() <= 0) {
                SpmLogger.LOGString(_TAG, "No config for video bitrate = " + this._videoBitrate);
            } else {
                this._videoBitrate = Integer.parseInt(paramValue) - this._audioBitrate;
                SpmLogger.LOGString(_TAG, "Max  video bit rate = " + this._videoBitrate);
            }
        } else {
            this._videoBitrate = Integer.parseInt(paramValue) - this._audioBitrate;
        }
        // The video offset has only a per-device key and no generic fallback; missing config
        // leaves it at 0.
        this._videoOffset = DEFAULT_VIDEO_OFFSET;
        paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, videoOffSet);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "No config for video offset = " + this._videoOffset);
        } else {
            this._videoOffset = Integer.parseInt(paramValue);
        }
        // setDataCap reads the flag set earlier by setDataCapEnableStatus.
        setDataCap(aConfig);
        // This private overload returns the flag without touching _customParamsUpdate, unlike the
        // public setLebowski3(boolean).
        this._lebowski = setLebowski3(aConfig, this._slingBoxIdentity);
        this._activeNetwork = getActiveNetworkString();
        setStreamMode(capability);
        // Must run after decoding, because ESpmControlStreamModeAppleHTTP forces encryption on
        // whatever the config says.
        setEncryption(aConfig);
        setEncodeTypes(aConfig);
        setOpenGl();
        setRGBFormat(aConfig);
        setClosedCaptions(aConfig);
    }

    @Override
    public int updateParams(SpmConfigInterface aConfig, SpmSlingBoxCapability capability, SpmDynamicStreamInfo aDynamicInfo, int index, SpmTargetClientInfo targetClientInfo) {
        int updateParams = 0;
        if (aConfig == null || aDynamicInfo == null) {
            SpmLogger.LOGString(_TAG, "updateParams: One of the Parameters is null!!");
        } else {
            SpmControlUpdateParams[] videoParams = SpmControlUpdateParams.values();
            switch (videoParams[index]) {
                // Any quality other than High toggles to High, so Standard, AutoResolution and
                // AudioOnly all go to High; only High goes to Standard.
                case ESpmControlToggleQuality:
                    if (SpmControlVideoQuality.ESpmControlVideoQualityHigh == this._videoQuality) {
                        this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityStandard;
                    } else {
                        this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityHigh;
                    }
                    // Quality actions return at once with the mask built by updateVideoQuality,
                    // skipping the shared return at the end.
                    return updateVideoQuality(aConfig, capability, targetClientInfo);
                case ESpmControlForceAutoResolution:
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityAutoResolution;
                    return updateVideoQuality(aConfig, capability, targetClientInfo);
                case ESpmControlForceHQ:
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityHigh;
                    return updateVideoQuality(aConfig, capability, targetClientInfo);
                case ESpmControlForceSQ:
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityStandard;
                    return updateVideoQuality(aConfig, capability, targetClientInfo);
                case ESpmControlForceAudioOnly:
                    this._videoQuality = SpmControlVideoQuality.ESpmControlAudioOnly;
                    return updateVideoQuality(aConfig, capability, targetClientInfo);
                // The current mode comes from the stream's dynamic info, not the stored field.
                // Modes other than Auto and Letter leave the field unchanged and report 0.
                case ESpmControlToggleDisplay:
                    if (SpmControlDisplayModeType.ESpmControlDisplayModeAuto == aDynamicInfo.getDisplayMode()) {
                        this._displayMode = SpmControlDisplayModeType.ESpmControlDisplayModeLetter;
                        updateParams = 16;
                    } else if (SpmControlDisplayModeType.ESpmControlDisplayModeLetter == aDynamicInfo.getDisplayMode()) {
                        this._displayMode = SpmControlDisplayModeType.ESpmControlDisplayModeAuto;
                        updateParams = 16;
                    } else {
                        SpmLogger.LOGString(_TAG, "updateParams: No update for ESpmControlToggleDisplay!!");
                        updateParams = 0;
                    }
                    break;
                // The cycle depends on the source aspect. For a 4:3 source, Auto or Standard goes
                // to Letter and anything else to Auto. For other sources, Auto or Letter goes to
                // Standard and anything else to Auto. Both paths always report bit 16.
                case ESpmControlToggleAspect:
                    if (SpmControlSourceAspectType.ESpmControlSourceAspect_4_3 == aDynamicInfo.getSourceAspect()) {
                        updateParams = 16;
                        if (SpmControlDisplayModeType.ESpmControlDisplayModeAuto == aDynamicInfo.getDisplayMode() || SpmControlDisplayModeType.ESpmControlDisplayModeStandard == aDynamicInfo.getDisplayMode()) {
                            this._displayMode = SpmControlDisplayModeType.ESpmControlDisplayModeLetter;
                        } else {
                            this._displayMode = SpmControlDisplayModeType.ESpmControlDisplayModeAuto;
                        }
                    } else {
                        updateParams = 16;
                        if (SpmControlDisplayModeType.ESpmControlDisplayModeAuto == aDynamicInfo.getDisplayMode() || SpmControlDisplayModeType.ESpmControlDisplayModeLetter == aDynamicInfo.getDisplayMode()) {
                            this._displayMode = SpmControlDisplayModeType.ESpmControlDisplayModeStandard;
                        } else {
                            this._displayMode = SpmControlDisplayModeType.ESpmControlDisplayModeAuto;
                        }
                    }
                    break;
                // Zoom toggles only between None and Wide and reports bit 32; any other zoom mode
                // reports 0.
                case ESpmControlToggleZoom:
                    if (SpmControlZoomModeType.ESpmControlZoomModeNone == aDynamicInfo.getZoomMode()) {
                        this._zoomMode = SpmControlZoomModeType.ESpmControlZoomModeWide;
                        updateParams = 32;
                    } else if (SpmControlZoomModeType.ESpmControlZoomModeWide == aDynamicInfo.getZoomMode()) {
                        this._zoomMode = SpmControlZoomModeType.ESpmControlZoomModeNone;
                        updateParams = 32;
                    } else {
                        SpmLogger.LOGString(_TAG, "updateParams: No update for ESpmControlToggleZoom!!");
                        updateParams = 0;
                    }
                    break;
                // Flips the stored flag instead of reading dynamic info, so two calls restore the
                // original value.
                case ESpmControlToggleStreamDrop:
                    this._streamDrop = !this._streamDrop;
                    return 64;
                case ESpmControlUpdateClosedCaptions:
                    return 2048;
                // Hands out the bits gathered by the setters and clears them, so each change is
                // reported once. Example: setDisplayMode then setZoomMode gives 16 | 32 = 48 here,
                // and an immediate second call returns 0.
                case ESpmControlUpdateParamsCustom:
                    updateParams = this._customParamsUpdate;
                    this._customParamsUpdate = 0;
                    break;
                // Enabling needs the support set's enable-acr value to be exactly "1"; disabling
                // is unconditional. Bit 8192 is returned either way, even when enabling was
                // refused.
                case ESpmControlToggleACR:
                    if (!this._enableAcr) {
                        this._enableAcr = isAcrConfigEnabled(aConfig);
                    } else {
                        this._enableAcr = false;
                    }
                    return 8192;
                default:
                    break;
            }
        }
        return updateParams;
    }

    public SpmControlVideoQuality getVideoQuality() {
        return this._videoQuality;
    }

    /**
     * AutoResolution counts as HQ, which routes it to the hq config nodes in setResolution and
     * setLebowski3.
     */
    public boolean isHQStream() {
        return SpmControlVideoQuality.ESpmControlVideoQualityAutoResolution == this._videoQuality || SpmControlVideoQuality.ESpmControlVideoQualityHigh == this._videoQuality;
    }

    /**
     * True only for the unresolved Auto request; after a full decode this no longer holds.
     */
    public boolean isAutoStream() {
        return SpmControlVideoQuality.ESpmControlVideoQualityAuto == this._videoQuality;
    }

    /**
     * Resolves the requested quality into a concrete level, then into the stream flags
     * _tryAutoResolution, _tryHD, _audioOnly and _streamMode. With null config, quality or
     * capability it logs and returns, leaving the quality and all flags as they were.
     */
    private void decodeVideoQuality(SpmConfigInterface aConfig, SpmDynamicConnectInfo aDynamicInfo, SpmSlingBoxCapability capability, SpmTargetClientInfo targetClientInfo) {
        if (aConfig == null || this._videoQuality == null || capability == null) {
            SpmLogger.LOGString(_TAG, "decodeVideoQuality: One of the Parameters is null!!");
            SpmLogger.LOGString(_TAG, "decodeVideoQuality: " + this._videoQuality);
            return;
        }
        boolean HQEnabled = true;
        SpmLogger.LOGString(_TAG, "decodeVideoQuality: " + this._videoQuality);
        if (aDynamicInfo != null) {
            // Only initializeParams passes connection info. updateVideoQuality passes null, so the
            // type stored from the last connection is kept.
            this._connType = aDynamicInfo.getConnectionType();
        }
        // Priority order: a target client forces High. Otherwise a relay connection forces
        // Standard when force-sq-in-relay is enabled (the default) and audio-only was not
        // requested. Otherwise Auto is resolved by network and capability. Explicit High, Standard
        // or AutoResolution requests pass through unchanged.
        if (targetClientInfo != null) {
            this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityHigh;
        } else if (SpmControlVideoQuality.ESpmControlAudioOnly != this._videoQuality && aDynamicInfo != null && isForceSQInRelayEnabled(aConfig) && aDynamicInfo.getConnectionType() == SpmControlConnectionType.ESpmControlConnectionRELAY) {
            this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityStandard;
        } else if (SpmControlVideoQuality.ESpmControlVideoQualityAuto == this._videoQuality) {
            // With no connection info or a non-LAN link, the result is AutoResolution when the box
            // supports HLS and Lebowski3 in HLS, otherwise Standard.
            if (aDynamicInfo == null || !aDynamicInfo.isLan()) {
                if (!capability.isHLSSupported() || !capability.isLebowski3SupportedInHLS()) {
                    HQEnabled = false;
                }
                if (HQEnabled) {
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityAutoResolution;
                } else {
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityStandard;
                }
            } else if (capability == null || !capability.isHLSSupported() || !capability.isLebowski3SupportedInHLS()) {
                if (capability == null || !capability.isHLSSupported()) {
                    HQEnabled = false;
                }
                if (HQEnabled) {
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityHigh;
                } else {
                    this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityHigh;
                }
            } else {
                this._videoQuality = SpmControlVideoQuality.ESpmControlVideoQualityAutoResolution;
            }
        }
        // Each branch sets all four stream flags, so no flag survives from an earlier quality.
        // Worked example: Auto on WAN with HLS and Lebowski3-in-HLS support becomes
        // AutoResolution. If the link is not relay, or hq-relay is enabled, it then tries auto
        // resolution and HD over AppleHTTP, which setEncryption later forces to encrypt.
        switch (this._videoQuality) {
            case ESpmControlVideoQualityAutoResolution:
                // Relay links may use HLS only when enable-hq-relay is not 0. Any failed condition
                // falls back to plain TCP with no HD and no auto resolution.
                if ((SpmControlConnectionType.ESpmControlConnectionRELAY != this._connType || isHQInRelayEnabled(aConfig)) && capability != null && capability.isLebowski3SupportedInHLS() && capability.isHLSSupported()) {
                    SpmLogger.LOGString(_TAG, "streamMode set Auto HD...");
                    this._tryAutoResolution = true;
                    this._tryHD = true;
                    this._audioOnly = false;
                    this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;
                    break;
                }
                SpmLogger.LOGString(_TAG, "streamMode set non Auto HD...");
                this._tryAutoResolution = false;
                this._tryHD = false;
                this._audioOnly = false;
                this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeTCP;
                break;
            case ESpmControlVideoQualityHigh:
                // High needs only HLS support, not Lebowski3 in HLS.
                if ((SpmControlConnectionType.ESpmControlConnectionRELAY != this._connType || isHQInRelayEnabled(aConfig)) && capability != null && capability.isHLSSupported()) {
                    SpmLogger.LOGString(_TAG, "streamMode set HD...");
                    this._tryAutoResolution = false;
                    this._tryHD = true;
                    this._audioOnly = false;
                    this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;
                    break;
                }
                SpmLogger.LOGString(_TAG, "streamMode set non HD...");
                this._tryAutoResolution = false;
                this._tryHD = false;
                this._audioOnly = false;
                this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeTCP;
                break;
            // Audio-only is kept only when the box supports it. It then uses AppleHTTP if dynamic
            // audio-only in HLS is supported, else TCP. Both inner paths break, so nothing falls
            // through to default.
            case ESpmControlAudioOnly:
                if (capability == null || !capability.isAudioOnlySupported()) {
                    SpmLogger.LOGString(_TAG, "streamMode set non Audio only...");
                    this._tryAutoResolution = false;
                    this._tryHD = false;
                    this._audioOnly = false;
                    this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeTCP;
                    break;
                } else {
                    SpmLogger.LOGString(_TAG, "streamMode set Audio only...");
                    this._tryAutoResolution = false;
                    this._tryHD = false;
                    this._audioOnly = true;
                    if (capability.isDynamicAudioOnlyInHLSSupported()) {
                        this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;
                        break;
                    }
                    this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeTCP;
                    break;
                }
            // Standard and any other level use HLS when enable-hls-sq is not 0 and the box
            // supports dynamic resolution; otherwise TCP.
            default:
                this._tryAutoResolution = false;
                this._tryHD = false;
                this._audioOnly = false;
                if (isHLSInSQEnabled(aConfig) && capability != null && capability.isDynamicResolutionSupported()) {
                    this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP;
                    break;
                }
                this._streamMode = SpmControlStreamModeType.ESpmControlStreamModeTCP;
                break;
        }
        SpmLogger.LOGString(_TAG, "decodeVideoQuality: " + this._videoQuality);
    }

    /**
     * Each public setter stores its value and ORs its own bit into _customParamsUpdate. The change
     * is reported by the next ESpmControlUpdateParamsCustom action, not returned here.
     */
    public void setDisplayMode(SpmControlDisplayModeType value) {
        this._displayMode = value;
        this._customParamsUpdate |= 16;
    }

    public void setZoomMode(SpmControlZoomModeType value) {
        this._zoomMode = value;
        this._customParamsUpdate |= 32;
    }

    public void setLanResolution(int value) {
        this._lanResolution = value;
        this._customParamsUpdate |= 2;
    }

    public void setWanResolution(int value) {
        this._wanResolution = value;
        this._customParamsUpdate |= 4;
    }

    public void setLebowski3(boolean value) {
        this._lebowski = value;
        this._customParamsUpdate |= 8;
    }

    /**
     * Uses bit 0x800, the same value 2048 that the closed-caption update action returns.
     */
    public void setClosedCaptionOptions(SpmClosedCaptionOptions aCCOptions) {
        this._spmClosedCaptionOptions = aCCOptions;
        this._customParamsUpdate |= 0x800;
    }

    public void setStreamMode(SpmControlStreamModeType value) {
        this._streamMode = value;
        this._customParamsUpdate |= 1;
    }

    /**
     * Sets the LAN and WAN resolution codes. LAN always comes from the "default" node. WAN comes
     * from the node named by the active network, such as "WiFi", when that node has a value,
     * otherwise from "default". HQ and Auto streams look under an extra "hq" or "auto" node name
     * and default to 5; Standard uses the plain lookup and keeps 6. A null config leaves both at
     * 6.
     */
    private void setResolution(SpmConfigInterface aConfig) {
        this._lanResolution = 6;
        this._wanResolution = 6;
        if (aConfig == null) {
            SpmLogger.LOGString(_TAG, "setResolution: aConfig is null!!");
            return;
        }
        // Null when there is no context; then only the default node is read.
        String network = getActiveNetworkString();
        boolean nodeSpecificRead = false;
        String strValue;
        // Example: an HQ stream on a network labelled "4G", with a value only under the default hq
        // node, uses that value for both LAN and WAN. A value under "4G" replaces it for WAN only.
        if (isHQStream()) {
            this._lanResolution = 5;
            this._wanResolution = 5;
            String[] resName = new String[]{"hq"};
            strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, "default", resName);
            if (strValue == null || strValue.length() == 0) {
                SpmLogger.LOGString(_TAG, "No config for HQ Lan resolution = " + this._lanResolution);
            } else {
                this._lanResolution = Integer.parseInt(strValue);
            }
            if (network != null) {
                strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, network, resName);
                if (strValue != null && strValue.length() != 0) {
                    nodeSpecificRead = true;
                    this._wanResolution = Integer.parseInt(strValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "No config for Network specific HQ Wan resolution = " + this._wanResolution);
            }
            // Reached only when the network node gave nothing, so the default value fills WAN.
            if (!nodeSpecificRead) {
                strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, "default", resName);
                if (strValue == null || strValue.length() == 0) {
                    SpmLogger.LOGString(_TAG, "No config for Generic HQ Wan resolution = " + this._wanResolution);
                } else {
                    this._wanResolution = Integer.parseInt(strValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "No config for HQ Wan resolution = " + this._wanResolution);
            }
        } else if (isAutoStream()) {
            this._lanResolution = 5;
            this._wanResolution = 5;
            String[] resName = new String[]{"auto"};
            strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, "default", resName);
            if (strValue == null || strValue.length() == 0) {
                SpmLogger.LOGString(_TAG, "No config for HQ Lan resolution = " + this._lanResolution);
            } else {
                this._lanResolution = Integer.parseInt(strValue);
            }
            if (network != null) {
                strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, network, resName);
                if (strValue != null && strValue.length() != 0) {
                    nodeSpecificRead = true;
                    this._wanResolution = Integer.parseInt(strValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "No config for Network specific HQ Wan resolution = " + this._wanResolution);
            }
            if (!nodeSpecificRead) {
                strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, "default", resName);
                if (strValue == null || strValue.length() == 0) {
                    SpmLogger.LOGString(_TAG, "No config for Generic HQ Wan resolution = " + this._wanResolution);
                } else {
                    this._wanResolution = Integer.parseInt(strValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "No config for HQ Wan resolution = " + this._wanResolution);
            }
        } else {
            strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, "default");
            if (strValue == null || strValue.length() == 0) {
                SpmLogger.LOGString(_TAG, "No config for SQ Lan resolution = " + this._lanResolution);
            } else {
                this._lanResolution = Integer.parseInt(strValue);
            }
            if (network != null) {
                strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, network);
                if (strValue != null && strValue.length() != 0) {
                    nodeSpecificRead = true;
                    this._wanResolution = Integer.parseInt(strValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "No config for Network specific SQ Wan resolution = " + this._wanResolution);
            }
            if (!nodeSpecificRead) {
                strValue = aConfig.getConfigParam(STREAMING_SET_NAME, VIDEO_RESOLUTION_RESOURCE, "default");
                if (strValue == null || strValue.length() == 0) {
                    SpmLogger.LOGString(_TAG, "No config for Generic SQ Wan resolution = " + this._wanResolution);
                } else {
                    this._wanResolution = Integer.parseInt(strValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "No config for SQ Wan resolution = " + this._wanResolution);
            }
        }
    }

    /**
     * Maps the numeric type from SpmCommonUtils to a label that setResolution uses as a config
     * node name. Codes 9 and 10 both give "4G". Any code not listed is logged and falls back to
     * "3G". With no context it returns null.
     */
    private String getActiveNetworkString() {
        String operator = null;
        if (this._context != null) {
            int networkType = SpmCommonUtils.getActiveNetworkConnectionType(this._context);
            switch (networkType) {
                case 1:
                    operator = "WiFi";
                    break;
                case 2:
                    operator = "2G";
                    break;
                case 3:
                    operator = "3G";
                    break;
                case 6:
                    operator = "Ethernet";
                    break;
                case 9:
                case 10:
                    operator = "4G";
                    break;
                case 24:
                    operator = "2_5G";
                    break;
            }
            if (operator == null) {
                SpmLogger.LOGString(_TAG, "setActiveNetworkConnectionType has new network type: " + networkType);
                operator = "3G";
            } else {
                SpmLogger.LOGString(_TAG, "setActiveNetworkConnectionType network type: " + operator + "(" + networkType + ")");
            }
        } else {
            SpmLogger.LOGString(_TAG, "getActiveNetworkString: _context is null!!");
        }
        return operator;
    }

    /**
     * Starts disabled. enable-forced-encryption turns it on only when equal to exactly "1", since
     * matches must match the whole string. AppleHTTP stream mode turns it on regardless of config,
     * so this must run after the stream mode is final.
     */
    private void setEncryption(SpmConfigInterface aConfig) {
        this._encryption = false;
        String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENABLE_FORCED_ENCRYPTION);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "No generic config to disable encryption.");
        } else {
            SpmLogger.LOGString(_TAG, "setEncryption generic config = " + paramValue);
            if (paramValue.matches("1")) {
                this._encryption = true;
            }
        }
        if (SpmControlStreamModeType.ESpmControlStreamModeAppleHTTP == this._streamMode) {
            this._encryption = true;
        }
    }

    /**
     * Resets the cap to -1, then reads soft-data-cap-cellular from the support set only when the
     * cap is enabled and the active network type is not 1, the code getActiveNetworkString labels
     * "WiFi". WiFi, disabled status or missing config all leave -1.
     */
    private void setDataCap(SpmConfigInterface aConfig) {
        this._dataCapValue = -1;
        if (this._isDataCapEnabled) {
            if (1 != SpmCommonUtils.getActiveNetworkConnectionType(this._context)) {
                String paramValue = aConfig.getConfigParam(SUPPORT_SET_NAME, CONFIG_SOFT_DATA_CAP_TYPE, CONFIG_DEFAULT_RESOURCE_TYPE);
                if (paramValue == null || paramValue.length() <= 0) {
                    SpmLogger.LOGString(_TAG, "No config for szDataCap = " + this._dataCapValue);
                } else {
                    this._dataCapValue = Integer.parseInt(paramValue);
                }
            } else {
                SpmLogger.LOGString(_TAG, "Data cap value, Wifi");
            }
        } else {
            this._dataCapValue = -1;
            SpmLogger.LOGString(_TAG, "Data cap value is disabled, setting data cap value to default value.");
        }
        SpmLogger.LOGString(_TAG, "setDataCap(), _dataCapValue: " + this._dataCapValue);
    }

    /**
     * Defaults are audio 1 and video 3. Each is replaced on its own by its android-streaming key;
     * a null config keeps both defaults.
     */
    private void setEncodeTypes(SpmConfigInterface aConfig) {
        this._audioEnc = 1;
        this._videoEnc = 3;
        if (aConfig == null) {
            SpmLogger.LOGString(_TAG, "setEncodeTypes: aConfig is null!!");
            return;
        }
        String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENCODER_TYPE_AUDIO);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "setEncodeTypes: No config value for encoder type audio = " + this._audioEnc);
        } else {
            this._audioEnc = Integer.parseInt(paramValue);
        }
        paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENCODER_TYPE_VIDEO);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "setEncodeTypes: No config value for encoder type video = " + this._videoEnc);
        } else {
            this._videoEnc = Integer.parseInt(paramValue);
        }
    }

    private void setOpenGl() {
        this._openGl = true;
    }

    /**
     * RGBA32 turns on when enable-rgba32 is exactly "1" or contains the normalised model name as a
     * substring. Example: the value "ab12,cd34" enables it for model "AB 12", and also for a model
     * normalising to "ab1".
     */
    private void setRGBFormat(SpmConfigInterface aConfig) {
        this._rgb32 = false;
        String deviceName = Build.MODEL.toLowerCase().replace(" ", "");
        String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENABLE_RGBA32);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "No generic config to set RGB32.");
            return;
        }
        SpmLogger.LOGString(_TAG, "setRGB32 generic config = " + paramValue);
        if (paramValue.matches("1") || paramValue.contains(deviceName)) {
            this._rgb32 = true;
        }
    }

    /**
     * Closed captions can only be cleared here. A disable-closed-caption value of exactly "1" sets
     * the options to null; otherwise the existing options are kept.
     */
    private void setClosedCaptions(SpmConfigInterface aConfig) {
        String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, DISABLE_CLOSED_CAPTION);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "No generic config to set ClosedCaption.");
            return;
        }
        SpmLogger.LOGString(_TAG, "ClosedCaption generic config = " + paramValue);
        if (paramValue.matches("1")) {
            this._spmClosedCaptionOptions = null;
        }
    }

    private void setStreamMode(SpmSlingBoxCapability capability) {
    }

    /**
     * Decides the Lebowski3 flag. Product ids 9 and 14 read their own keys; when such a key
     * exists, even empty, the generic key is skipped and an empty value keeps the default 1.
     * Otherwise HQ streams read the hq node of enable-lebowski3 with default 0, and other streams
     * read the generic key with default 1. Any non-zero parsed value means true.
     */
    private boolean setLebowski3(SpmConfigInterface config, SpmSlingBoxIdentity aSlingBoxIdentity) {
        int lebowski = 1;
        String paramValue1 = null;
        String[] nodeName = new String[]{"hq"};
        if (config == null) {
            SpmLogger.LOGString(_TAG, "getLebowski3: aConfig is null!!");
        } else {
            if (aSlingBoxIdentity != null) {
                switch (aSlingBoxIdentity.getProductId()) {
                    case 9:
                        paramValue1 = config.getConfigParam(STREAMING_SET_NAME, LEBOWSKI_922, CONFIG_DEFAULT_RESOURCE_TYPE);
                        break;
                    case 14:
                        paramValue1 = config.getConfigParam(STREAMING_SET_NAME, LEBOWSKI_ROSE, CONFIG_DEFAULT_RESOURCE_TYPE);
                        break;
                }
            } else {
                SpmLogger.LOGString(_TAG, "getLebowski3: aSlingBoxIdentity is null!!");
            }
            if (paramValue1 == null) {
                // Example: an HQ stream on another product with no config returns false, while a
                // Standard stream in the same setup returns true; a null config returns true.
                if (isHQStream()) {
                    paramValue1 = config.getConfigParam(STREAMING_SET_NAME, ENABLE_LEBOWSKI_RESOURCE, CONFIG_DEFAULT_RESOURCE_TYPE, nodeName);
                    lebowski = 0;
                } else {
                    paramValue1 = config.getConfigParam(STREAMING_SET_NAME, ENABLE_LEBOWSKI_RESOURCE, CONFIG_DEFAULT_RESOURCE_TYPE);
                }
            } else {
                SpmLogger.LOGString(_TAG, "getLebowski3: No Config for Lebowski profile: " + 1);
                lebowski = 1;
            }
            if (paramValue1 != null && paramValue1.length() > 0) {
                lebowski = Integer.parseInt(paramValue1);
            }
        }
        return lebowski != 0;
    }

    /**
     * Defaults to true. Only an explicit 0 disables forcing SQ on relay links; any other integer
     * keeps it on.
     */
    private boolean isForceSQInRelayEnabled(SpmConfigInterface aConfig) {
        boolean forceSqInRelay = true;
        if (aConfig == null) {
            SpmLogger.LOGString(_TAG, "isForceSQInRelayEnabled: aConfig is null!!");
        } else {
            String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENABLE_FORCE_SQ_IN_RELAY);
            if (paramValue == null || paramValue.length() == 0) {
                SpmLogger.LOGString(_TAG, "isForceSQInRelayEnabled: No config value for force SQ in relay enabled = " + true);
            } else {
                int value = Integer.parseInt(paramValue);
                if (value == 0) {
                    forceSqInRelay = false;
                }
            }
        }
        return forceSqInRelay;
    }

    /**
     * Same rule as the SQ check: HD over relay is allowed unless enable-hq-relay is 0.
     */
    private boolean isHQInRelayEnabled(SpmConfigInterface aConfig) {
        boolean HQEnabled = true;
        if (aConfig == null) {
            SpmLogger.LOGString(_TAG, "isHQInRelayEnabled: aConfig is null!!");
        } else {
            String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENABLE_HQ_IN_RELAY);
            if (paramValue == null || paramValue.length() == 0) {
                SpmLogger.LOGString(_TAG, "isHQInRelayEnabled: No config value for Hq enabled = " + true);
            } else {
                int value = Integer.parseInt(paramValue);
                if (value == 0) {
                    HQEnabled = false;
                }
            }
        }
        return HQEnabled;
    }

    /**
     * Re-runs decoding and the steps that depend on it after a quality change, in the same order
     * as initializeParams. Frame rate, bitrates, video offset and encoder types are not re-read.
     * With no connection info, the relay-forced SQ rule is skipped.
     */
    private int updateVideoQuality(SpmConfigInterface aConfig, SpmSlingBoxCapability capability, SpmTargetClientInfo targetClientInfo) {
        int updateParams = 0;
        decodeVideoQuality(aConfig, null, capability, targetClientInfo);
        setStreamMode(capability);
        this._lebowski = setLebowski3(aConfig, this._slingBoxIdentity);
        setResolution(aConfig);
        setEncryption(aConfig);
        // bit mask of the parameters changed by the new quality
        if (this._audioOnly) {
            // Each mask includes 2, 4 and 8, the bits the setters use for LAN resolution, WAN
            // resolution and the Lebowski flag, plus one mode-specific bit: 1038 = 1024 + 14, 526
            // = 512 + 14, 270 = 256 + 14, 4110 = 4096 + 14.
            updateParams = 1038;
        } else if (this._tryAutoResolution) {
            updateParams = 526;
        } else if (this._tryHD) {
            updateParams = 270;
        } else {
            updateParams = 4110;
        }
        return updateParams;
    }

    /**
     * HLS for Standard streams is allowed unless enable-hls-sq is 0; the box capability check is
     * made in decodeVideoQuality.
     */
    private boolean isHLSInSQEnabled(SpmConfigInterface aConfig) {
        boolean hlsInSQEnabled = true;
        if (aConfig == null) {
            SpmLogger.LOGString(_TAG, "isHLSInSQEnabled: aConfig is null!!");
        } else {
            String paramValue = aConfig.getConfigParam(STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, ENABLE_HLS_IN_SQ);
            if (paramValue == null || paramValue.length() == 0) {
                SpmLogger.LOGString(_TAG, "isHLSInSQEnabled: No config value for HLS in SQ enabled = " + true);
            } else {
                int value = Integer.parseInt(paramValue);
                if (value == 0) {
                    hlsInSQEnabled = false;
                }
            }
        }
        return hlsInSQEnabled;
    }

    /**
     * Takes effect only on the next initializeParams, the only caller of setDataCap.
     */
    public void setDataCapEnableStatus(boolean aStatus) {
        this._isDataCapEnabled = aStatus;
    }

    /**
     * Returns true only for an enable-acr value of exactly "1" in the support set. Its caller in
     * updateParams has already returned early on a null config.
     */
    private boolean isAcrConfigEnabled(SpmConfigInterface aConfig) {
        boolean isEnable = false;
        String paramValue = aConfig.getConfigParam(SUPPORT_SET_NAME, CONFIG_ENABLE_ACR, CONFIG_DEFAULT_RESOURCE_TYPE);
        if (paramValue == null || paramValue.length() <= 0) {
            SpmLogger.LOGString(_TAG, "No config for acrEnabled = " + isEnable);
        } else if (paramValue.matches("1")) {
            isEnable = true;
        }
        return isEnable;
    }
}
