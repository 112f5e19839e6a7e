/*
 * Feeds transport-stream segments from native code to ExoPlayer through a pull interface.
 * getNextTsData asks the native getTsData for a new result only after read has used up the
 * previous segment. The returned length then encodes the state: -4 means still buffering, zero or
 * less means a discontinuity, and a positive value is a segment whose bytes read copies out.
 * checkIfOptimization runs a start-up sequence on static flags. That sequence may first feed the
 * dummy segment loaded by readFile and then turn the next result into a discontinuity. Start-up
 * flags, buffer sizes and dump settings are static and shared by every instance, and debugWithDump
 * can append fed segments to rotating files under logPath.
 */
package com.renvito.slingPlayer.spmControl.streaming.hlsPlayer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.renvito.slingPlayer.spmCommon.SpmEngine;
import com.renvito.slingPlayer.spmCommon.SpmLogger;
import com.renvito.slingPlayer.spmCommon.SpmOsalHandler;
import com.renvito.slingPlayer.spmControl.streaming.engine.SpmStreamingEngine;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * This class is implementation of SpSdk TS buffer transfer from JNI to ExoPlayer
 */
public final class SBExoSpsdkDataSource implements ISBV2DataSource {

    // MD for enabling code changes on streaming engine side
    private static final String  EXO_CAP_OPTIMIZE_BUFFER = "exo-cap-optimize";
    /**
     * Evaluated once when the class loads; if no engine instance exists at that point, it stays
     * false.
     */
    private static boolean _logEnabledMd = isMDDumpEnable();

    private byte[]          data                      = null;
    /**
     * Starts at -4, so a new instance reports buffering until getTsData returns something else.
     */
    private long            length                    = -4;
    /**
     * Bytes of data not yet handed out by read; getNextTsData fetches a new result only when this
     * is zero or less.
     */
    private long            bytesRemaining;
    /**
     * Starts true so that a discontinuity arriving before any segment is not passed on;
     * getNextTsData reports buffering instead.
     */
    private boolean         lastSegmentDiscontinuity  = true;
    private static boolean _logEnabledUser= false;
    public static String    logPath;
    /**
     * Set when the user dump setting changes, so the next dumped segment starts a new file.
     */
    private static boolean  _forceUpdateLogFile;
    /**
     * Grows with each new dump file and is taken modulo 4 to pick the file name.
     */
    private static int      _currentFileIndex         = 0;
    private String          _fileName = null;
    /**
     * Set through setIsBuffering and cleared by checkIfOptimization on a positive segment; while
     * true, getNextTsData passes an optimize size to getTsData.
     */
    private static volatile boolean _isBuffering = false;


    private long            startTime;
    private long            endTime;
    private String          id3;

    private SBHLSPlayerListener  mListener = null; //For all other SDK user callbacks
    private SBExoInactivityTimer mInactivityTimer = null;

    private long            currentBufferedTimeDiffMs;
    private static int      _optimizeSizeMs;
    /**
     * Recomputed by updateBitrate from the bitrate and _optimizeSizeMs.
     */
    private static volatile long _optimizeBufferSize;
    /**
     * Snapshot of _optimizeBufferSize taken in setIsBuffering; used instead of the live value when
     * _isCapOptimizeBuffer holds, so bitrate updates during buffering do not change the requested
     * size.
     */
    private static volatile long _optimizeOnBufferSize;
    private boolean         _isCapOptimizeBuffer = false;

    /**
     * Ensures the dummy segment is fed at most once per instance.
     */
    private boolean         fedDummy = false;

    private static final String GENERIC_STREAMING_SET_NAME = "streaming";

    private static final String ANDROID_STREAMING_SET_NAME = "android-streaming";

    // MD for enabling Apple HTTP Live Streaming Specific Debugging
    private static final String STREAMING_APPLE_HTTP = "applehttp";

    // MD for enabling dump of transport stream in files
    private static final String STREAMING_ENABLE_HLS_DUMP = "http-enable-ts-dump";

    // MD : number of chunk dumps we want
    private static final String STREAMING_HLS_DUMP_COUNT = "http-number-of-ts-dump";

    private static final String KSE_CONFIG_SET_RES_CONTENT = "content";

    private static final String KSE_CONFIG_SET_RES_LAN = "lan";

    private static final String KSE_CONFIG_SET_RES_WAN = "wan";

    /**
     * These start-up flags are static, so each new instance's constructor resets them for all
     * instances.
     */
    public static  boolean staticInitComplete = false;
    public static byte[] staticData = null;
    public static boolean firstSegmentDone;
    public static boolean notifyInit;
    public static boolean dummySegmentDone;
    /**
     * At -1, debugWithDump does nothing; checkIfOptimization sets it from retainCount on the first
     * real segment.
     */
    public static int segCount = -1;
    public static int retainCount;
    public static boolean profileComplete = false;

    /**
     * EXOSDK: Constructor for SBExoSpsdkDataSource
     * */
    public SBExoSpsdkDataSource(boolean aStaticInitComplete, SBHLSPlayerListener aListener, SBExoInactivityTimer aInactivityTimer) {

        // Although written through this, the flags set below are static. With a dummy segment
        // loaded, every start-up flag follows aStaticInitComplete. Without one, the dummy stages
        // are marked done so checkIfOptimization goes straight to first-segment handling.
        SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "SBExoSpsdkDataSource...");
        // Flag to wait for First Segment. For exo first segment needs to be ignored with Segment Length Zero.
        if(null != staticData)
        {
            this.staticInitComplete     = aStaticInitComplete;
            this.notifyInit             = aStaticInitComplete;
            this.dummySegmentDone       = aStaticInitComplete;
            this.firstSegmentDone       = aStaticInitComplete;
            this.profileComplete        = aStaticInitComplete;
        }
        else
        {
            this.staticInitComplete     = true;
            this.notifyInit             = true;
            this.dummySegmentDone       = true;
            this.firstSegmentDone       = aStaticInitComplete;
            this.profileComplete        = aStaticInitComplete;
        }

        // A fresh start resets the segment counter, which stops dumping until the first real
        // segment restores it.
        if(!aStaticInitComplete)
            segCount = -1;
        mListener = aListener;
        mInactivityTimer = aInactivityTimer;
        // Read once per instance from the engine configuration.
        this._isCapOptimizeBuffer = isCapOptimizeBuffer();
    }


    @Override
       public void close() throws IOException {

       }


       public long getLength() {
           return (this.length);
        }

       /**
        * -4 from getTsData is the buffering marker; read copies nothing while it holds.
        */
       public boolean isBuffering() {
           if(-4L == this.length)
           {
               return true;
           } else {
               return false;
           }
       }

       public boolean isDiscontinuity() {
           // Any non-positive length counts, so both -1 set by checkIfOptimization and 0 mean
           // discontinuity; -4 would too, but callers check isBuffering first.
           if(0L >= this.length)
           {
               return true;
           } else {
               return false;
           }
       }

       /**
        * Pulls the next result only after read has drained the current segment; calls made in
        * between do nothing, not even reset the inactivity timer.
        */
       public void getNextTsData(long aCurrentBufferedTimeDiffMs) {

           if(0L >= this.bytesRemaining)
           {
               this.currentBufferedTimeDiffMs = aCurrentBufferedTimeDiffMs;
               // An optimize size is passed only while buffering: the snapshot from setIsBuffering
               // when cap optimization is on, otherwise the live value from updateBitrate.
               this.length = getTsData(null,aCurrentBufferedTimeDiffMs,_isBuffering ? (_isCapOptimizeBuffer ? _optimizeOnBufferSize : _optimizeBufferSize) : 0L);
               // May replace the native result with the dummy segment or a discontinuity, so the
               // checks below must come after it.
               this.checkIfOptimization();
               if(!isBuffering())
               {
                   if(isDiscontinuity())
                   {
                       //EXOSDK: Only one zero byte buffer is sent to ExoPlayer for consecutive discontinuities.
                       if(true == lastSegmentDiscontinuity)
                       {
                           // Example: results 0 and then 0 again give one discontinuity and then
                           // -4, which looks like buffering, so read returns -1 for the second.
                           this.length = -4L;
                       }
                       else
                       {
                           lastSegmentDiscontinuity = true;
                           debugWithDump(true);

                           if(null != mListener)
                              mListener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoPlayerDiscontinuityFed);

                           SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "ExoPlayer is actually fed with discontinuity..");
                           SpmLogger.LOGString_MarkerLog("SBExoSpsdkDataSource", "ExoPlayer is actually fed with discontinuity...", false, false, false);
                       }
                    }
                   else if(0 < this.length)
                   {
                       if(true == lastSegmentDiscontinuity)
                       {
                           SpmLogger.LOGString_MarkerLog("SBExoSpsdkDataSource", "ExoPlayer is fed with segment after discontinuity...", false, false, false);
                           // The first segment after a discontinuity clears profileComplete.
                           setProfileComplete(false);
                       }

                       lastSegmentDiscontinuity = false;
                       debugWithDump(false);

                       if(null != mListener)
                       {
                           SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "getNextTsData: eExoPlayerSegmentFed");
                           mListener.onHLSEvent(SBHLSPlayerListener.eHLSEventType.eExoPlayerSegmentFed);
                       }
                   }
               }

               // Reset on every fetched result, including buffering and suppressed
               // discontinuities.
               if(null != mInactivityTimer)
                   mInactivityTimer.reset();
          }
     }

    /**
     * Start-up sequence driven by the static flags. Before dummySegmentDone without
     * staticInitComplete, the first non-positive result is swapped for staticData. The next
     * result, whatever it is, becomes a discontinuity of length -1 and ends the dummy stage. With
     * staticInitComplete, that conversion happens only while notifyInit holds; otherwise the
     * result passes unchanged. After the dummy stage, the first positive length marks the first
     * segment and restores segCount.
     */
    private void checkIfOptimization()
    {
        // Notifies once first segment from ExoPlayer comes.
        if(dummySegmentDone)
        {
            if(0L < this.length)
            {
                if(!firstSegmentDone)
                {
                    firstSegmentDone = true;
                    segCount = retainCount;
                    SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "ExoPlayer is fed with 1st segment...");
                    SpmLogger.LOGString_MarkerLog("SBExoSpsdkDataSource", "ExoPlayer is fed with 1st segment...", false, false, false);
                    SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
                    if(engine != null) {
                        engine.setLastKnownStep(1);
                    }
                }

                // Any positive segment ends buffering, so later fetches no longer pass an optimize
                // size.
                _isBuffering = false;
            }
        }
        else
        {
            if(staticInitComplete)
            {
                if(notifyInit)
                    SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "ExoPlayer is fed with discontinuity after notification on dummy segment...");
                else
                    return;
            }
            else if((0L >= this.length) && (!fedDummy))
            {
                data = staticData;
                // The constructor leaves staticInitComplete false only when staticData was
                // non-null at that point.
                this.length = data.length;
                // Setting bytesRemaining makes read hand out the dummy bytes before the next
                // fetch.
                bytesRemaining = this.length;
                fedDummy = true;
                SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "ExoPlayer is fed with dummy segment...");
                return;
            }
            else if(0L < this.length)
                SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "ExoPlayer is fed with discontinuity after ignoring 1st segment...: "+this.length);
            else
                SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "ExoPlayer is fed with discontinuity immediately after dummy segment..."+fedDummy);

            data = null;
            // A length of -1 with zero bytes makes getNextTsData treat this result as a
            // discontinuity. Example: after the dummy is fed, a result of -4 becomes -1, so
            // ExoPlayer gets a discontinuity right after the dummy.
            this.length = -1;
            this.bytesRemaining = 0;
            notifyInit = false;
            dummySegmentDone = true;
        }

    }

    /*Contract :
        On positive values of bytesRemaining, the data is copied from Java Buffer to Extractor.
        Returns -1 when nothing can be copied and 0 when copying fails.
        */
    public int read(byte[] buffer, int offset, int readLength) throws IOException {

        // This local length shadows the field; it is the number of bytes to copy, capped by
        // readLength.
        int length = (int) Math.min(bytesRemaining, readLength);
        int result = -1;

        if(length > 0) {
            try {

                // While buffering, nothing is copied and -1 is returned even if bytesRemaining is
                // positive.
                if(!isBuffering()) {

                    // Copying starts where the previous read stopped: with length 1000 and
                    // bytesRemaining 400, it copies from byte 600 onward, up to readLength bytes.
                    System.arraycopy(data, (int) (this.length - bytesRemaining), buffer, offset, length);
                    bytesRemaining -= length;
                    result = length;
                }
            } catch (Throwable e) {
                // Any failure, such as a null data array, yields 0 and leaves bytesRemaining
                // unchanged.
                result = 0;
            }
        }

        return result;
    }

        private void updateTsData(byte[] buffer, int counter, long aStartTime, long aEndTime) {

            updateTsData(buffer, counter, aStartTime, aEndTime, null);
        }

        /**
         * Stores the buffer as the current segment and resets the read position to its start.
         */
        private void updateTsData(byte[] buffer, int counter, long aStartTime, long aEndTime, String aID3) {

            SpmLogger.LOGString("SBExoSpsdkDataSource", "updateTsData: buffer: " + buffer + ", size" + counter + ", aStartTime: " + aStartTime + ", aEndTime: " + aEndTime + ", aId3: "+aID3);

            this.data = buffer;
            this.length = counter;
            this.bytesRemaining = this.length;
            this.startTime = aStartTime;
            this.endTime = aEndTime;

            // Check for ID3 tag information.
            if (aID3 != null && mListener != null) {
                // The listener is called for the first ID3 and whenever the stored value
                // differs from it.
                if (this.id3 == null || (!this.id3.equals(aID3))) {
                    mListener.onHLScurrentPTS(aID3);
                    this.id3 = aID3;
                }
            }

        }

        public static native boolean isTsDataAvailable();

        /**
         * Passes a null buffer; the return value becomes length, which getNextTsData then
         * interprets.
         */
        private native int getTsData(byte[] buffer,long currentBufferedTimeDiffMs, long aOptimizeBufferSize);

        private static native void JNIsetSDKDumpEnabled(boolean enabled);

        /**
         * True only when the enable value parses above zero and the count value is empty or zero;
         * a parse failure or any other error is caught and yields false.
         */
        public static boolean isMDDumpEnable() {

            boolean mdCondition = false;

            try {

                SpmEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
                if(engine != null) {

                    // Check for Apple HTTP Specific debugging enable flag using engine set config API.
                    String httpEnableValue = engine.GetConfigParam(STREAMING_APPLE_HTTP, STREAMING_ENABLE_HLS_DUMP, KSE_CONFIG_SET_RES_CONTENT);
                    if (!TextUtils.isEmpty(httpEnableValue) && Integer.parseInt(httpEnableValue) > 0) {

                        // Check for chunk count.
                        String dumpCountValue = engine.GetConfigParam(STREAMING_APPLE_HTTP, STREAMING_HLS_DUMP_COUNT, KSE_CONFIG_SET_RES_CONTENT);

                        // Option for dump count being null and also zero.
                        if (TextUtils.isEmpty(dumpCountValue) || Integer.parseInt(dumpCountValue) == 0) {

                            mdCondition = true;
                        }
                    }
                }
            }
            catch (Throwable e) {

                SpmLogger.LOGString("SBExoSpsdkDataSource", "NumberFormatException in isDumpEnable()");
            }

            SpmLogger.LOGString("SBExoSpsdkDataSource", "isDumpEnable(): " + mdCondition);
            return mdCondition;
        }

        public static boolean isDynamicDumpEnable() {

            // User dumping also needs logPath, set by checkDump; the configuration flag alone is
            // enough.
            return (logPath != null && _logEnabledUser) || _logEnabledMd;
        }


        public static boolean isDumpEnabledByUser() {
            return _logEnabledUser;
        }

        public static void setDumpEnabledByUser(boolean enable) {

            // A changed value forces the next dumped segment into a new file.
            if (!_forceUpdateLogFile && (_logEnabledUser != enable))
                    _forceUpdateLogFile = true;

            _logEnabledUser = enable;
            // Native dumping is enabled only when dumping is still enabled after the change,
            // and is always told when the user disables it.
            if (isDynamicDumpEnable() || !enable)
                JNIsetSDKDumpEnabled(_logEnabledUser);
        }

        /**
         * Runs only once segCount is above -1. With dumping on, it starts a new file on a forced
         * update, a discontinuity or first use. Otherwise it keeps the current file until that
         * file exceeds 40,960,000 bytes. Names cycle from chunk_0.ts to chunk_3.ts, and an
         * existing file with the new name is deleted first. Only real segments are appended, but
         * segCount counts both kinds.
         */
        public void debugWithDump(boolean discontinuity) {
            if(segCount > -1)
            {
                if(isDynamicDumpEnable()) {
                        if(_forceUpdateLogFile || discontinuity || (_fileName == null)) {
                            // Example: index 5 gives chunk_1.ts and moves the index to 6.
                            _fileName = "chunk_"+(_currentFileIndex++ % 4)+".ts";
                            File file = new File(logPath + _fileName);
                            if(file.exists())
                                file.delete();
                            _forceUpdateLogFile = false;
                        }
                        else {
                            File file = new File(logPath + _fileName);
                            if(file.exists() && (file.length() > (1024*1000*40))) {
                                _fileName = "chunk_"+(_currentFileIndex++ % 4)+".ts";
                                file = new File(logPath + _fileName);
                                if(file.exists())
                                    file.delete();
                            }
                        }

                    if(!discontinuity)
                        SBExoSpsdkDataSource.writeFile(data, (int)length, _fileName);
                }
                segCount++;
                SpmLogger.LOGString("SBExoSpsdkDataSource", "exoSegmentCount: "+ segCount + ", length: " + length +((null != _fileName)?", fileName: "+ _fileName: ""));
            }
        }

        public static boolean isProfileComplete() {
            return profileComplete;
        }
        public static void setProfileComplete(boolean aProfileComplete)
        {
            if(aProfileComplete)
                SpmLogger.LOGString_MarkerLog("SBExoSpsdkDataSource", "ExoPlayer profile completing for..."+segCount, false, false, false);
            profileComplete = aProfileComplete;
        }
        /**
         * Has an effect only when a dummy segment is loaded; notifyInit then lets
         * checkIfOptimization turn the next result into the discontinuity that ends the dummy
         * stage.
         */
        public static void setInitComplete()
        {
            if(null != staticData)
            {
                staticInitComplete = true;
                notifyInit = true;
            }
        }
        /**
         * Loads the raw resource named dummy into staticData once and returns its size. Returns 0
         * when the resource is missing or reading fails; a failure also clears staticData.
         */
        public static int readFile(Context context) {
            int count = 0;
            if(null == staticData ) {
                int altDummy = 0;
                altDummy = context.getResources().getIdentifier("dummy", "raw", context.getPackageName());
                if(altDummy > 0)
                {
                    InputStream fis = null;
                    try {
                        fis = context.getResources().openRawResource(altDummy);
                        // The array is sized from available() and then filled completely by
                        // readFully.
                        staticData = new byte[fis.available()];
                        new DataInputStream(fis).readFully(staticData);
                        fis.close();
                        count = staticData.length;
                        SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "DummySegment is present...");
                    } catch (Exception e) {
                        e.printStackTrace();
                        staticData = null;
                    }
                }
                else
                    SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "DummySegment is not present!!");
            }
            else
                count = staticData.length;
            return count;
        }


        /**
         * Loads dummy.ts from external storage instead; if the file is missing, opening the stream
         * fails, staticData stays null and 0 is returned.
         */
        public static int readFile() {
            int count = 0;
            if(null == staticData ) {
                File file = null;
                File sdcardPath = Environment.getExternalStorageDirectory();
                file = new File(sdcardPath, "dummy.ts");
                try {
                    staticData = new byte[(int)file.length()];
                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    in.readFully(staticData);
                    in.close();
                    count = staticData.length;
                } catch (Exception e) {
                    e.printStackTrace();
                    staticData = null;
                }
            }
            else
                count = staticData.length;
            return count;
        }

        /**
         * Errors are ignored, leaving logPath unchanged.
         */
        public static void checkDump(Context context) {
            try {
                logPath = getExternalFileDir(context);
            } catch (Throwable e) {
            }
        }

        @TargetApi(19)
        public static String getExternalFileDir(Context context) {
            String path = null;
            if(SpmOsalHandler.isExternalStorageWritable() && SpmOsalHandler.hasExternalStoragePermission(context)) {
                File[] dirs = context.getExternalFilesDirs(null);
                File baseDir = null;
                // First available external files directory.
                if(dirs != null) {
                    for(File dir : dirs) {
                        if(dir != null) {
                            baseDir = dir;
                            break;
                        }
                    }
                }
                if(baseDir != null) {
                    File dumpDir = new File(baseDir, "dump");
                    if(dumpDir.exists() || dumpDir.mkdirs()) {
                        path = dumpDir.getAbsolutePath() + "/";
                    } else {
                        SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "Failed to create dir: " + path);
                    }
                }
            }
            SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "getExternalFileDir: " + path);
            return path;
        }

        /**
         * Appends len bytes to logPath plus fname, so repeated calls with one name grow one file;
         * nothing is written unless dumping is enabled and fname is set.
         */
        public static void writeFile(byte[] data, int len, String fname)
        {
            try {
                    if(isDynamicDumpEnable() && (null != fname)) {
                        FileOutputStream fos = new FileOutputStream(logPath + fname, true);

                        try {
                            fos.write(data, 0, len);
                        } finally {
                            fos.close();
                        }
                    }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Deletes only the direct children and keeps the directory itself; delete results are not
         * checked.
         */
        public static void deleteDir(File dir) {
            if (dir != null && dir.isDirectory()) {
                File[] children = dir.listFiles();
                if (children != null) {
                    for (int i = 0; i < children.length; i++) {
                        File temp = children[i];
                        temp.delete();
                    }
                }
                SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "deleteDir: "+ dir.getPath());
            }
        }

        /**
         * Looks up the cap option in the lan or wan set, depending on whether streaming is local;
         * true only if the value parses above zero.
         */
        public boolean isCapOptimizeBuffer() {
            boolean capOptimizeBuffer = false;
            SpmStreamingEngine engine = SpmStreamingEngine.getPlayerEngineInstance();
            if(engine != null) {
                String  str = null;
                String connection = engine.isStreamingOnLocal() ? SBExoSpsdkDataSource.KSE_CONFIG_SET_RES_LAN : SBExoSpsdkDataSource.KSE_CONFIG_SET_RES_WAN;

                String[] names = new String[1];
                names[0] = EXO_CAP_OPTIMIZE_BUFFER;
                str = engine.getMDConfigModelSpecificValue(GENERIC_STREAMING_SET_NAME, ANDROID_STREAMING_SET_NAME, connection, names);

                if (!TextUtils.isEmpty(str)) {
                    SpmLogger.LOGString("SBExoSpsdkDataSource", "isCapOptimizeBuffer: connection: " + connection + ", str: " + str);
                    try {
                        if (Integer.parseInt(str) > 0)
                            capOptimizeBuffer = true;
                    } catch (Throwable e) {
                        capOptimizeBuffer = false;
                    }
                } else {
                        // Just logging
                    SpmLogger.LOGString("SBExoSpsdkDataSource", "isCapOptimizeBuffer: connection: " + connection + ", MD is null!");
                     }

                SpmLogger.LOGString("SBExoSpsdkDataSource", "isCapOptimizeBuffer: connection: " + connection + ", capOptimizeBuffer: " + capOptimizeBuffer);
            }

            return capOptimizeBuffer;
        }

        /**
         * Copies the live optimize size, so capped mode keeps the value from the start of
         * buffering.
         */
        public static void setIsBuffering(boolean bufferState) {
            _isBuffering = bufferState;
            _optimizeOnBufferSize = _optimizeBufferSize;
        }

        /**
         * True keeps the current segCount so that checkIfOptimization restores it at the next
         * first segment; false makes counting restart at 0.
         */
        public static void setRetainCount(boolean bufferState) {
            if(bufferState)
            {
                retainCount = segCount;
            }
            else
            {
                retainCount = 0;
            }
        }

        public static void setOptimizeSizeMs(int optimizeSizeMs) {
                _optimizeSizeMs = optimizeSizeMs;
        }

        /**
         * A zero bitrate is treated as 400. The size is _optimizeSizeMs times bitrate divided by
         * 8, computed in int: 2000 ms at 400 gives 100000. Nothing changes while _optimizeSizeMs
         * is not positive.
         */
        public static void updateBitrate(int bitrate) {
            if(bitrate == 0)
                bitrate += 400;
            if((bitrate > 0) && (_optimizeSizeMs > 0))
            {
                _optimizeBufferSize = ((_optimizeSizeMs*bitrate)/8);
                SpmLogger.LOGString_Message("SBExoSpsdkDataSource", "updateBitrate: "+bitrate+"_optimizeSizeMs: "+_optimizeSizeMs+"_optimizeBufferSize: "+_optimizeBufferSize);
            }
        }

        @Override
        public long getBytesRemaining() {
            return bytesRemaining;
        }
}
