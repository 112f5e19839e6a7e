/*
 * Holds the integer-coded enumerations and int bit-mask constants for request results, session and
 * video status events, errors, asynchronous codes, disk pairing codes, property keys and logging
 * options. Every enum follows one pattern. Each constant is built with a numeric code, getValue
 * returns that code, and a static valueOf taking an int or long scans a cached array of the
 * constants. That scan returns the first constant whose code matches, or null when none does.
 * Because lookup goes by the stored code and not by position, codes may have gaps and need not
 * equal ordinal(), and an unknown code never throws, so callers must check for null.
 */
package com.renvito.slingPlayer.slingClient;

/**
 * Nested enums are implicitly static, so each is reached as SlingSessionConstants.EnumName without
 * any instance of this outer class, which holds no instance state of its own.
 */
public class SlingSessionConstants
{
    /**
     * Enum to be used by host application to specify the DVR feature
     */
    @Deprecated
    public enum ESlingClientDvrStatus
    {
        /**
         * Codes run 0 to 2 in declaration order, so here getValue happens to equal ordinal();
         * valueOf(3) or any negative number returns null.
         */
        ESlingClientDVRDisbled(0),ESlingClientDVRDEnabled(1),ESlingClientDVRDUnknown(2);
        private ESlingClientDvrStatus(int val)
        {
            this.value = val;
        }
        /**
         * Package-private, so code in the same package can read the code directly without going
         * through getValue.
         */
        int value;
        public int getValue()
        {
            return value;
        }
        /**
         * This int overload sits beside the implicit valueOf(String) that every enum gets. Passing
         * an int selects this scan, which returns null for an unknown code rather than throwing
         * IllegalArgumentException as the String form does for an unknown name.
         */
        public static ESlingClientDvrStatus valueOf(int value)
        {
            for(ESlingClientDvrStatus e: VALUES)
            {
                if(e.value == value)
                    return e;
            }
            return null;
        }
        /**
         * values() builds a fresh array on every call, so it is cached once here for valueOf. The
         * assignment is safe because enum constants are always created before the remaining static
         * fields are initialised.
         */
        private static final ESlingClientDvrStatus[] VALUES = values();
    }

    /**
     * Enum for Asynchronous codes related to Live TV functionality received from Server
     */
    public enum ESlingAsyncCodes
    {
        /**
         * Fifteen contiguous codes, 0 to 14; any incoming code above 14 or below 0 maps to null in
         * valueOf, so handlers must cope with a null result.
         */
        ESlingVideoAsyncEndOfDVR(0),ESlingVideoAsyncHDDDisconnectDuringPlayback(1),ESlingVideoAsyncGeneric(2),
        ESlingSessionAsyncHDDConnected(3),ESlingSessionAsyncHDDDisconnected(4),ESlingSessionAsyncLowStorage(5),
        ESlingVideoAsyncUpcomingRecording(6),ESlingVideoAsyncRecordingActive(7),ESlingSessionAsyncReboot(8),
        ESlingVideoAsyncResume(9),ESlingVideoAsyncPausedAutoRecordInProgress(10),ESlingVideoAsyncPausedAutoRecordCompleted(11),
        ESlingSessionAsyncCloudUpdate(12),ESlingSessionAsyncChannelLastScanTime(13),ESlingSessionAsyncRenoNotification(14);

        private int value;

        private ESlingAsyncCodes(int val)
        {
            this.value = val;
        }
        public int getValue()
        {
            return this.value;
        }
        /**
         * Linear scan over the fifteen entries; for example valueOf(8) returns
         * ESlingSessionAsyncReboot and valueOf(15) returns null.
         */
        public static ESlingAsyncCodes valueOf(int value)
        {
            for(ESlingAsyncCodes e: VALUES)
            {
                if(e.value == value)
                    return e;
            }
            return null;
        }
        private static final ESlingAsyncCodes[] VALUES = values();
    }
    @Deprecated
    public enum ESlingStreamMode
    {
        /**
         * Codes 8 and 32 are not positions: ESlingStreamModeHLS has ordinal 0 but value 8, so
         * wherever a numeric code is needed getValue must be used, not ordinal().
         */
        ESlingStreamModeHLS(8),ESlingStreamModeTS(32);

        private int value;

        private ESlingStreamMode(int val)
        {
            this.value = val;
        }
        public int getValue()
        {
            return value;
        }
        /**
         * The parameter named object is a plain int; any value other than 8 or 32 yields null,
         * including 0 and 1, the two ordinals.
         */
        public static ESlingStreamMode valueOf(int object)
        {
            for(ESlingStreamMode e: VALUES)
            {
                if(e.value == object)
                {
                    return e;
                }
            }
            return null;
        }

        private static final ESlingStreamMode[] VALUES = values();
    }

    public enum ESlingHDDSupportedErrorCode
    {
        /**
         * Codes run 0 to 15 without gaps, including the four reserved slots 12 to 15, so a
         * reserved code still resolves to a constant rather than null; only codes above 15 or
         * below 0 give null.
         */
        ESlingHDDUnknownError(0),ESlingHDDSuccess(1),ESlingHDDLowVolume(2),ESlingHDDMaxHDDsPaired(3),
        ESlingHDDLowSpeed(4),ESlingHDDPartitionsCorrupted(5),ESlingHDDAverageSpeed(6),ESlingHDDPairingInProgress(7),
        ESlingHDDPairingStatusUnverified(8),ESlingHDDUnableToRead(9),ESlingHDDUnableToWrite(10),
        ESlingHDDSupportInFuture(11),ESlingHDDReserved1(12),ESlingHDDReserved2(13),ESlingHDDReserved3(14)
        ,ESlingHDDReserved4(15);

        /**
         * The constructor may sit above the field it assigns because member order inside a class
         * body does not limit what a constructor can see.
         */
        private ESlingHDDSupportedErrorCode(int val)
        {
            this.value = val;
        }
        private int value;

        public int getValue() {
            return this.value;
        }

        /**
         * Example: valueOf(7) returns ESlingHDDPairingInProgress, and valueOf(16) returns null
         * after checking all sixteen constants.
         */
        public static ESlingHDDSupportedErrorCode valueOf(int val)
        {
            for(ESlingHDDSupportedErrorCode e : VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }

        private static final ESlingHDDSupportedErrorCode[] VALUES = values();
    }

    @Deprecated
    public enum ConnectionType
    {
        /**
         * Codes 0 to 5, with UNKNOWNCONNECTION at 0; valueOf(4) returns RELAY.
         */
        UNKNOWNCONNECTION(0),TCP(1),SUDP(2),SNATT(3),RELAY(4),BNATT(5);
        private int value;
        /**
         * No modifier is needed here because enum constructors are implicitly private, so this
         * behaves exactly like the explicitly private constructors elsewhere in the file.
         */
        ConnectionType(int val)
        {
            this.value = val;
        }

        public int getValue()
        {
            return this.value;
        }

        public static ConnectionType valueOf(int val)
        {
            for(ConnectionType e: VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }
        private static final ConnectionType[] VALUES = values();
    }
    @Deprecated
    public enum ESlingVideoQualityOptions
    {
        /**
         * Codes 0 to 3 in declaration order, with ESlingVideoQualityAuto last at 3.
         */
        ESlingVideoQualityLow(0),ESlingVideoQualityMedium(1),ESlingVideoQualityHigh(2),ESlingVideoQualityAuto(3);
        private int value;
        private ESlingVideoQualityOptions(int val)
        {
            this.value = val;
        }
        public int getValue()
        {
            return value;
        }
        /**
         * Inside this static method, value names the int parameter while e.value reads each
         * constant's own field, so the comparison is between the argument and the stored code.
         */
        public static ESlingVideoQualityOptions valueOf(int value)
        {
            for(ESlingVideoQualityOptions e: VALUES)
            {
                if(e.value == value)
                    return e;
            }
            return null;
        }
        private static final ESlingVideoQualityOptions[] VALUES = values();
    }
    @Deprecated
    public enum ESlingVideoAspectOptions
    {
        /**
         * Codes 0 to 2; valueOf(2) returns ESlingVideoAspectLetter and valueOf(3) returns null.
         */
        ESlingVideoAspectAuto(0),ESlingVideoAspectStandard(1),ESlingVideoAspectLetter(2);
        private int value;
        private ESlingVideoAspectOptions(int val)
        {
            this.value = val;
        }
        public int getValue()
        {
            return value;
        }
        public static ESlingVideoAspectOptions valueOf(int value)
        {
            for(ESlingVideoAspectOptions e: VALUES)
            {
                if(e.value == value)
                    return e;
            }
            return null;
        }
        private static final ESlingVideoAspectOptions[] VALUES = values();
    }
    @Deprecated
    public enum ClosedCaptionConfig
    {
        /**
         * The constant named System obscures java.lang.System inside this enum body, so a simple
         * System.out there would resolve to the constant and fail to compile; such code would need
         * the full name java.lang.System.
         */
        Default(0),System(1),Custom(2);
        private ClosedCaptionConfig(int val)
        {
            this.value = val;
        }
        private int value;
        public int getValue()
        {
            return value;
        }
        /**
         * Codes 0 to 2; valueOf(1) returns the System constant and any other int outside that
         * range returns null.
         */
        public static ClosedCaptionConfig valueOf(int object)
        {
            for(ClosedCaptionConfig e: VALUES)
            {
                if(e.value == object)
                    return e;
            }
            return null;
        }
        private static final ClosedCaptionConfig[] VALUES = values();
    }
    /**
     * Class used to define RequestResultCodes
     */
    public enum ESlingRequestResultCode
    {
        /**
         * Sixty-three codes, 0 to 62, with no gaps. ESlingRequestStatusSuccess is 0 while
         * ESlingRequestStatusSuccessState is a separate code 17, so a check that compares against
         * one of them will not match the other.
         */
        ESlingRequestStatusSuccess(0),ESlingRequestStatusMethodNotSupported(1),
        ESlingRequestRequestStatusFailure(2),ESlingRequestStatusNotInitialized(3),ESlingRequestStatusInvalidPassword(4),
        ESlingRequestStatusStreamsBusy(5),ESlingRequestStatusStreamDisabled(6),ESlingRequestStatusUnConfiguredBox(7),
        ESlingRequestStatusRecordingTunersBusy(8),ESlingRequestStatusSetupBusy(9),ESlingRequestStatusFwUpgradeInProgress(10),
        ESlingRequestStatusSetChannelFailedToStream(11),ESlingRequestStatusTimeout(12),ESlingRequestStatusBoxConnectionFailed(13),
        ESlingRequestStatusBoxOffline(14),ESlingRequestStatusInvalidParameters(15),ESlingRequestStatusInvalidOperation(16),ESlingRequestStatusSuccessState(17),
        ESlingRequestStatusPending(18),ESlingRequestStatusPendingCompleted(19),ESlingRequestStatusTimerConflictRecording(20),
        ESlingRequestStatusTimerDuplicate(21),ESlingRequestStatusTimerDuplicateConflicts(22),ESlingRequestStatusTimerDuplicateSkipped(23),
        ESlingRequestStatusRecordingPlaybackBusy(24),ESlingRequestStatusHDDSetupInProgress(25),ESlingRequestStatusHDDVerificationInProgress(26),ESlingRequestStatusHDDReadFailed(27),
        ESlingRequestStatusTimerDuplicateActiveRecording(28),ESlingRequestStatusTimerConflictLiveStream(29),ESlingRequestStatusTimerConflictLiveStreamAndRecord(30),
        ESlingRequestStatusTimerMaxActiveTimerLimitReached(31),ESlingRequestStatusHDDPairingBusy(32),ESlingRequestStatusHDDUnPairingBusy(33),ESlingRequestStatusHDDEjectBusy(34),
        ESlingRequestStatusInvalidParamChannelId(35),ESlingRequestStatusInvalidParamProgramId(36),ESlingRequestStatusInvalidParamStartTime(37),ESlingRequestStatusInvalidParamFrequency(38),
        ESlingRequestStatusNoScheduleForChannel(39),ESlingRequestStatusNoServiceListDownloaded(40),ESlingRequestStatusMismatchProgramId(41),ESlingRequestStatusMismatchServiceId(42),
        ESlingRequestStatusNullZipcode(43),ESlingRequestStatusDBWriteError(44),ESlingRequestStatusDBReadError(45),ESlingRequestStatusHDDDisconnected(46),ESlingRequestStatusHDDNotPaired(47),ESlingRequestStatusHDDMountFailure(48),
        ESlingRequestStatusHDDPairValidationInprogress(49),ESlingRequestStatusNoFranchiseMetadata(50),ESlingRequestStatusLsdvrNotRegistered(51),
        ESlingRequestStatusWanConEjectError(52),ESlingRequestStatusCMSDataDLError(53),ESlingRequestStatusCMSDataParserError(54),
        ESlingRequestStatusInvalidChannelNumber(55),ESlingRequestStatusInternalHDDInvalidOperation(56),ESlingRequestStatusHDDNotConnected(57),
        ESlingRequestStatusAutoRecoveryInProgress(58),ESlingRequestStatusFwCorruptFactoryReset(59),ESlingRequestStatusRestoreFailedLowStorage(60),ESlingRequestStatusFranchiseRecordingPlaybackBusy(61),
        ESlingRequestStatusInternalError(62);
        private int value;

        /**
         * The parameter named object is an int, stored unchanged as the constant's code.
         */
        private ESlingRequestResultCode(int object)
        {
            this.value = object;
        }

        public int getValue()
        {
            return value;
        }

        /**
         * The scan is linear over 63 entries, so a lookup of 62 compares against every constant
         * before matching, and an out-of-range code such as 63 returns null after a full pass.
         */
        public static ESlingRequestResultCode valueOf(int val)
        {
            for(ESlingRequestResultCode e: VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }
        private static final ESlingRequestResultCode[] VALUES = values();
    }
    /**
     * Enum to define events for Stream Signal Quality
     */
    public enum ESlingVideoSignalQuality
    {
        /**
         * Codes run 0 to 6 in declaration order; valueOf(7) or any negative number returns null.
         */
        ESlingVideoInvalidSignal(0),ESlingVideoNoSignal(1),ESlingVideoWeakSignal(2),ESlingVideoModerateSignal(3),
        ESlingVideoGoodSignal(4),ESlingVideoVeryGoodSignal(5),ESlingVideoMaxInvalidSignal(6);
        private int value;

        private ESlingVideoSignalQuality(int val)
        {
            this.value = val;
        }

        public int getValue()
        {
            return value;
        }

        public static ESlingVideoSignalQuality valueOf(int val)
        {
            for(ESlingVideoSignalQuality e: VALUES)
            {
                if(e.value == val)
                    return e;
            }

            return null;
        }
        private static final ESlingVideoSignalQuality[] VALUES = values();
    }
    @Deprecated
    public static final int EXTENDED_ERROR_NATIVE_LIBS_LINKING = 150;
    /**
     * Enum to Provide various session errors to listener
     */
    public enum ESlingVideoErrors
    {
        /**
         * Nineteen contiguous codes, 0 to 18; ESlingVideoErrorInternalError closes the range at
         * 18.
         */
        ESlingVideoErrorDisconnected(0), ESlingVideoErrorTakenOver(1), ESlingVideoErrorNoData(2), ESlingVideoErrorNoActivity(3),
        ESlingVideoErrorSlingModuleRebooted(4), ESlingVideoErrorSetupInitiated(5), ESlingClientVideoErrorTunersBusy(6),
        ESlingClientVideoErrorTunersBadState(7), ESlingClientVideoErrorStreamInitFailed(8),
        ESlingClientVideoErrorUnsupportedFW(9), ESlingClientVideoErrorUnsupportedBox(10), ESlingClientVideoErrorHDDPairingBusy(11),
        ESlingClientVideoErrorHDDUnPairingBusy(12), ESlingClientVideoErrorHDDEjectBusy(13),ESlingClientVideoErrorRecordingBusy(14),
        ESlingClientVideoErrorInvalidChannel(15), ESlingClientVideoErrorLowTemperature(16), ESlingClientVideoErrorHighTemperature(17),
        ESlingVideoErrorInternalError(18);
        private int value;

        private ESlingVideoErrors(int val)
        {
            this.value = val;
        }

        public int getValue()
        {
            return value;
        }
        /**
         * Example: valueOf(6) returns ESlingClientVideoErrorTunersBusy, and valueOf(19) returns
         * null.
         */
        public static ESlingVideoErrors valueOf(int valueToCheck)
        {
            for (ESlingVideoErrors e: VALUES)
            {
                if(e.value == valueToCheck)
                    return e;
            }
            return null;
        }
        private static final ESlingVideoErrors[] VALUES = values();
    }

    /**
     * Enum to define Video events
     */
    public enum ESlingVideoStatusEvents
    {
        /**
         * Thirty-two contiguous codes, 0 to 31, so getValue matches ordinal() for every constant
         * as declared, but lookups still compare the stored code.
         */
        ESlingVideoStatusNotStreaming(0), ESlingVideoStatusStreaming(1), ESlingVideoStatusStarting(2), ESlingVideoStatusBuffering(3),
        ESlingVideoStatusOptimising(4), ESlingVideoStatusWeakSignal(5), ESlingVideoStatusSignalAvailable(6),
        ESlingVideoStatusUnConfiguredBox(7), ESlingVideoStatusAudioTracksAvailable(8), ESlingVideoStatusCCTracksAvailable(9),
        ESlingVideoStatusPaused(10), ESlingVideoStatusPlaying(11), ESlingVideoStatusRestarting(12),
        ESlingVideoStatusInternalStatus(13), ESlingVideoStatusInternalEvent(14), ESlingVideoStatusDRMHandshaking(15),
        ESlingVideoStatusWaitForHeader(16), ESlingVideoStatusReady(17), ESlingVideoStatusMediaEngineReady(18),
        ESlingVideoStatusMediaEngineStopped(19), ESlingVideoStatusMediaEngineBadState(20), ESlingVideoStatusBoxNoCommun(21),ESlingVideoStatusBoxRequestPlayerStop(22),
        ESlingVideoStatusMediaEngineStreaming(23), ESlingVideoStatusVideoDecoderStopped(24), ESlingVideoStatusAudioInterruptionStarted(25),
        ESlingVideoStatusAudioInterruptionStopped(26), ESlingVideoStatusSyncByteMismatch(27), ESlingVideoStatusPACNOMismatch(28),
        ESlingVideoStatusNULLPacketNotDetected(29), ESlingVideoStatusCRCMismatch(30), ESlingVideoStatusFirstFrameRendering(31);
        private int value;

        private ESlingVideoStatusEvents(int object)
        {
            this.value = object;
        }

        public int getValue() { return value; }

        /**
         * Example: valueOf(31) returns ESlingVideoStatusFirstFrameRendering after scanning all 32
         * entries; valueOf(32) returns null.
         */
        public static ESlingVideoStatusEvents valueOf(int val)
        {
            for (ESlingVideoStatusEvents e : VALUES)
            {
                if(e.value == val)
                    return e;
            }

            return null;
        }
        private static final ESlingVideoStatusEvents[] VALUES = values();
    }
    /**
     * Enum to define the Session events
     */
    public enum ESlingSessionStatusEvents
    {
        /**
         * Eight contiguous codes, 0 to 7.
         */
        ESlingSessionStatusNotConnected(0), ESlingSessionStatusReady(1), ESlingSessionStatusLocating(2), ESlingSessionStatusConnecting(3),
        ESlingSessionStatusConnected(4), ESlingSessionStatusDisconnecting(5), ESlingSessionStatusReconnecting(6), ESlingSessionStatusInternalStatus(7);
        private int value;

        private ESlingSessionStatusEvents(int object)
        {
            this.value = object;
        }

        public int getValue() { return value; }

        /**
         * Example: valueOf(4) returns ESlingSessionStatusConnected and valueOf(8) returns null.
         */
        public static ESlingSessionStatusEvents valueOf(int val)
        {
            for (ESlingSessionStatusEvents e : VALUES)
            {
                if(e.value == val)
                    return e;
            }

            return null;
        }
        private static final ESlingSessionStatusEvents[] VALUES = values();
    }
    /**
     * Enum to define the box features
     */
    @Deprecated
    public enum ESlingBoxFeature
    {
        /**
         * These are plain sequential codes 0 to 9, not bit flags, so features cannot be combined
         * into one int with |. For example ESlingFeatureResumeClientPos (1) |
         * ESlingFeatureResumeLivePos (2) gives 3, which valueOf reads as
         * ESlingFeatureFranchiseManRec.
         */
        ESlingFeatureAutoJoin(0), ESlingFeatureResumeClientPos(1), ESlingFeatureResumeLivePos(2), ESlingFeatureFranchiseManRec(3),
        ESlingFeature60FpsStreaming(4),ESlingFeatureDvrTumbnail(5), ESlingFeatureTsbLive(6), ESlingFeatureTrashBin(7),
        ESlingFeatureBufferingInfo(8), ESlingFeatureRenoNotification(9);
        /**
         * Package-private and assigned only in the constructor, so each constant carries its code
         * from creation onward.
         */
        int value;

        private ESlingBoxFeature(int val)
        {
            this.value = val;
        }

        public int getValue() { return value; }

        public static ESlingBoxFeature valueOf(int val)
        {
            for (ESlingBoxFeature e : VALUES)
            {
                if(e.value == val)
                    return e;
            }

            return null;
        }
        private static final ESlingBoxFeature[] VALUES = values();
    }
    /**
     * Enum to define ESlingProperty
     */

    @Deprecated
    public enum ESlingProperty
    {
        /**
         * Codes 0 to 2, with ESlingPropertyInvalid at 0.
         */
        ESlingPropertyInvalid(0), ESlingPropertyTsbMaxLength(1), ESlingPropertyClientConnectionType(2);
        int value;

        private ESlingProperty(int value)
        {
            this.value = value;
        }

        public int getValue() { return value; }

        /**
         * Example: valueOf(2) returns ESlingPropertyClientConnectionType and valueOf(3) returns
         * null.
         */
        public static ESlingProperty valueOf(int val)
        {
            for(ESlingProperty e: VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }
        private static final ESlingProperty[] VALUES = values();
    }
    /**
     * Enum to tell client what the product is.
     */
    @Deprecated
    public enum ESlingClient
    {
        /**
         * Codes 0 to 4, with ESlingClientInvalid at 0 as the first entry.
         */
        ESlingClientInvalid(0),ESlingClientTestApp(1), ESlingClientSlingTV(2), ESlingClientATP(3), ESlingClientATM(4);
        int value;
        private ESlingClient(int value)
        {
            this.value = value;
        }

        public int getValue() { return value; }

        /**
         * Example: valueOf(2) returns ESlingClientSlingTV; valueOf(5) returns null.
         */
        public static ESlingClient valueOf(int val)
        {
            for (ESlingClient e: VALUES)
            {
                if (e.value == val) { return e; }
            }
            return null;
        }

        private static final ESlingClient[] VALUES = values();
    }
    /**
     * Enum to Provide configuration event so that client SDKs can report config-based errors to listener
     */
    @Deprecated
    public enum ESlingClientConfigStatusEvents
    {
        /**
         * Same constant names and codes as ESlingClientStatusEvents further down, but the two are
         * separate types. A constant of one cannot be passed where the other is expected, so
         * converting takes getValue on one and valueOf on the other.
         */
        ESlingClientNewConfigurationAvailable(0), ESlingClientNewConfigurationForceRestart(1);
        private int value;
        private ESlingClientConfigStatusEvents(int val)
        {
            this.value = val;
        }

        public int getValue() { return value; }

        public static ESlingClientConfigStatusEvents valueOf(int val)
        {
            for (ESlingClientConfigStatusEvents e : VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }
        private static final ESlingClientConfigStatusEvents[] VALUES = values();
    }

    @Deprecated
    public static final int SlingVideoEventDefaultMask = 0;
    @Deprecated
    public static final int SlingVideoEventTakeOverMask = (1 << 1);
    @Deprecated
    public static final int SlingVideoEventTimeShiftInfoMask = (1 << 0);
    @Deprecated
    public static final int SlingVideoStatsInfoMask = (1 << 2);
    @Deprecated
    public static final int SlingVideoEventThumbnailMask = (1 << 3);

    @Deprecated
    public enum ESlingClientStatusEvents
    {
        /**
         * Codes 0 and 1, identical in name and number to ESlingClientConfigStatusEvents yet a
         * distinct type.
         */
        ESlingClientNewConfigurationAvailable(0), ESlingClientNewConfigurationForceRestart(1);
        private int value;
        private ESlingClientStatusEvents(int val)
        {
            this.value = val;
        }

        public int getValue() { return value; }

        public static ESlingClientStatusEvents valueOf(int val)
        {
            for (ESlingClientStatusEvents e : VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }
        private static final ESlingClientStatusEvents[] VALUES = values();
    }

    public enum ESlingVideoThumbnailStatus
    {
        /**
         * Codes are stored as long. Int literals such as 0 widen to long for the constructor, and
         * an int argument to valueOf widens too, so valueOf(1) returns ESlingStatusPending.
         */
        ESlingStatusFailure(0), ESlingStatusPending(1), ESlingStatusPendingCompleted(2);
        long value;

        private ESlingVideoThumbnailStatus(long val)
        {
            this.value = val;
        }

        public long getValue() { return value; }

        /**
         * Returns null for any code other than 0, 1 or 2, for example valueOf(3L).
         */
        public static ESlingVideoThumbnailStatus valueOf(long val)
        {
            for (ESlingVideoThumbnailStatus e : VALUES)
            {
                if(e.value == val)
                    return e;
            }
            return null;
        }
        private static final ESlingVideoThumbnailStatus[] VALUES = values();
    }
    //Encapsulates the keys for Third Party Properties
    @Deprecated
    public enum ESlingThirdPartyProperty
    {
        /**
         * Codes fall into ranges, each opened by a base constant (0, 100, 150, 200, 250, 500, 550,
         * 600) and followed by members computed as the base's value plus an offset. Bases are
         * ordinary constants and resolve through valueOf like any other.
         */
        ESlingPlatformMetaBase(0),
        /**
         * Reading ESlingPlatformMetaBase.value works because that constant is declared, and so
         * constructed, earlier. A base must stay above every constant that refers to it, or the
         * simple-name use becomes a forward reference the compiler rejects.
         */
        ESlingPlatformMetaDataDeviceBrand(ESlingPlatformMetaBase.value + 1),
        ESlingPlatformMetaDataDeviceManufacturer(ESlingPlatformMetaBase.value + 2),
        ESlingPlatformMetaDataDeviceModel(ESlingPlatformMetaBase.value + 3),
        ESlingPlatformMetaDataDeviceType(ESlingPlatformMetaBase.value + 4),
        ESlingPlatformMetaDataDeviceVersion(ESlingPlatformMetaBase.value + 5),
        ESlingPlatformMetaDataFrameworkName(ESlingPlatformMetaBase.value + 6),
        ESlingPlatformMetaDataFrameworkVersion(ESlingPlatformMetaBase.value + 7),
        ESlingPlatformMetaDataOSName(ESlingPlatformMetaBase.value + 8),
        ESlingPlatformMetaDataOSVersion(ESlingPlatformMetaBase.value + 9),
        ESlingPlatformMetaDataDeviceSerialNumber(ESlingPlatformMetaBase.value + 10),
        ESlingPlatformMetaDataAppVersion(ESlingPlatformMetaBase.value + 11),
        ESlingPlatformMetaDataPlatformID(ESlingPlatformMetaBase.value + 12),
        /**
         * Offset 16 skips 13 to 15, so DeviceName is 16, and valueOf(13), valueOf(14) and
         * valueOf(15) return null.
         */
        ESlingPlatformMetaDataDeviceName(ESlingPlatformMetaBase.value + 16),

        ESlingStreamInfoAppBase(100),
        /**
         * AssetName is 100 + 1 = 101, and this range runs up to Environment at 115.
         */
        ESlingStreamInfoAssetName(ESlingStreamInfoAppBase.value + 1),
        ESlingStreamInfoDuration(ESlingStreamInfoAppBase.value + 2),
        ESlingStreamInfoAssetGuid(ESlingStreamInfoAppBase.value + 3),
        ESlingStreamInfoChannelName(ESlingStreamInfoAppBase.value + 4),
        ESlingStreamInfoChannelCallSign(ESlingStreamInfoAppBase.value + 5),
        ESlingStreamInfoChannelLanguage(ESlingStreamInfoAppBase.value + 6),
        ESlingStreamInfoEpisodeName(ESlingStreamInfoAppBase.value + 7),
        ESlingStreamInfoGenre(ESlingStreamInfoAppBase.value + 8),
        ESlingStreamInfoContentRating(ESlingStreamInfoAppBase.value + 9),
        ESlingStreamInfoPlayType(ESlingStreamInfoAppBase.value + 10),
        ESlingStreamInfoRegion(ESlingStreamInfoAppBase.value + 11),
        ESlingStreamInfoDma(ESlingStreamInfoAppBase.value + 12),
        ESlingStreamInfoIsPlayingOngoingRecording(ESlingStreamInfoAppBase.value + 13),
        ESlingStreamInfoUserType(ESlingStreamInfoAppBase.value + 14),
        ESlingStreamInfoEnvironment(ESlingStreamInfoAppBase.value + 15),

        ESlingStreamInfoPlatformBase(150),
        ESlingStreamInfoPlayerName(ESlingStreamInfoPlatformBase.value + 1),
        ESlingStreamInfoStreamUrl(ESlingStreamInfoPlatformBase.value + 2),
        ESlingStreamInfoPlayerVersion(ESlingStreamInfoPlatformBase.value + 3),
        ESlingStreamInfoConnectionType(ESlingStreamInfoPlatformBase.value + 4),
        ESlingStreamInfoErrorCode(ESlingStreamInfoPlatformBase.value + 5),
        ESlingStreamInfoFrameworkName(ESlingStreamInfoPlatformBase.value + 6),
        ESlingStreamInfoLatitude(ESlingStreamInfoPlatformBase.value + 7),
        ESlingStreamInfoLongitude(ESlingStreamInfoPlatformBase.value + 8),
        ESlingStreamInfoCity(ESlingStreamInfoPlatformBase.value + 9),
        ESlingStreamInfoCountry(ESlingStreamInfoPlatformBase.value + 10),
        ESlingStreamInfoIPAddress(ESlingStreamInfoPlatformBase.value + 11),
        ESlingStreamInfoISPInfo(ESlingStreamInfoPlatformBase.value + 12),
        /**
         * The offset jumps from 12 to 17, so FranchiseGuid is 167, and codes 163 to 166 have no
         * constant.
         */
        ESlingStreamInfoFranchiseGuid(ESlingStreamInfoPlatformBase.value + 17),
        ESlingStreamInfoProgramGuid(ESlingStreamInfoPlatformBase.value + 18),
        ESlingStreamInfoChannelGuid(ESlingStreamInfoPlatformBase.value + 19),
        ESlingStreamInfoFranchiseTitle(ESlingStreamInfoPlatformBase.value + 20),
        ESlingStreamInfoBillingZipcode(ESlingStreamInfoPlatformBase.value + 21),
        ESlingStreamInfoSubscriptionPacks(ESlingStreamInfoPlatformBase.value + 22),
        ESlingStreamInfoAssetStartTime(ESlingStreamInfoPlatformBase.value + 23),

        ESlingStreamInfoSDKBase(200),
        ESlingStreamInfoStreamingProtocol(ESlingStreamInfoSDKBase.value + 1),
        ESlingStreamInfoZipcode(ESlingStreamInfoSDKBase.value + 2),
        ESlingStreamInfoTunerType(ESlingStreamInfoSDKBase.value + 3),
        ESlingStreamInfoQuality(ESlingStreamInfoSDKBase.value + 4),
        ESlingStreamInfoIsLive(ESlingStreamInfoSDKBase.value + 5),
        ESlingStreamInfoViewerId(ESlingStreamInfoSDKBase.value + 6),
        ESlingStreamInfoIsChannelChange(ESlingStreamInfoSDKBase.value + 7),
        ESlingStreamInfoIsThumbnailsUsed(ESlingStreamInfoSDKBase.value + 8),
        ESlingStreamInfoStreamInfoSDKVersion(ESlingStreamInfoSDKBase.value + 9),
        /**
         * Offset 10 is skipped before and offset 12 after, giving SessionId 211 and ProfileGuid
         * 213, while 210 and 212 map to null.
         */
        ESlingStreamInfoStreamInfoSessionId(ESlingStreamInfoSDKBase.value + 11),
        ESlingStreamInfoProfileGuid(ESlingStreamInfoSDKBase.value + 13),
        ESlingStreamInfoProfileType(ESlingStreamInfoSDKBase.value + 14),

        ESlingStreamStatsInfoBase(250),
        /**
         * PlayerBitrate is 251, and the range runs to TunerStatus at 258.
         */
        ESlingStreamStatsInfoPlayerBitrate(ESlingStreamStatsInfoBase.value + 1),
        ESlingStreamStatsInfoPlayerFrameRate(ESlingStreamStatsInfoBase.value + 2),
        ESlingStreamStatsInfoPlayerPosition(ESlingStreamStatsInfoBase.value + 3),
        ESlingStreamStatsInfoPlayerWidth(ESlingStreamStatsInfoBase.value + 4),
        ESlingStreamStatsInfoPlayerHeight(ESlingStreamStatsInfoBase.value + 5),
        ESlingStreamStatsInfoPlayerState(ESlingStreamStatsInfoBase.value + 6),
        ESlingStreamStatsInfoPlayerSeekState(ESlingStreamStatsInfoBase.value + 7),
        ESlingStreamStatsInfoTunerStatus(ESlingStreamStatsInfoBase.value + 8),

        ESlingValDeviceTypeBase(500),
        /**
         * Device types run 501 to 507. UpperBound is 500 + 49 = 549, leaving 508 to 548
         * unassigned, so valueOf on any of them returns null.
         */
        ESlingValDeviceTypeUnknown(ESlingValDeviceTypeBase.value + 1),
        ESlingValDeviceTypeDesktop(ESlingValDeviceTypeBase.value + 2),
        ESlingValDeviceTypeConsole(ESlingValDeviceTypeBase.value + 3),
        ESlingValDeviceTypeSettop(ESlingValDeviceTypeBase.value + 4),
        ESlingValDeviceTypeMobile(ESlingValDeviceTypeBase.value + 5),
        ESlingValDeviceTypeTablet(ESlingValDeviceTypeBase.value + 6),
        ESlingValDeviceTypeSmartTv(ESlingValDeviceTypeBase.value + 7),
        ESlingValDeviceTypeUpperBound(ESlingValDeviceTypeBase.value + 49),

        ESlingValPlayerStatesBase(550),
        /**
         * Player states run from STOPPED at 551 through UNKNOWN at 555.
         */
        ESlingValPlayerStatesSTOPPED(ESlingValPlayerStatesBase.value + 1),
        ESlingValPlayerStatesPLAYING(ESlingValPlayerStatesBase.value + 2),
        ESlingValPlayerStatesBUFFERING(ESlingValPlayerStatesBase.value + 3),
        ESlingValPlayerStatesPAUSED(ESlingValPlayerStatesBase.value + 4),
        ESlingValPlayerStatesUNKNOWN(ESlingValPlayerStatesBase.value + 5),

        ESlingValSeekStatesBase(600),
        /**
         * Seek states run from SeekStart at 601 through UserButtonUp at 604.
         */
        ESlingValSeekStatesSeekStart(ESlingValSeekStatesBase.value + 1),
        ESlingValSeekStatesSeekEnd(ESlingValSeekStatesBase.value + 2),
        ESlingValSeekStatesUserButtonDown(ESlingValSeekStatesBase.value + 3),
        ESlingValSeekStatesUserButtonUp(ESlingValSeekStatesBase.value + 4);

        /**
         * Each derived constant's code is read through base.value from the line above. The base
         * has always finished its constructor by then, because constants are built in declaration
         * order.
         */
        int value;

        private ESlingThirdPartyProperty(int value)
        {
            this.value = value;
        }

        public int getValue() { return value; }

        /**
         * Linear scan over every constant, bases included. For example valueOf(100) returns
         * ESlingStreamInfoAppBase itself and valueOf(554) returns ESlingValPlayerStatesPAUSED.
         */
        public static ESlingThirdPartyProperty valueOf(int argument)
        {
            for(ESlingThirdPartyProperty e: VALUES)
            {
                if(e.value == argument) { return e; }
            }
            return null;
        }

        private static final ESlingThirdPartyProperty[] VALUES = values();

    }

    /**
     * Enum for Dynamic Logging Destination
     */
    @Deprecated
    public enum ESlingClientDynamicLoggingDestination
    {
        /**
         * Codes 0, 1 and 3, with 2 unused. ESlingClientConsole has ordinal 2 but value 3, so
         * valueOf(2) returns null and ordinal() cannot stand in for getValue().
         */
        ESlingClientFile(0), ESlingClientNetwork(1), ESlingClientConsole(3);
        int value;
        private ESlingClientDynamicLoggingDestination(int val)
        {
            this.value = val;
        }

        public int getValue() { return this.value; }

        public static ESlingClientDynamicLoggingDestination valueOf(int val)
        {
            for(ESlingClientDynamicLoggingDestination e: VALUES)
            {
                if(e.value == val) { return e; }
            }
            return null;
        }
        private static final ESlingClientDynamicLoggingDestination[] VALUES = values();
    }

    /**
     * Enum for Dynamic Logging Level
     */
    @Deprecated
    public enum ESlingClientDynamicLoggingLevel
    {
        /**
         * Codes 0 to 2, from ESlingClientMin to ESlingClientMax.
         */
        ESlingClientMin(0), ESlingClientMedium(1), ESlingClientMax(2);
        int value;
        private ESlingClientDynamicLoggingLevel(int val)
        {
            this.value = val;
        }

        public int getValue() { return value; }

        public static ESlingClientDynamicLoggingLevel valueOf(int val)
        {
            for(ESlingClientDynamicLoggingLevel e: VALUES)
            {
                if(e.value == val) { return e; }
            }
            return null;
        }
        private static final ESlingClientDynamicLoggingLevel[] VALUES = values();
    }

    /**
     * Enum for Dynamic Logging Scope
     */
    @Deprecated
    public enum ESlingClientDynamicLoggingScopeMask
    {
        /**
         * Each non-default constant is a single power of two from 1 to 512, cast to long to match
         * the long constructor, while ESlingClientDefault is 0 and sets no bit.
         */
        ESlingClientDefault((long)0), ESlingClientStreaming((long)1), ESlingClientDVR((long)2),
        ESlingClientControlMessaging((long)4), ESlingClientCC((long)8), ESlingClientStreamingUtilities((long)16),
        ESlingClientCorruption((long)32),ESlingClientAnalytics((long)64), ESlingClientSetup((long)128),
        ESlingClientThumbnails((long)256), ESlingClientKPI((long)512);

        long value;
        private ESlingClientDynamicLoggingScopeMask(long val)
        {
            this.value = val;
        }
        public long getValue() { return this.value; }
        /**
         * Matches only exact stored values. A combined mask such as 1 | 2 = 3 (Streaming with DVR)
         * returns null, and 0 returns ESlingClientDefault, so decoding a combined mask takes a
         * bitwise & against each constant's getValue().
         */
        public static ESlingClientDynamicLoggingScopeMask valueOf(long in)
        {
            for(ESlingClientDynamicLoggingScopeMask e: VALUES)
            {
                if(e.value == in)
                    return e;
            }
            return null;
        }
        private static final ESlingClientDynamicLoggingScopeMask[] VALUES = values();
    }
}
