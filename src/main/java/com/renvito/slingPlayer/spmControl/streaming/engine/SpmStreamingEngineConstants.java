/*
 * Gathers the streaming engine's shared constants: frame sizes, aspect terms, bit masks that pick
 * encoder settings, start flags, audio and encode codes, stream-info bits and analytics codes. The
 * mask and flag groups use single-bit values, so they can be OR-ed into one int and tested with
 * AND. The code groups are small distinct numbers that are compared with ==. Several enums wrap an
 * explicit int that GetValue returns in place of the ordinal. teSlingBoxString and
 * teHLSQualityMode also map a raw number back to a string or a constant.
 */
package com.renvito.slingPlayer.spmControl.streaming.engine;

public class SpmStreamingEngineConstants
{
    // SlingPlayerMobile type constants
    public static final int HD_HEIGHT           = 720;
    /**
     * Sizes come as HEIGHT and WIDTH pairs. In the CUS_ names the first number is the width, e.g.
     * CUS_544x240 has WIDTH 544 and HEIGHT 240.
     */
    public static final int HD_WIDTH            = 1280;
    public static final int VGA_HEIGHT          = 480;
    public static final int VGA_WIDTH           = 640;
    public static final int HVGA_HEIGHT         = 240;
    public static final int HVGA_WIDTH          = 640;
    public static final int QVGA_HEIGHT         = 240;
    public static final int QVGA_WIDTH          = 320;
    public static final int QHD_HEIGHT          = 544;
    public static final int QHD_WIDTH           = 960;
    public static final int TVGA_HEIGHT         = 192;
    public static final int TVGA_WIDTH          = 256;
    public static final int CUS_544x480_HEIGHT      = 480;
    public static final int CUS_544x480_WIDTH       = 544;
    public static final int CUS_544x240_HEIGHT      = 240;
    public static final int CUS_544x240_WIDTH       = 544;
    public static final int CUS_480x480_HEIGHT      = 480;
    public static final int CUS_480x480_WIDTH       = 480;
    
    // start extra params types
    public static final int E_SE_START_EXTRA_PARAMS_NONE = 0x00;
    /**
     * Shares the value 0x01 with SE_FLAG_START_FORCE_TRANSFER and EncodeModeMask. Which meaning
     * applies depends on the argument or field that carries the number, not on the number itself.
     */
    public static final int E_SE_START_EXTRA_PARAMS_LOAD_ONLY_SEND_ANALYTICS = 0x01;    

    /**
     * The aspect terms are separate numerators and denominators, so a ratio check needs no
     * division. For example, HD_WIDTH*ASPECT_9 == HD_HEIGHT*ASPECT_16 holds because 1280*9 and
     * 720*16 both give 11520, and for VGA 640*3 and 480*4 both give 1920.
     */
    public static final int ASPECT_16           = 16;
    public static final int ASPECT_9            = 9;    
    public static final int ASPECT_4            = 4;    
    public static final int ASPECT_3            = 3;    

    /**
     * Encoder selection bits are combined with | to name several settings at once. For example,
     * EncodeVideoBitRateMask | EncodeFrameRateMask is 0x10 | 0x80 = 0x90, and (0x90 &
     * EncodeFrameRateMask) != 0 tests for one of them.
     */
    public static final int EncodeModeMask          = 0x01;
    public static final int EncodeVideoResMask          = 0x02;
    public static final int EncodeVideoResWAN           = 0x04;
    public static final int EncodeAudioBitRateMask      = 0x08;
    public static final int EncodeVideoBitRateMask      = 0x10;
    public static final int EncodeIFrameIntMask         = 0x20;
    public static final int EncodeFrameRateMask         = 0x80;
    public static final int EncodeAudioTypeMask         = 0x100;
    public static final int EncodeVideoCodecMask        = 0x200;
    public static final int EncodeAudioCodecMask        = 0x400;
    public static final int EncodeAudioOnlyMask         = 0x800;
    /**
     * 0xFFFFFFFF is too large for a positive int, so this is -1 with all 32 bits set. ANDing any
     * mask above with it returns that mask unchanged.
     */
    public static final int EncodeAllMask               = 0xFFFFFFFF;
    
    // streaming engine START flags

    /** Start should try to force a hand over */ 
    public static final int SE_FLAG_START_FORCE_TRANSFER            = 0x01;
    
    /** Start should only load playback and start() must be called explicitly to start */
    public static final int SE_FLAG_START_LOAD_ONLY                 = 0x02;
    
    /** Dump the stream */
    public static final int SE_FLAG_START_STREAM_DUMP               = 0x04;
    
    /** load default encode settings from the player */
    public static final int SE_FLAG_START_DEFAULT                   = 0x00;
    /** use passed encoder info */ 
    public static final int SE_FLAG_START_CUSTOM                    = 0x08;
    /** auto-discover video resolution for the box */ 
    public static final int SE_FLAG_AUTO_DISCOVER_FORBOX            = 0x10;
    /** do not consider the boxes that are discovered */
    public static final int SE_FLAG_DONOT_CONSIDER_DISCOVERD_BOXES  = 0x20;    
    /** consider only the discovered boxes */
    public static final int SE_FLAG_CONSIDER_ONLY_DISCOVERD_BOXES   = 0x40;    
    /** start avg stream BW analysis */
    public static final int SE_FLAG_START_AVG_STREAM_BW_ANALY       = 0x400;

    /** Flag to enable Partial Hand-off mode */
    public static final int SE_FLAG_START_PARTIAL_HAND_OFF_MODE    = 0x200;
    
    // audio type supported

    public static final int SE_SBIL_AUDIO_TYPE_STEREO               = 0;
    /**
     * Audio channel types are the plain values 0 to 5, not bits, so they are compared with ==.
     * STEREO (0) matches the default _audioChannelType of a fresh SpmEncoderInfo.
     */
    public static final int SE_SBIL_AUDIO_TYPE_LEFT                 = 1;
    public static final int SE_SBIL_AUDIO_TYPE_RIGHT                = 2;
    public static final int SE_SBIL_AUDIO_TYPE_MONO                 = 3;
    public static final int SE_SBIL_AUDIO_TYPE_MONO_LEFT            = 4;
    public static final int SE_SBIL_AUDIO_TYPE_MONO_RIGHT           = 5;
    
    //encode type 
    public static final int SE_SBIL_ENCODE_TYPE_AUTO                = 0;
    /**
     * Encode types 0 to 2 are also compared for equality. AUTO (0) is the value _encoderMode holds
     * before PopulateFields sets it.
     */
    public static final int SE_SBIL_ENCODE_TYPE_MANUAL              = 1;
    public static final int SE_SBIL_ENCODE_TYPE_SEMI                = 2;

    /**
     * Product ids are explicit ints, not ordinals. SE_SBIL_PRODUCT_ID_APOLLO has ordinal 21 but
     * GetValue 32, and INVALID carries -1.
     */
    public enum teSlingBoxString  {
        SE_SBIL_PRODUCT_ID_INVALID(-1),
        SE_SBIL_PRODUCT_ID_CLASSIC(0),
        SE_SBIL_PRODUCT_ID_PRO(1),
        SE_SBIL_PRODUCT_ID_1_5(2),
        SE_SBIL_PRODUCT_ID_AV(3),
        SE_SBIL_PRODUCT_ID_TUNER(4),
        SE_SBIL_PRODUCT_ID_1_6(5),
        SE_SBIL_PRODUCT_ID_SMODEM(6),
        SE_SBIL_PRODUCT_ID_SOLO(7),
        SE_SBIL_PRODUCT_ID_PROHD(8),
        SE_SBIL_PRODUCT_ID_922(9),
        SE_SBIL_PRODUCT_ID_SOLOHD(10),
        SE_SBIL_PRODUCT_ID_MORPHEUS(11),
        SE_SBIL_PRODUCT_ID_ESLING(12),
        SE_SBIL_PRODUCT_ID_IRIS(13),
        SE_SBIL_PRODUCT_ID_ROSE(14),
        SE_SBIL_PRODUCT_ID_DELTA(15),
        SE_SBIL_PRODUCT_ID_XiP(16),
        SE_SBIL_PRODUCT_ID_SABER(17),
        SE_SBIL_PRODUCT_ID_INTREPID(18),
        SE_SBIL_PRODUCT_ID_XIP_913(19),
        SE_SBIL_PRODUCT_ID_APOLLO(32),
        SE_SBIL_PRODUCT_ID_ZIP(112);

        private teSlingBoxString(int value) {
            m_value = value;
        }
    
        int m_value;

        public int GetValue() {
            return m_value;
        }
        
        /**
         * Delegates to the static lookup, so name() and toString() differ. For example,
         * SE_SBIL_PRODUCT_ID_PROHD.toString() gives "pro-hd", and INVALID gives "" because -1
         * falls to default.
         */
        public String toString() {
            return teSlingBoxString.toString(m_value);
        }

        /**
         * Maps a raw product number to its short string and returns the empty string, not null,
         * for any number without a case. It also accepts 20 and 21, which no enum constant
         * carries, so a caller can pass a bare int without first finding a constant.
         */
        public static String toString(int value) {
            switch (value)
            {
                case 0:
                    return "classic";

                case 1:
                    return "pro";

                case 2:
                    return "1_5";

                case 3:
                    return "av";

                case 4:
                    return "tuner";

                case 5:
                    return "1-6";

                case 6:
                    return "smodem";

                case 7:
                    return "solo";

                case 8:
                    return "pro-hd";

                case 9:
                    return "922";

                case 10:
                    return "solohd";

                case 11:
                    return "morpheus";

                case 12:
                    return "esling";

                case 13:
                    return "iris";

                case 14:
                    return "rose";

                case 15:
                    return "delta";

                case 16:
                    return "xip";

                case 17:
                    return "saber";
                    
                case 18:
                    return "intrepid";

                case 19:
                    return "xip-913";
                    
                case 20:
                    return "drake";
                    
                case 21:
                    return "nova";
                    
                case 32:
                    return "apollo";
                    
                case 112:
                    return "zip";

                default:
                    return "";
            } 
        }
    }
    
    //popertype 
    public static final int HLS_STREAMINFO_DETAILS_AUDIO                     = 0x01;
    /**
     * Detail bits are OR-ed together, e.g. AUDIO | VIDEO_16_9 = 0x05. The STATUS_BOX_READY and
     * STATUS_BOX_NO_COMM values reuse 0x01 and 0x02, so a status value and a details value cannot
     * share one int without becoming ambiguous.
     */
    public static final int HLS_STREAMINFO_DETAILS_VIDEO_4_3                 = 0x02; //4:3 streaming available
    public static final int HLS_STREAMINFO_DETAILS_VIDEO_16_9                = 0x04; //16.9 streaming available
    public static final int HLS_STREAMINFO_STATUS_BOX_READY                  = 0x01;
    public static final int HLS_STREAMINFO_STATUS_BOX_NO_COMM                = 0x02;
    public static final int HLS_STREAMINFO_DETAILS_STATUS_BOX_REQUEST_PLAYER_STOP     = 0x04;
    /**
     * PRESENT and ABSENT sit at 0x100 and 0x200, above the low detail bits, so they combine with
     * them. For example, AUDIO | VIDEO_PRESENT = 0x101.
     */
    public static final int HLS_STREAMINFO_DETAILS_VIDEO_PRESENT                     = 0x100;
    public static final int HLS_STREAMINFO_DETAILS_VIDEO_ABSENT                     = 0x200;
    
    // Various error and status codes
    
    public static final int SE_ANALYTICS_PLAYER_ERROR_START_FAILED   = 0x00;
    /**
     * Error codes are distinct numbers, not bits. START_FAILED is 0x00, so an error code of zero
     * names a failure rather than its absence.
     */
    public static final int SE_ANALYTICS_PLAYER_ERROR_READY_TIMEOUT  = 0x01;
    public static final int SE_ANALYTICS_PLAYER_ERROR_GENERIC        = 0x02;
    public static final int SE_ANALYTICS_PLAYER_ERROR_DECODER_INIT   = 0x03;
    public static final int SE_ANALYTICS_PLAYER_ERROR_RENDER_INIT    = 0x04;
    public static final int SE_ANALYTICS_PLAYER_ERROR_AUDIO_TRACK_INIT    = 0x05;
    public static final int SE_ANALYTICS_PLAYER_ERROR_RENDER_TIMEOUT = 0x0C;
    public static final int SE_ANALYTICS_PLAYER_ERROR_AUDIO_TRACK_WRITE = 0x0D;
    public static final int SE_ANALYTICS_PLAYER_ERROR_AUDIO_TRACK_UNDERRUN = 0x0E;
    public static final int SE_ANALYTICS_PLAYER_ERROR_CRYPTO = 0x0F;
    public static final int SE_ANALYTICS_PLAYER_ERROR_DRM = 0x10;
    public static final int SE_ANALYTICS_PLAYER_ERROR_LOAD = 0x11;
    
    
    /**
     * Status codes restart at 0 and overlap the error codes, e.g. READY and START_FAILED are both
     * 0. Whether a number is a status or an error has to travel with it.
     */
    public static final int SE_ANALYTICS_PLAYER_STATUS_READY         = 0x00;
    public static final int SE_ANALYTICS_PLAYER_STATUS_STARTED       = 0x01;
    public static final int SE_ANALYTICS_PLAYER_STATUS_RENDERED      = 0X02;
    
    
    /**
     * Has no explicit values, so only ordinals exist: eAudio is 0 and eNormal is 1. Reordering the
     * constants changes those numbers.
     */
    public enum tePlayerMode
    {
    	eAudio,
    	eNormal,    
    }

    /**
     * Also relies on ordinals only: None is 0, SlingAES is 1 and NvAES is 2.
     */
    public enum SpmHlsEncryptionScheme {
    	SpmHlsEncryptionScheme_None,
    	SpmHlsEncryptionScheme_SlingAES,
    	SpmHlsEncryptionScheme_NvAES
    }
    
    /**
     * Stream modes are single bits (0x01, 0x02, 0x04, 0x08, 0x20), so GetValue results can be
     * OR-ed into a set. For example, TCP | AppleHTTP is 0x03.
     */
    public enum teStreamMode
    {
        eStreamModeTCP (0x01),
        eStreamModeAppleHTTP(0x02),
        eStreamModeAppleHTTPM3U8Proxy(0x04),
        eStreamModeAppleHTTPTsProxy(0x08),
        eStreamModeTCPTsPlayback(0x20);
        
        int m_value;
        private teStreamMode(int value)
        {
            m_value = value;
        }
        public int GetValue()
        {
            return m_value;
        }    	
    }
    
    public enum teHLSQualityMode
    {
        eHLSFirstMode(0),
        eHLSSecondMode(1),
        eHLSThirdMode(2);
        
        int m_value;
        private teHLSQualityMode( int value)
        {
            m_value = value;
        }
        public int GetValue()
        {
            return m_value;
        }
        
        /**
         * Returns eHLSSecondMode for 1 and eHLSThirdMode for 2. Every other int, including 0,
         * negatives and 3, gets eHLSFirstMode, so unlike values()[ordinal] it never throws.
         */
        public static teHLSQualityMode getModeFromOrdinal(int ordinal) {
            
            teHLSQualityMode modeToReturn = eHLSFirstMode;
            
            switch(ordinal) {
            case 1:
                modeToReturn =  eHLSSecondMode;
                break;
            case 2:
                modeToReturn =  eHLSThirdMode;
                break;       
            }
            
            return modeToReturn;
        }
    }
    
    /**
     * GetValue gives 0, 2 or 3 while the ordinals are 0, 1 and 2. For example,
     * eHLSProfile2_X.GetValue() is 2 but its ordinal is 1.
     */
    public enum teHLSLebowskiProfile
    {
        eHLSProfileNone(0x00),
        eHLSProfile2_X(0x02),
        eHLSProfile3_0(0x03);
        
        int m_value;
        private teHLSLebowskiProfile( int value)
        {
            m_value = value;
        }
        public int GetValue()
        {
            return m_value;
        }
    }

    /**
     * Each value here equals its ordinal, from INVALID at 0 through MAX at 5. MAX (5) is one past
     * SCRAMBLED_SIGNAL (4).
     */
    public enum teHTTPSignalInfo {
        eSIGNAL_INFO_INVALID(0),
        eSIGNAL_INFO_NO_VIDEO_SIGNAL(1),
        eSIGNAL_INFO_NO_TEXT_MSG(2),
        eSIGNAL_INFO_UNSUPPORTED_SIGNAL(3),
        eSIGNAL_INFO_SCRAMBLED_SIGNAL(4),
        eSIGNAL_INFO_MAX(5);

        int m_value;

        teHTTPSignalInfo(int value) {
            m_value = value;
        }

        public int GetValue() {
            return m_value;
        }
        
    }
    
    /**
     * Channel types are bits, so several can be OR-ed, e.g. ATSC | QAM = 0x06, with Unknown as 0.
     * Unlike the other enums, the value is a final field read through GetChannelType.
     */
    public enum SB_TunerChannelType {
        E_SE_Tuner_Channel_Unknown(0x00),
        E_SE_Tuner_Channel_Analog_Generic(0x01),
        E_SE_Tuner_Channel_Digital_ATSC(0x02),
        E_SE_Tuner_Channel_Digital_QAM(0x04),
        E_SE_Tuner_Channel_Digital_DVB_T(0x08);
        
        private final int channeltype;
        private SB_TunerChannelType(int channeltype){
            this.channeltype = channeltype;
        }
        public int GetChannelType() {
            return channeltype;
        }
    }
    
}
