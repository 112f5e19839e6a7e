/*
 * Holds the integer codes, connection-type labels and wrapper enums used at the SpmControl level:
 * product ids, video resolutions, stream codecs, input and device types, SDK result codes, and
 * enums for stop reasons, connection failure info, display, streaming and connection modes. The
 * class only declares constants and has no state or methods of its own, apart from the enum
 * accessor.
 */
package com.renvito.slingPlayer.spmControl;

/**
 * Defines enums for struct fields exposed at SpmControl level.
 *
 **/
public class SpmControlConstants {
    
    /**
     * At -1, this marks "no product" and lies outside every real product id below, all of which
     * are zero or greater.
     */
    public static final int SE_SBIL_PRODUCT_ID_INVALID = -1;
    /*-----------------------------------------------------------------
     Start of structure defines
     -----------------------------------------------------------------*/
    public static final int SE_SBIL_PRODUCT_ID_CLASSIC			= 0;
    public static final int	SE_SBIL_PRODUCT_ID_PRO				= 1;
    public static final int	SE_SBIL_PRODUCT_ID_1_5				= 2;
    public static final int	SE_SBIL_PRODUCT_ID_AV					= 3;
    public static final int	SE_SBIL_PRODUCT_ID_TUNER			= 4;
    public static final int	SE_SBIL_PRODUCT_ID_1_6				= 5;
    public static final int	SE_SBIL_PRODUCT_ID_SMODEM				= 6;
    public static final int	SE_SBIL_PRODUCT_ID_SOLO					= 7;
    public static final int	SE_SBIL_PRODUCT_ID_PROHD				= 8;
    public static final int	SE_SBIL_PRODUCT_ID_922				= 9;
    public static final int	SE_SBIL_PRODUCT_ID_SOLOHD				= 10;
    public static final int SE_SBIL_PRODUCT_ID_MORPHEUS		= 11;
    public static final int SE_SBIL_PRODUCT_ID_ESLING			= 12;
    public static final int SE_SBIL_PRODUCT_ID_IRIS				= 13;
    public static final int SE_SBIL_PRODUCT_ID_ROSE					= 14;
    public static final int SE_SBIL_PRODUCT_ID_DELTA						= 15;
    public static final int SE_SBIL_PRODUCT_ID_XiP	                = 16;
    public static final int SE_SBIL_PRODUCT_ID_SABER						= 17;
    public static final int SE_SBIL_PRODUCT_ID_INTREPID				= 18;
    public static final int SE_SBIL_PRODUCT_ID_XIP_913					= 19;
    public static final int SE_SBIL_PRODUCT_ID_DRAKE					= 20;
    public static final int SE_SBIL_PRODUCT_ID_NOVA					= 21;
    /**
     * The sequence skips from 21 to 32, and ZIP below is 112, so the ids are not contiguous and
     * cannot serve as array indexes.
     */
    public static final int SE_SBIL_PRODUCT_ID_APOLLO                 = 32;

    public static final int SE_SBIL_PRODUCT_ID_ZIP						= 112;

    /**
     * These are literal labels, so comparing them with equals is sensitive to case and
     * punctuation; the 2.5G label is written with an underscore.
     */
    public static final String CONNTYPE_STRING_WIFI						= "WiFi";
    public static final String CONNTYPE_STRING_ETHERNET				= "Ethernet";
    public static final String CONNTYPE_STRING_2G							= "2G";
    public static final String CONNTYPE_STRING_2_5G						= "2_5G";
    public static final String CONNTYPE_STRING_3G							= "3G";
    public static final String CONNTYPE_STRING_4G							= "4G";

    /** SlingboxVideoStandards */
    public static final int SE_SBIL_VIDEO_INVALID	= 0;
    /**
     * The resolution codes are not ordered by size (1, 11, 5, 6, 12, 23, then 101–103 for the
     * custom sizes), so treat each one as an opaque id rather than comparing them numerically.
     */
    public static final int SE_SBIL_VIDEO_320x240	= 1;
    public static final int SE_SBIL_VIDEO_256x192	= 11;
    public static final int SE_SBIL_VIDEO_640x480  = 5;
    public static final int SE_SBIL_VIDEO_640x240 = 6;
    public static final int SE_SBIL_VIDEO_HD_1280x720	= 12;  	/* HD mode:   1280x720 (16:9) */
    public static final int SE_SBIL_VIDEO_CUS_544x240 = 101;
    public static final int SE_SBIL_VIDEO_CUS_544x480 = 102;
    public static final int SE_SBIL_VIDEO_CUS_480x480 = 103;		/* Square */
    public static final int SE_SBIL_VIDEO_QHD_960x544 = 23;  	/* HD mode:   960x544 (16:9) */

    /**
     * Video and audio codec codes overlap: 0 is both WMV and WMA, 1 is H264 and AAC, and 2 is AUTO
     * in both sets. A bare int does not say which set it belongs to.
     */
    public static final int SE_SBIL_STREAM_VIDEO_WMV		= 0;
    public static final int SE_SBIL_STREAM_VIDEO_H264		= 1;
    public static final int SE_SBIL_STREAM_VIDEO_AUTO          	= 2;
    public static final int SE_SBIL_STREAM_VIDEO_H264_BASELINE 	= 3;/* H.264 Baseline Profile. */
    public static final int SE_SBIL_STREAM_VIDEO_H264_MAIN 		= 4;/* H.264 Main Profile. */
    public static final int SE_SBIL_STREAM_VIDEO_H264_HIGH 		= 5;/* H.264 High Profile. */

    public static final int SE_SBIL_STREAM_AUDIO_WMA		= 0;
    public static final int SE_SBIL_STREAM_AUDIO_AAC		= 1;
    public static final int SE_SBIL_STREAM_AUDIO_AUTO		= 2;

    /** Recognized input types */
    public static final int SE_SBIL_INPUT_NA				= 0;		/* No input */
    /**
     * HTTP_URL is declared here with value 9, while values 4–8 follow below and USB_MEDIA is 10,
     * so declaration order does not follow value order.
     */
    public static final int SE_SBIL_INPUT_COAXIAL			= 1;		/* coaxial input */
    public static final int SE_SBIL_INPUT_COMPOSITE		= 2;		/* audio-left + audio-right + composite */
    public static final int SE_SBIL_INPUT_SVIDEO			= 3;
    public static final int SE_SBIL_INPUT_HTTP_URL		= 9;        /* Input is a streaming media URL */

    public static final int SE_SBIL_INPUT_COMPONENT		      = 4;
    public static final int SE_SBIL_INPUT_TV1				        = 5;
    public static final int SE_SBIL_INPUT_TV2				        = 6;
    public static final int SE_SBIL_INPUT_TV3				        = 7;
    public static final int SE_SBIL_INPUT_HDMI			    	= 8;
	public static final int SE_SBIL_INPUT_USB_MEDIA			= 10;

    /* Device Types */
    public static final int SE_SBIL_INPUT_DEV_UNCONFIGURED	= 0;
    public static final int SE_SBIL_INPUT_DEV_OTHER		= 1;
    public static final int SE_SBIL_INPUT_DEV_SATELLITE	= 2;
    public static final int SE_SBIL_INPUT_DEV_VCR			= 3;
    public static final int SE_SBIL_INPUT_DEV_PVR			= 4;
    public static final int SE_SBIL_INPUT_DEV_DVDP		= 5;
    public static final int SE_SBIL_INPUT_DEV_DVDR		= 6;
    public static final int SE_SBIL_INPUT_DEV_CD			= 7;
    public static final int SE_SBIL_INPUT_DEV_CABLE_BOX	= 8;
    public static final int SE_SBIL_INPUT_DEV_BASIC_CABLE	= 20;
    public static final int SE_SBIL_INPUT_DEV_ANALOG_ANT	= 21;
    public static final int SE_SBIL_INPUT_DEV_DIGITAL_ANT	= 22;
    public static final int  SE_SBIL_INPUT_DEV_DIGITAL_CABLE= 23;
    public static final int SE_SBIL_INPUT_DEV_ANALOG_DIGITAL_ANT		= 24;
    public static final int SE_SBIL_INPUT_DEV_ANALOG_DIGITAL_CABLE		= 25;

    /**
     * Success is 0 and every failure-like code below is negative, including the two hex values.
     */
    public static final int KSE_SDK_OPERATION_SUCCESS =0;
    public static final int KSE_SDK_NOTSUPPORTED =-100;
    public static final int KSE_SDK_OPERATION_FAILURE =-1;
    /**
     * Hex literals above Integer.MAX_VALUE are legal for a Java int and wrap to negative values,
     * so these two compare below zero like the other failure codes.
     */
    public static final int KSE_SDK_OPERATION_UNKNOWN  = 0x8007000D;
    public static final int KSE_SDK_OPERATION_INPROGRESS = 0x80070006;


    /*-----------------------------------------------------------------
     * Wrapper specific enums
     * -----------------------------------------------------------------
     *
     */
    public enum SpmStreamStopFlag
    {
        /**
         * These constants have no explicit code, so their only number is ordinal(). Inserting or
         * reordering constants shifts the ordinal of every later one.
         */
        ESpmStreamStopFlagNone,
        ESpmStreamStopFlagStartCanceled,
        ESpmStreamStopFlagConflictCanceled,
        ESpmStreamStopFlagNoInternet,
        ESpmStreamStopFlagVideoQualitySwitch,
        ESpmStreamStopFlagNetworkInterfacesDown,
        ESpmStreamStopFlagStartAutoCanceled,
        ESpmStreamStopFlagStartAdsCanceled
    }

    public enum SpmControlInternetStatusType
    {
        ESpmControlInternetUnKnown,
        ESpmControlInternetAvailable,
        ESpmControlInternetUnAvailable
    }

    public enum SpmControlConnFailInfo
    {
        /**
         * Each explicit value passed to the constructor equals the constant's ordinal here (0 to
         * 6). A new constant needs its own value, because the getter returns this stored number,
         * not the position.
         */
        ESpmControlConnFailInfoNotKnown (0),
        ESpmControlConnFailInfoOnlySudpCaps (1),
        ESpmControlConnFailInfoSparcsDateOld (2),
        ESpmControlConnFailInfoLegacyBox (3),
        ESpmControlConnFailInfoFWOutofDate (4),
        ESpmControlConnFailInfoPro (5),
        ESpmControlConnFailInfoCurrentBox (6);

        /**
         * Set once by the constructor; it holds the explicit code for each constant.
         */
        int _connFailInfo;
        SpmControlConnFailInfo(int connFailInfo){
            _connFailInfo = connFailInfo;
        }
        /**
         * Returns the code stored by the constructor; for example,
         * ESpmControlConnFailInfoLegacyBox gives 3.
         */
        public int GetConnFailInfo(){
            return _connFailInfo;
        }
    }

    public enum SpmControlStartType
    {
        /**
         * Default has ordinal 0 and LoadOnly has ordinal 1.
         */
        ESpmControlStartDefault,
        ESpmControlStartLoadOnly
    }

    public enum SpmControlSourceAspectType
    {
        /**
         * The 4:3 aspect has ordinal 0 and 16:9 has ordinal 1.
         */
        ESpmControlSourceAspect_4_3,
        SpmControlSourceAspect_16_9
    }

    public enum SpmControlDisplayModeType
    {
        /**
         * Ordinals run from 0 for Standard to 4 for Full; Auto sits at 3, before Full.
         */
        ESpmControlDisplayModeStandard,
        ESpmControlDisplayModePillar,
        ESpmControlDisplayModeLetter,
        ESpmControlDisplayModeAuto,
        ESpmControlDisplayModeFull
    }

    public enum SpmControlZoomModeType
    {
        /**
         * None has ordinal 0 and Wide has ordinal 1.
         */
        ESpmControlZoomModeNone,
        ESpmControlZoomModeWide
    }

    public enum SpmControlAppleHTTPType
    {
        /**
         * None here is first, with ordinal 0, unlike the stream-mode enum below, where None is
         * last with ordinal 2.
         */
        ESpmControlAppleHTTPNone,
        ESpmControlAppleHTTPNDKProxy,
        ESpmControlAppleHTTPJavaM3u8Proxy,
        ESpmControlAppleHTTPJavaTsProxy,
        ESpmControlAppleHTTPJavaDirect,
        ESpmControlAppleHTTPSDKBasicProxy,
        ESpmControlAppleHTTPSDKAdvancedProxy,
        ESpmControlAppleHTTPExoSDKBasicProxy,
        /**
         * The trailing comma after the last constant is legal Java and adds no constant.
         */
        ESpmControlAppleHTTPExoSDKAdvancedProxy,
    }

    public enum SpmControlStreamModeType
    {
        /**
         * TCP has ordinal 0, AppleHTTP 1 and None 2, so a zero ordinal here means TCP, not "no
         * mode".
         */
        ESpmControlStreamModeTCP,
        ESpmControlStreamModeAppleHTTP,
        ESpmControlStreamModeNone
    }

    public enum SpmControlConnectionType
    {
        /**
         * Unknown is first, with ordinal 0, so it is the value an ordinal of zero maps to.
         */
        ESpmControlConnectionUnknown,//  Location is not yet known
        ESpmControlConnectionTCP,// Local TCP
        ESpmControlConnectionSUDP, //Sling UDP
        ESpmControlConnectionSNATT, //NATT
        ESpmControlConnectionRELAY, //NAT Relay
        ESpmControlConnectionBNATT //Bidirectional NATT
    }

}
